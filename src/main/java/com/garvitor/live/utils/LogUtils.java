/*
 * Writes the app's log lines to the Android log under one tag, so a single logcat filter shows
 * them all; labelled methods join label and message with one space, and the two exception methods
 * also print the stack trace.
 */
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

    public static void d(String label, String msg) {
        Log.d(TAG, label + " " + msg);
    }

    public static void i(String label, String msg) {
        Log.i(TAG, label + " " + msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String label, String msg) {
        Log.i(TAG, label + " " + msg);
    }

    public static void warn(String label, String msg) {
        Log.w(TAG, label + " " + msg);
    }

    /**
     * Concatenation calls toString on the object, and a null object prints as "null" rather than
     * throwing.
     */
    public static void logObject(String label, Object object) {
        Log.d(TAG, label + " " + object);
    }

    public static void logException(Exception e) {
        Log.e(TAG, "exception", e);
    }

    public static void logError(Exception e) {
        Log.e(TAG, "error", e);
    }
}
