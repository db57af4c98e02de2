/*
 * Default MaxAdListener for interstitials. Each callback logs the ad unit; display additionally
 * sends ad_show and click sends ad_click through EventTracker. It keeps no state.
 */
package com.garvitor.live.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.garvitor.live.firebase.EventTracker;

public class InterstitialAdListener implements MaxAdListener {

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdLog.logInfo("inter onAdLoaded " + ad.getAdUnitId());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdLog.logInfo("inter onAdDisplayed " + ad.getAdUnitId());
        EventTracker.getInstance().logEvent("ad_show");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdLog.logInfo("inter onAdHidden " + ad.getAdUnitId());
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdLog.logInfo("inter onAdClicked " + ad.getAdUnitId());
        EventTracker.getInstance().logEvent("ad_click");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Load failures only log; no retry is started here.
        AdLog.logInfo("inter onAdLoadFailed " + adUnitId + " error: " + error);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdLog.logInfo("inter onInterstitialFailed " + ad.getAdUnitId() + " error: " + error);
    }
}
