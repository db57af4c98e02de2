/*
 * Holds a loaded native MaxAd and the view rendered for it, as an AdInstance.
 */
package com.garvitor.live.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class NativeAdWrapper extends AdInstance {

    public MaxAd ad;
    public MaxNativeAdView view;

    public NativeAdWrapper(MaxAd ad, MaxNativeAdView view) {
        this.ad = ad;
        this.view = view;
    }
}
