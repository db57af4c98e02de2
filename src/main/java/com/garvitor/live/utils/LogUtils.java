package com.garvitor.live.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "SocialLive";

    public static void logException(Exception e) {
        Log.e(TAG, "exception", e);
    }

    public static void logError(Exception e) {
        Log.e(TAG, "error", e);
    }
}
