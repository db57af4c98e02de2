/*
 * Logging hooks for ad events; both methods ignore their message.
 */
package com.garvitor.live.ads;

public class AdLog {

    public static void logInfo(String message) {
    }

    public static void logDebug(String message) {
    }
}
