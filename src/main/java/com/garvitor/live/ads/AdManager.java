/*
 * Holds one process-wide AdProvider, created lazily under a lock by the first getProvider call
 * made while loadBlocked is 0; reset drops it so a later call builds a new one.
 */
package com.garvitor.live.ads;

import android.app.Activity;

import com.garvitor.live.config.AppSettings;

public class AdManager {

    private static AdProvider provider;
    private static final Object lock = new Object();
    /**
     * Any nonzero value stops a provider from being created, and getProvider then returns null
     * unless one already exists.
     */
    public static int loadBlocked = 0;

    public static AdProvider getProvider(Activity activity) {
        AdProvider ap = null;
        synchronized (lock) {
            if (provider == null && loadBlocked == 0) {
                provider = new MaxAdManager(activity);
            }
            ap = provider;
        }
        return ap;
    }

    public static boolean shouldSkipAds() {
        return AppSettings.getInstance().getUserInfo().getAdFreeFlag() == 1 || AppSettings.getInstance().getConfigInfo().getAdBlockFlag() == 1;
    }

    /**
     * Every method has an empty default, so subclasses override only the events they need.
     */
    public static abstract class AdCallback {
        public void onLoaded() {

        }
        public void onRewardGranted(boolean auto) {

        }
        public void onHidden() {

        }
        public void onResult(boolean result) {

        }
        public void onDisplayed() {

        }
    }

    public static void reset() {
        provider = null;
    }
}
