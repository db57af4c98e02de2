package com.garvitor.live.utils;

import android.util.Log;

/**
 * Debug log output of the app.
 */
public class LogUtils {
    private static final String TAG = "garvitor";

    public static void log(String label, String msg) {
        Log.d(TAG, label + " " + msg);
    }
}
