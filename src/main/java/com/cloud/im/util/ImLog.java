package com.cloud.im.util;

import android.util.Log;

/**
 * Log output of the IM socket, one method per level, under the "IM-" tag prefix.
 */
public class ImLog {

    public static void debug(String tag, String msg) {
        Log.d("IM-" + tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i("IM-" + tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w("IM-" + tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e("IM-" + tag, String.valueOf(msg));
    }
}
