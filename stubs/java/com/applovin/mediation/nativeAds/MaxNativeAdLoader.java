// Stand-in for the AppLovin MAX native ad loader (the ad network is not served and is not
// rebuilt): a load completes on the main looper by rendering an ad into the given view; the ad's
// revenue is paid when its view is first shown (attached to a window); no network.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.StandInAd;

import java.util.HashSet;
import java.util.Set;

public class MaxNativeAdLoader {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private final Set<MaxAd> destroyed = new HashSet<>();

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd(MaxNativeAdView view) {
        handler.post(() -> {
            MaxAd ad = new StandInAd(adUnitId, MaxAdFormat.NATIVE);
            view.render(ad, () -> {
                if (listener != null && !destroyed.contains(ad)) {
                    listener.onNativeAdClicked(ad);
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (revenueListener != null && !destroyed.contains(ad)) {
                        revenueListener.onAdRevenuePaid(ad);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            if (listener != null) {
                listener.onNativeAdLoaded(view, ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
        destroyed.add(ad);
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
