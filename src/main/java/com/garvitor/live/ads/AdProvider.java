package com.garvitor.live.ads;

import android.app.Activity;

/**
 * Ad backend contract; every per-ad call is keyed by unit ID, so slots that share an ID in
 * AdUnitIds pass the same key.
 */
public interface AdProvider {
    interface InitListener {
        void onInitialized();
    }

    void init();

    boolean isEnabled();

    void addInitListener(String unitId, final InitListener listener);

    void bindActivity(Activity activity);

    void requestAd(String unitId);

    void preloadAd(String unitId);

    void showAdWithCallback(String unitId, AdManager.AdCallback callback);

    void showAd(String unitId, AdManager.AdCallback callback);

    void setAdData(String unitId, AdInstance instance);

    void cancelAd(String unitId);

    boolean isAdReady(String unitId);

    boolean isShowing(String unitId);

    void destroyAd(String unitId);

    boolean hasAd(String unitId);

    AdInstance getAdData(String unitId);

    void removeAd(String unitId);

    void clearAd(String unitId);
}
