// Stand-in for the AppLovin MAX interstitial (the ad network is not served and is not rebuilt):
// loads complete on the main looper; a shown ad is displayed, paid, and hidden after 5 seconds.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {

    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, MaxAdFormat.INTERSTITIAL, 5000L);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    @Override
    MaxAdListener listener() {
        return listener;
    }
}
