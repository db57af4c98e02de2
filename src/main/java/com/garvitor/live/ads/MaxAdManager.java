/*
 * Manages AppLovin MAX interstitial, rewarded and native ads behind the AdProvider interface. init
 * configures and starts the SDK and resets the daily show counters; no load, show or takeNativeAd
 * call does anything until the SDK callback sets initialized. Each load checks a per-unit AdState
 * so that only one request per unit is pending, tells the unit's AdCallbacks onResult(false), then
 * loads through an SDK object: interstitials and native loaders are cached per unit, and rewarded
 * ads are looked up with MaxRewardedAd.getInstance. Failed loads retry with backoff on the shared
 * Handler, a hidden ad triggers a reload, and revenue events go to AdRevenueReporter and to
 * persistent counters that fire one-off analytics events. bindActivity drops the cached objects
 * when the activity changes.
 */
package com.garvitor.live.ads;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.adapters.tapjoy.R;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appsflyer.AppsFlyerLib;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.utils.DateUtil;
import com.garvitor.live.utils.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MaxAdManager implements AdProvider {

    /**
     * Activity given to every SDK object created here; bindActivity replaces it and discards
     * objects built with the old one.
     */
    private Activity activity;
    /**
     * Set only in onSdkInitialized; every load and show method and takeNativeAd returns early
     * while it is false.
     */
    private boolean initialized;

    MaxAdManager(Activity context) {
        activity = context;
        // The no-argument Handler binds to the looper of the constructing thread, so the delayed
        // retries posted below run on that thread.
        handler = new Handler();
        listeners = new HashMap<>();
        listenerSets = new HashMap<>();
        interstitialAds = new HashMap<>();
        nativeLoaders = new HashMap<>();
        nativeAds = new HashMap<>();
        adStates = new HashMap<>();
    }

    @NonNull
    private AdState getState(String adUnitId) {
        // Creates the unit's AdState on first use, so callers can read and write loading or
        // retries without a null check.
        AdState state = adStates.get(adUnitId);
        if (state == null) {
            state = new AdState();
            adStates.put(adUnitId, state);
        }
        return state;
    }

    /**
     * Chooses the native layout style: adSlotD gives 1, while adSlotC and every other unit give 0,
     * which loadNativeAd renders with the first layout.
     */
    private int getAdStyle(String adUnitId) {
        if (AdUnitIds.adSlotC.equals(adUnitId)) {
            return 0;
        }
        if (AdUnitIds.adSlotD.equals(adUnitId)) {
            return 1;
        }
        return 0;
    }

    private void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AdLog.logInfo("Max SDK initialized");
        initialized = true;
        // Notifies only the listeners registered at this moment; a listener added later through
        // addInitListener is not called from here.
        for(InitListener listener : listeners.values()) {
            listener.onInitialized();
        }
    }

    /**
     * Checks the interstitial only. Returns false until loadInterstitialAd has created and cached
     * an instance for the unit.
     */
    @Override
    public boolean isInterstitialReady(String adUnitId) {
        adUnitId = validateInterstitialId(adUnitId);
        MaxInterstitialAd interstitialAd = interstitialAds.get(adUnitId);
        if (interstitialAd != null && interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    @Override
    public void addCallback(String adUnitId, AdManager.AdCallback callback) {
        // One HashSet per unit, created on the first add; adding the same callback again keeps a
        // single entry, so it is notified once per event.
        HashSet<AdManager.AdCallback> adCallbacks = listenerSets.get(adUnitId);
        if (adCallbacks == null) {
            adCallbacks = new HashSet<>();
            listenerSets.put(adUnitId, adCallbacks);
        }
        adCallbacks.add(callback);
    }

    @Override
    public void bindActivity(Activity activity) {
        // Binding the same activity again keeps every cached object. Rewarded ads are not held in
        // a map; they are looked up with MaxRewardedAd.getInstance and the current activity on
        // each call.
        if (activity != this.activity) {
            // Cached instances were created with the previous activity; drop them so the next
            // request recreates them with the new one.
            for (Map.Entry<String, MaxInterstitialAd> entry : interstitialAds.entrySet()) {
                entry.getValue().destroy();
                // Clearing loading lets the next load pass its guard even if a request was still
                // pending on the destroyed object.
                getState(entry.getKey()).loading = false;
            }
            interstitialAds.clear();
            for (Map.Entry<String, MaxNativeAdLoader> entry : nativeLoaders.entrySet()) {
                // The stored native ad is taken out and destroyed through its own loader before
                // the loader itself is destroyed; the null slot that takeNativeAd leaves is
                // skipped.
                NativeAdWrapper stored = nativeAds.remove(entry.getKey());
                if (stored != null) {
                    entry.getValue().destroy(stored.ad);
                }
                entry.getValue().destroy();
                getState(entry.getKey()).loading = false;
            }
            nativeLoaders.clear();
        }
        this.activity = activity;
    }

    @Override
    public void loadRewardedAd(String adUnitId) {
        // The guards run in this order: SDK not ready, a request already pending, an ad already
        // loaded; any of them makes the call a no-op.
        if (!initialized) {
            return;
        }
        validateRewardedId(adUnitId);
        if (getState(adUnitId).loading) {
            return;
        }
        if (isRewardedReady(adUnitId)) {
            return;
        }
        // Each callback hears onResult(false) before the request starts, so the unit reads as not
        // ready while it loads.
        HashSet<AdManager.AdCallback> adCallbackList = listenerSets.get(adUnitId);
        if (adCallbackList != null) {
            for(AdManager.AdCallback callback : adCallbackList) {
                callback.onResult(false);
            }
        }
        getState(adUnitId).loading = true;
        // Each call that gets past the guards sets the listener and the revenue listener again on
        // the instance that getInstance returns.
        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(new RewardedVideoListener() {
            // Retries go back through loadRewardedAd, so they face the same guards as a fresh
            // request.
            private void retryLoad(String adUnitId) {
                loadRewardedAd(adUnitId);
            }
            @Override
            public void onAdClicked(MaxAd ad) {
                super.onAdClicked(ad);
                HashSet<AdManager.AdCallback> adCallbackList = listenerSets.get(adUnitId);
                if (adCallbackList != null) {
                    for(AdManager.AdCallback callback : adCallbackList) {
                        // Once videoStarted is true, the remaining callbacks in the loop are
                        // skipped, so at most one callback per click receives onLoaded, and which
                        // one depends on HashSet order.
                        if (callback != null && !videoStarted) {
                            callback.onLoaded();
                            videoStarted = true;
                        }
                    }
                }
            }
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                super.onAdDisplayFailed(ad, error);
                // A display failure ends the show for the callbacks the way a hide does, but it
                // starts no reload.
                HashSet<AdManager.AdCallback> callbacks = listenerSets.get(adUnitId);
                if (callbacks != null) {
                    for(AdManager.AdCallback callback : callbacks) {
                        dispatchHidden(callback);
                    }
                }
            }
            @Override
            public void onAdHidden(MaxAd ad) {
                super.onAdHidden(ad);
                // Reloads before notifying, so the next ad is already requested when the callbacks
                // run; clicked is passed through to dispatchCompletion.
                loadRewardedAd(ad.getAdUnitId());
                HashSet<AdManager.AdCallback> callbacks = listenerSets.get(adUnitId);
                if (callbacks != null) {
                    for(AdManager.AdCallback callback : callbacks) {
                        dispatchCompletion(callback, clicked);
                    }
                }
            }
            @Override
            public void onAdLoadFailed(String failedAdUnitId, MaxError error) {
                super.onAdLoadFailed(failedAdUnitId, error);
                // Clears the pending flag first so the scheduled retry gets past the guard in
                // loadRewardedAd.
                getState(adUnitId).loading = false;
                // Worked example: stored retries 0 becomes 1, for a delay of 1000 * 2^1 = 2000 ms;
                // the third failure in a row waits 8000 ms. The fourth failure finds retries at 3,
                // schedules nothing and resets the count to 0, so only a later explicit load tries
                // again.
                int retries = getState(adUnitId).retries;
                if (retries < 3) {
                    ++retries;
                    // exponential backoff: 2s, 4s, 8s
                    long delay = (long)(1000 * Math.pow(2, Math.min(3, retries)));
                    handler.postDelayed(() -> retryLoad(adUnitId), delay);
                    getState(adUnitId).retries = retries;
                } else {
                    getState(adUnitId).retries = 0;
                }
            }
            @Override
            public void onAdLoaded(MaxAd ad) {
                super.onAdLoaded(ad);
                // Clears loading and retries before the callbacks run, so a callback that calls
                // loadRewardedAd passes the pending guard and stops at the ready check.
                getState(adUnitId).loading = false;
                getState(adUnitId).retries = 0;
                HashSet<AdManager.AdCallback> callbacks = listenerSets.get(adUnitId);
                if (callbacks != null) {
                    for(AdManager.AdCallback callback : callbacks) {
                        callback.onResult(true);
                    }
                }
            }
        });
        // Runs on each revenue event. reportRevenue sits outside the try, so only the counting and
        // the event logging are covered by the catch.
        rewardedAd.setRevenueListener(ad -> {
            AdRevenueReporter.getInstance().reportRevenue(ad);
            try {
                // Worked example: a stored count of 2 gives showCnt 3, which fires both over3
                // events whose flags are unset; when the count later reaches 5, the over5 pair
                // fires. Each event goes to EventTracker and to AppsFlyer once per flag.
                int showCnt = com.garvitor.live.config.AppConfig.getInstance().getRewardedShowCount() + 1;
                if (showCnt >= 3) {
                    // init never resets the ad_rv flags, but it clears the dnu flags and the count
                    // each new day, so the dnu events can fire again on a later day.
                    if (!com.garvitor.live.config.AppConfig.getInstance().isRewardedOver3Reported()) {
                        com.garvitor.live.config.AppConfig.getInstance().setRewardedOver3Reported(true);
                        com.garvitor.live.analytics.EventTracker.getInstance().logEvent("ad_rv_over3");
                        AppsFlyerLib.getInstance().logEvent(SocialApplication.getInstance(), "ad_rv_over3", null);
                    }
                    if (!com.garvitor.live.config.AppConfig.getInstance().isDnuRewardedOver3Reported()) {
                        com.garvitor.live.config.AppConfig.getInstance().setDnuRewardedOver3Reported(true);
                        com.garvitor.live.analytics.EventTracker.getInstance().logEvent("dnu_rv_over3");
                        AppsFlyerLib.getInstance().logEvent(SocialApplication.getInstance(), "dnu_rv_over3", null);
                    }
                }
                if (showCnt >= 5) {
                    if (!com.garvitor.live.config.AppConfig.getInstance().isRewardedOver5Reported()) {
                        com.garvitor.live.config.AppConfig.getInstance().setRewardedOver5Reported(true);
                        com.garvitor.live.analytics.EventTracker.getInstance().logEvent("ad_rv_over5");
                        AppsFlyerLib.getInstance().logEvent(SocialApplication.getInstance(), "ad_rv_over5", null);
                    }
                    if (!com.garvitor.live.config.AppConfig.getInstance().isDnuRewardedOver5Reported()) {
                        com.garvitor.live.config.AppConfig.getInstance().setDnuRewardedOver5Reported(true);
                        com.garvitor.live.analytics.EventTracker.getInstance().logEvent("dnu_rv_over5");
                        AppsFlyerLib.getInstance().logEvent(SocialApplication.getInstance(), "dnu_rv_over5", null);
                    }
                }
                // The count is stored after the checks; an exception thrown earlier skips this
                // store, so that event is not counted.
                com.garvitor.live.config.AppConfig.getInstance().setRewardedShowCount(showCnt);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        });
        if (rewardedAd.isReady()) {
            return;
        }
        AdLog.logInfo("video onLoadStart " + adUnitId);
        rewardedAd.loadAd();
    }

    @Override
    public void loadInterstitialAd(String adUnitId) {
        if (!initialized) {
            return;
        }
        // Same guard order as loadRewardedAd: SDK ready, nothing pending, nothing already loaded.
        validateInterstitialId(adUnitId);
        if (getState(adUnitId).loading) {
            return;
        }
        if (isInterstitialReady(adUnitId)) {
            return;
        }
        HashSet<AdManager.AdCallback> adCallbackList = listenerSets.get(adUnitId);
        if (adCallbackList != null) {
            for(AdManager.AdCallback callback : adCallbackList) {
                callback.onResult(false);
            }
        }
        getState(adUnitId).loading = true;
        // The instance and its listeners are created once per unit and reused for later loads
        // until bindActivity clears the map.
        MaxInterstitialAd interstitialAd = interstitialAds.get(adUnitId);
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(adUnitId, activity);
            interstitialAd.setListener(new InterstitialAdListener() {
                private void retryLoad(String adUnitId) {
                    loadInterstitialAd(adUnitId);
                }
                @Override
                public void onAdHidden(MaxAd ad) {
                    super.onAdHidden(ad);
                    // Hiding the ad starts the next load before the callbacks are told
                    // onRewardGranted(false); that reload still passes through this method's
                    // guards.
                    loadInterstitialAd(ad.getAdUnitId());
                    HashSet<AdManager.AdCallback> adCallbackList = listenerSets.get(adUnitId);
                    if (adCallbackList != null) {
                        for(AdManager.AdCallback callback : adCallbackList) {
                            callback.onRewardGranted(false);
                        }
                    }
                }
                @Override
                public void onAdLoadFailed(String failedAdUnitId, MaxError error) {
                    super.onAdLoadFailed(failedAdUnitId, error);
                    getState(adUnitId).loading = false;
                    // Same backoff as for rewarded ads: 2000, 4000 and 8000 ms after the first
                    // three failures, then the count resets and no retry is scheduled.
                    int retries = getState(adUnitId).retries;
                    if (retries < 3) {
                        ++retries;
                        // exponential backoff: 2s, 4s, 8s
                        long delay = (long)(1000 * Math.pow(2, Math.min(3, retries)));
                        handler.postDelayed(() -> retryLoad(adUnitId), delay);
                        getState(adUnitId).retries = retries;
                    } else {
                        getState(adUnitId).retries = 0;
                    }
                }
                @Override
                public void onAdLoaded(MaxAd ad) {
                    super.onAdLoaded(ad);
                    // Callbacks run before the pending flag is cleared. A callback that calls
                    // loadInterstitialAd from onResult therefore still returns early.
                    HashSet<AdManager.AdCallback> adCallbackList = listenerSets.get(adUnitId);
                    if (adCallbackList != null) {
                        for(AdManager.AdCallback callback : adCallbackList) {
                            callback.onResult(true);
                        }
                    }
                    getState(adUnitId).loading = false;
                    getState(adUnitId).retries = 0;
                }
            });
            // Same counting scheme as for rewarded ads, with separate interstitial counters and
            // flags; init resets the daily ones.
            interstitialAd.setRevenueListener(ad -> {
                AdRevenueReporter.getInstance().reportRevenue(ad);
                try {
                    int showCnt = com.garvitor.live.config.AppConfig.getInstance().getInterstitialShowCount() + 1;
                    if (showCnt >= 3) {
                        if (!com.garvitor.live.config.AppConfig.getInstance().isInterstitialOver3Reported()) {
                            com.garvitor.live.config.AppConfig.getInstance().setInterstitialOver3Reported(true);
                            com.garvitor.live.analytics.EventTracker.getInstance().logEvent("ad_inter_over3");
                            AppsFlyerLib.getInstance().logEvent(SocialApplication.getInstance(), "ad_inter_over3", null);
                        }
                        if (!com.garvitor.live.config.AppConfig.getInstance().isDnuInterstitialOver3Reported()) {
                            com.garvitor.live.config.AppConfig.getInstance().setDnuInterstitialOver3Reported(true);
                            com.garvitor.live.analytics.EventTracker.getInstance().logEvent("dnu_inter_over3");
                            AppsFlyerLib.getInstance().logEvent(SocialApplication.getInstance(), "dnu_inter_over3", null);
                        }
                    }
                    if (showCnt >= 5) {
                        if (!com.garvitor.live.config.AppConfig.getInstance().isInterstitialOver5Reported()) {
                            com.garvitor.live.config.AppConfig.getInstance().setInterstitialOver5Reported(true);
                            com.garvitor.live.analytics.EventTracker.getInstance().logEvent("ad_inter_over5");
                            AppsFlyerLib.getInstance().logEvent(SocialApplication.getInstance(), "ad_inter_over5", null);
                        }
                        if (!com.garvitor.live.config.AppConfig.getInstance().isDnuInterstitialOver5Reported()) {
                            com.garvitor.live.config.AppConfig.getInstance().setDnuInterstitialOver5Reported(true);
                            com.garvitor.live.analytics.EventTracker.getInstance().logEvent("dnu_inter_over5");
                            AppsFlyerLib.getInstance().logEvent(SocialApplication.getInstance(), "dnu_inter_over5", null);
                        }
                    }
                    com.garvitor.live.config.AppConfig.getInstance().setInterstitialShowCount(showCnt);
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
            });
            // Cached only after the listeners are set, so isInterstitialReady never sees an instance
            // without them.
            interstitialAds.put(adUnitId, interstitialAd);
        }
        if (interstitialAd.isReady()) {
            return;
        }
        AdLog.logInfo("inter onLoadStart " + adUnitId);
        interstitialAd.loadAd();
    }

    @Override
    public void showRewardedAd(String adUnitId) {
        if (!initialized) {
            return;
        }
        adUnitId = validateRewardedId(adUnitId);
        // Looked up with the current activity on every call instead of from a map.
        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            if (!isRewardedReady(adUnitId)) {
                loadRewardedAd(adUnitId);
                Toast.makeText(SocialApplication.getInstance(), SocialApplication.getInstance().getString(2131886897), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean isEnabled() {
        // True only after the SDK init callback has run.
        return initialized;
    }

    @Override
    public void removeCallback(String adUnitId, AdManager.AdCallback callback) {
        // A null callback or a unit with no set is ignored; a set that becomes empty stays in the
        // map.
        HashSet<AdManager.AdCallback> adCallbackList = listenerSets.get(adUnitId);
        if (adCallbackList != null && callback != null) {
            adCallbackList.remove(callback);
        }
    }

    /**
     * True while a native wrapper is stored for the unit. takeNativeAd leaves null there, so this
     * turns false once the ad is taken.
     */
    @Override
    public boolean hasNativeAd(String adUnitId) {
        NativeAdWrapper wrapper = nativeAds.get(adUnitId);
        return wrapper != null;
    }

    /**
     * Returns the id unchanged, as do validateNativeId and validateRewardedId.
     */
    private String validateInterstitialId(String adUnitId) {
        return adUnitId;
    }

    /**
     * One interstitial per unit, created on its first load and cleared by bindActivity.
     */
    private final Map<String, MaxInterstitialAd> interstitialAds;
    private final Handler handler;
    /**
     * One InitListener per key; addInitListener replaces an earlier listener under the same key.
     */
    private final Map<String, InitListener> listeners;
    /**
     * Callbacks per unit, notified of load results and display events for that unit only.
     */
    private final Map<String, HashSet<AdManager.AdCallback>> listenerSets;
    /**
     * One native loader per unit, reused across loads until bindActivity clears the map.
     */
    private final Map<String, MaxNativeAdLoader> nativeLoaders;
    /**
     * Latest loaded native ad per unit; takeNativeAd leaves null in the slot, and the next load
     * overwrites it.
     */
    private final Map<String, NativeAdWrapper> nativeAds;
    /**
     * Per-unit loading flag and retry count, created lazily by getState.
     */
    private final Map<String, AdState> adStates;

    @Override
    public void init() {
        // Settings are applied before initializeSdk; initialization completes asynchronously in
        // onSdkInitialized.
        AppLovinSdk.getInstance(activity).getSettings().setVerboseLogging(false);
        AppLovinSdk.getInstance(activity).setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(activity, configuration -> onSdkInitialized(configuration));
        // The counter resets below run at once, without waiting for the SDK callback.
        long currentTime = System.currentTimeMillis();
        long rvDate = com.garvitor.live.config.AppConfig.getInstance().getRewardedCountDate();
        long interDate = com.garvitor.live.config.AppConfig.getInstance().getInterstitialCountDate();
        // reset the daily counters when the stored day has passed
        if (!DateUtil.isSameDay(currentTime, rvDate)) {
            com.garvitor.live.config.AppConfig.getInstance().setRewardedShowCount(0);
            com.garvitor.live.config.AppConfig.getInstance().setRewardedCountDate(currentTime);
            com.garvitor.live.config.AppConfig.getInstance().setDnuRewardedOver3Reported(false);
            com.garvitor.live.config.AppConfig.getInstance().setDnuRewardedOver5Reported(false);
        }
        // Interstitial counters follow the same daily rule, checked separately from the rewarded
        // date.
        if (!DateUtil.isSameDay(currentTime, interDate)) {
            com.garvitor.live.config.AppConfig.getInstance().setInterstitialShowCount(0);
            com.garvitor.live.config.AppConfig.getInstance().setInterstitialCountDate(currentTime);
            com.garvitor.live.config.AppConfig.getInstance().setDnuInterstitialOver3Reported(false);
            com.garvitor.live.config.AppConfig.getInstance().setDnuInterstitialOver5Reported(false);
        }
    }

    @Override
    public void removeInitListener(String adUnitId) {
        listeners.remove(adUnitId);
    }

    private String validateNativeId(String adUnitId) {
        return adUnitId;
    }

    @Override
    public void destroyNativeAd(String adUnitId, AdInstance ad) {
        // A null ad, a unit without a loader or an AdInstance of another type is ignored; the
        // nativeAds slot is left as it is.
        if (ad == null) {
            return;
        }
        MaxNativeAdLoader loader = nativeLoaders.get(adUnitId);
        if (loader != null && ad instanceof NativeAdWrapper) {
            loader.destroy(((NativeAdWrapper) ad).ad);
        }
    }

    /**
     * Shows the interstitial if it is ready; otherwise it starts a load, subject to
     * loadInterstitialAd's guards.
     */
    @Override
    public void showInterstitialAd(String adUnitId) {
        if (!initialized) {
            return;
        }
        adUnitId = validateInterstitialId(adUnitId);
        MaxInterstitialAd interstitialAd = interstitialAds.get(adUnitId);
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            if (!isInterstitialReady(adUnitId)) {
                loadInterstitialAd(adUnitId);
            }
        }
    }

    private String validateRewardedId(String adUnitId) {
        return adUnitId;
    }

    @Override
    public boolean isRewardedReady(String adUnitId) {
        adUnitId = validateRewardedId(adUnitId);
        // Asks the SDK instance for this unit under the current activity; it reads false until an
        // ad has loaded.
        return MaxRewardedAd.getInstance(adUnitId, activity).isReady();
    }

    @Override
    public void loadNativeAd(String adUnitId) {
        if (!initialized) {
            return;
        }
        validateNativeId(adUnitId);
        // Same guard order as the other loads, with a stored native ad counting as ready.
        if (getState(adUnitId).loading) {
            return;
        }
        if (hasNativeAd(adUnitId)) {
            return;
        }
        HashSet<AdManager.AdCallback> adCallbackList = listenerSets.get(adUnitId);
        if (adCallbackList != null) {
            for(AdManager.AdCallback callback : adCallbackList) {
                callback.onResult(false);
            }
        }
        getState(adUnitId).loading = true;
        // The loader and its listener are built once per unit, and the listener stays bound to the
        // unit captured here.
        MaxNativeAdLoader loader = nativeLoaders.get(adUnitId);
        if (loader == null) {
            loader = new MaxNativeAdLoader(adUnitId, activity);
            loader.setNativeAdListener(new NativeAdLogger() {
                private void retryLoad(String adUnitId) {
                    loadNativeAd(adUnitId);
                }
                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    super.onNativeAdClicked(ad);
                    // A click tells every callback onLoaded, where the rewarded path tells at most
                    // one.
                    HashSet<AdManager.AdCallback> adCallbackList = listenerSets.get(adUnitId);
                    if (adCallbackList != null) {
                        for(AdManager.AdCallback callback : adCallbackList) {
                            callback.onLoaded();
                        }
                    }
                }
                @Override
                public void onNativeAdLoadFailed(String failedAdUnitId, MaxError error) {
                    super.onNativeAdLoadFailed(failedAdUnitId, error);
                    // Same 2000, 4000 and 8000 ms backoff as the other formats, then a reset with
                    // no retry.
                    getState(adUnitId).loading = false;
                    int retries = getState(adUnitId).retries;
                    if (retries < 3) {
                        ++retries;
                        // exponential backoff: 2s, 4s, 8s
                        long delay = (long)(1000 * Math.pow(2, Math.min(3, retries)));
                        handler.postDelayed(() -> retryLoad(adUnitId), delay);
                        getState(adUnitId).retries = retries;
                    } else {
                        getState(adUnitId).retries = 0;
                    }
                }
                @Override
                public void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, MaxAd ad) {
                    super.onNativeAdLoaded(maxNativeAdView, ad);
                    // Stored before the callbacks run, so onResult(true) can fetch it with
                    // takeNativeAd; loading is still true at that point, so the reload inside
                    // takeNativeAd returns early.
                    nativeAds.put(adUnitId, new NativeAdWrapper(ad, maxNativeAdView));
                    HashSet<AdManager.AdCallback> adCallbackList = listenerSets.get(adUnitId);
                    if (adCallbackList != null) {
                        for(AdManager.AdCallback callback : adCallbackList) {
                            callback.onResult(true);
                        }
                    }
                    getState(adUnitId).loading = false;
                    getState(adUnitId).retries = 0;
                }
            });
            // Native revenue is only reported; it does not touch the show counters.
            loader.setRevenueListener(ad -> AdRevenueReporter.getInstance().reportRevenue(ad));
            nativeLoaders.put(adUnitId, loader);
        }
        MaxNativeAdViewBinder binder;
        // Styles 0 and 1 pick different layout resources, every other view id in the binder is the
        // same, and each load gets a new MaxNativeAdView.
        if (getAdStyle(adUnitId) == 0) {
            binder = new MaxNativeAdViewBinder.Builder(2131558937).setTitleTextViewId(2131363115).setBodyTextViewId(2131363114).setAdvertiserTextViewId(2131363103).setIconImageViewId(2131363108).setMediaContentViewGroupId(2131363110).setOptionsContentViewGroupId(R.id.options_view).setCallToActionButtonId(2131363106).build();
            AdLog.logInfo("native onLoadStart " + adUnitId);
            loader.loadAd(new MaxNativeAdView(binder, activity));
        } else {
            binder = new MaxNativeAdViewBinder.Builder(2131558935).setTitleTextViewId(2131363115).setBodyTextViewId(2131363114).setAdvertiserTextViewId(2131363103).setIconImageViewId(2131363108).setMediaContentViewGroupId(2131363110).setOptionsContentViewGroupId(R.id.options_view).setCallToActionButtonId(2131363106).build();
            AdLog.logInfo("native onLoadStart " + adUnitId);
            loader.loadAd(new MaxNativeAdView(binder, activity));
        }
    }

    @Override
    public AdInstance takeNativeAd(String adUnitId) {
        if (!initialized) {
            return null;
        }
        adUnitId = validateInterstitialId(adUnitId);
        NativeAdWrapper wrapper = nativeAds.get(adUnitId);
        // Clears the slot before loadNativeAd so hasNativeAd is false and the reload passes its
        // guard.
        nativeAds.put(adUnitId, null);
        loadNativeAd(adUnitId);
        // Null when nothing was loaded or the ad was already taken; the returned ad is no longer
        // tracked in nativeAds.
        return wrapper;
    }

    @Override
    public void addInitListener(String adUnitId, InitListener listener) {
        // Replaces any listener under the same key.
        listeners.put(adUnitId, listener);
    }

}
