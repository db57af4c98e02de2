package com.garvitor.live.ui.subscription;

import com.garvitor.live.utils.LogUtils;

/**
 * Logs a billing failure that closed the VIP screen.
 */
public class ErrorReporter {

    public static void report(String message) {
        LogUtils.warn("ErrorReporter", "billing error: " + message);
    }
}
