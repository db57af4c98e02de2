package com.garvitor.live.base.util.click;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap counts only when the last one that counted is at least the given
 * interval ago.
 */
public class FastClickUtils {

    private static long lastClickTime = -1;

    /** True (drop the tap) within intervalMillis of the last counted tap; else counts this one. */
    public static synchronized boolean checkTooFast(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastClickTime;
        if (lastClickTime >= 0 && elapsed >= 0 && elapsed < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
