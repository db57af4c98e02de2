/*
 * Contract for an ad backend keyed by ad unit ID: init and init listeners, load, readiness checks
 * and show for interstitial and rewarded formats, and load, take and destroy for natives.
 * Callbacks are added and removed per unit ID.
 */
package com.garvitor.live.ads;

import android.app.Activity;

public interface AdProvider {
    interface InitListener {
        void onInitialized();
    }

    void init();

    boolean isEnabled();

    void addInitListener(String unitId, final InitListener listener);

    void bindActivity(Activity activity);

    void loadInterstitialAd(String unitId);

    void showRewardedAd(String unitId);

    void removeCallback(String unitId, AdManager.AdCallback callback);

    void addCallback(String unitId, AdManager.AdCallback callback);

    void destroyNativeAd(String unitId, AdInstance instance);

    void removeInitListener(String unitId);

    boolean isInterstitialReady(String unitId);

    boolean hasNativeAd(String unitId);

    void loadRewardedAd(String unitId);

    boolean isRewardedReady(String unitId);

    AdInstance takeNativeAd(String unitId);

    void showInterstitialAd(String unitId);

    void loadNativeAd(String unitId);
}
