package com.cloud.im.log;

import android.util.Log;

/**
 * Log output of the IM module and the app, under one tag prefix.
 */
public class IMLog {

    public static void log(String tag, String msg) {
        Log.i("IM-" + tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d("IM-" + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w("IM-" + tag, String.valueOf(msg));
    }
}
