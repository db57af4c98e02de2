/*
 * Logs each native ad callback with its unit id after the base MaxNativeAdListener handling. The
 * native listener in MaxAdManager extends it and calls super first, so these log lines come before
 * its own handling.
 */
package com.garvitor.live.ads;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class NativeAdLogger extends MaxNativeAdListener {

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        super.onNativeAdClicked(ad);
        AdLog.logInfo("native onNativeAdClicked " + ad.getAdUnitId());
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        super.onNativeAdLoadFailed(adUnitId, error);
        AdLog.logInfo("native onNativeAdLoadFailed " + adUnitId + " error: " + error);
    }

    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
        super.onNativeAdLoaded(nativeAdView, ad);
        AdLog.logInfo("native onNativeAdLoaded " + ad.getAdUnitId());
    }

}
