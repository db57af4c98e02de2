// Stand-in (no AppLovin counterpart is called): the load/show cycle shared by the stand-in
// interstitial and rewarded ads. A load completes on the main looper; a show displays the ad,
// pays its revenue, keeps it on screen for displayMillis and then hides it. No network.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.StandInAd;

abstract class FullscreenAd {

    final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    private final long displayMillis;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;
    private boolean loading;
    private Runnable finish;
    private MaxAd shown;

    FullscreenAd(String adUnitId, MaxAdFormat format, long displayMillis) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.displayMillis = displayMillis;
    }

    abstract MaxAdListener listener();

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void loadAd() {
        if (loading || loadedAd != null) {
            return;
        }
        loading = true;
        handler.post(() -> {
            loading = false;
            loadedAd = new StandInAd(adUnitId, format);
            if (listener() != null) {
                listener().onAdLoaded(loadedAd);
            }
        });
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        handler.post(() -> {
            if (listener() != null) {
                listener().onAdDisplayed(ad);
            }
            onDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
        shown = ad;
        finish = () -> {
            finish = null;
            onFinished(ad);
            if (listener() != null) {
                listener().onAdHidden(ad);
            }
        };
        handler.postDelayed(finish, displayMillis);
    }

    /** The user closes the ad on screen before its end: it is hidden, unfinished (test code only). */
    public void close() {
        if (finish != null) {
            handler.removeCallbacks(finish);
            finish = null;
            if (listener() != null) {
                listener().onAdHidden(shown);
            }
        }
    }

    void onDisplayed(MaxAd ad) {
    }

    void onFinished(MaxAd ad) {
    }
}
