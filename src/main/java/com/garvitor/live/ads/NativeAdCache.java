/*
 * Keeps a small queue of preloaded native ads per ad unit so that a screen can take one without
 * waiting. getInstance hands out one shared cache per unit from a static map and rebuilds it when
 * its activity is destroyed. loadAds sends one request at a time, guarded by loading; each
 * successful load queues the ad with its view, chains another loadAds and notifies the
 * AdLoadListeners, until three ads are queued. pollAd removes ads from the front, and destroyAd
 * frees them through the same loader.
 */
package com.garvitor.live.ads;

import android.app.Activity;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.adapters.tapjoy.R;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class NativeAdCache {

    /**
     * Notified after each successful load; the set ignores duplicates and loadAds does not use it.
     */
    private Set<AdLoadListener> listeners;
    private MaxNativeAdLoader loader;
    private Activity activity;
    /**
     * FIFO of loaded ads and their rendered views; loadAds stops filling it at three.
     */
    private LinkedList<Pair<MaxAd, MaxNativeAdView>> adQueue;
    /**
     * Static, so each cache lives as long as the class; it is replaced once its activity is
     * destroyed.
     */
    private static final Map<String, NativeAdCache> instances = new HashMap<>();
    /**
     * True while a request is pending; both load callbacks clear it.
     */
    private boolean loading;
    /**
     * Layout for the next binder; setLayoutId affects only loads that start afterwards.
     */
    private int layoutId = 2131558939;

    private NativeAdCache(String adUnitId, Activity activity) {
        adQueue = new LinkedList<>();
        listeners = new HashSet<>();
        this.activity = activity;
        loader = new MaxNativeAdLoader(adUnitId, activity);
        loader.setRevenueListener(ad -> AdRevenueReporter.getInstance().reportRevenue(ad));
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
                AdLog.logDebug( "adapter onClick");
                // A click refills the queue through the usual loadAds checks.
                loadAds();
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                AdLog.logInfo("adapter onNativeFail error: " + error);
                // No retry follows a failure; the next loadAds call, from a click or a caller,
                // starts again.
                loading = false;
            }

            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);
                AdLog.logInfo("adapter onNativeLoad");
                adQueue.add(new Pair<>(ad, nativeAdView));
                // Cleared before the chained loadAds so that call can start the next request.
                loading = false;
                loadAds();
                for(AdLoadListener listener : listeners) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /**
     * The first call for a unit decides its activity; later calls return that instance and ignore
     * their activity argument until that activity is destroyed.
     */
    public static NativeAdCache getInstance(String adUnitId, Activity activity) {
        NativeAdCache instance = instances.get(adUnitId);
        // Example: a cache built with an activity that has since been destroyed is rebuilt with
        // the new activity, keeping its listeners and layout; its queued ads and old loader are
        // destroyed, so the new cache starts empty.
        if (instance != null && instance.activity.isDestroyed()) {
            NativeAdCache stale = instance;
            instance = new NativeAdCache(adUnitId, activity);
            instance.listeners.addAll(stale.listeners);
            instance.layoutId = stale.layoutId;
            for (Pair<MaxAd, MaxNativeAdView> queued : stale.adQueue) {
                stale.loader.destroy(queued.first);
            }
            stale.loader.destroy();
            instances.put(adUnitId, instance);
        }
        if (instance == null) {
            instance = new NativeAdCache(adUnitId, activity);
            instances.put(adUnitId, instance);
        }
        return instance;
    }

    public void addAdLoadListener(AdLoadListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void destroyAd(MaxAd ad) {
        if (loader != null) {
            loader.destroy(ad);
        }
    }

    /**
     * Returns null when the queue is empty; the ad leaves the cache, and it can be freed later
     * with destroyAd.
     */
    public Pair<MaxAd, MaxNativeAdView> pollAd() {
        return adQueue.poll();
    }

    private int pendingCount;

    public void loadAds() {
        // Example: with one ad queued and nothing loading, pendingCount 0 becomes 1 and drops back
        // to 0 as a request starts; a call made while loading only raises the tally and returns.
        if (pendingCount < 0 || adQueue.size() >= 3) {
            pendingCount = 0;
        }
        ++pendingCount;
        if (loading) {
            return;
        }
        // Nothing loads until the provider reports itself enabled.
        boolean enable = AdManager.getProvider(activity).isEnabled();
        if (!enable) {
            return;
        }
        // keep at most three ads cached
        if (adQueue.size() >= 3) {
            return;
        }
        if (pendingCount == 0) {
            return;
        }
        AdLog.logDebug("adapter loadAds");
        --pendingCount;
        loading = true;
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutId)
                .setTitleTextViewId(2131363115)
                .setBodyTextViewId(2131363114)
                .setAdvertiserTextViewId(2131363103)
                .setIconImageViewId(2131363108)
                .setMediaContentViewGroupId(2131363110)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(2131363106)
                .build();
        loader.loadAd(new MaxNativeAdView(binder, activity));
    }

    public void removeAdLoadListener(AdLoadListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public interface AdLoadListener {
        void onAdLoaded();
    }
}
