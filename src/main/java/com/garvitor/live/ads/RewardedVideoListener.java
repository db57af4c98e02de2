/*
 * Default MaxRewardedAdListener that logs each callback and tracks one showing.
 * onRewardedVideoStarted clears the three flags and sends ad_show, onAdClicked sets clicked and
 * sends ad_click, and onRewardedVideoCompleted sets rewardEarned. dispatchCompletion and
 * dispatchHidden forward the outcome to an AdManager.AdCallback, so dispatchCompletion grants a
 * reward only if it runs after the completion callback.
 */
package com.garvitor.live.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.garvitor.live.firebase.EventTracker;

public class RewardedVideoListener implements MaxRewardedAdListener {
    protected boolean rewardEarned;
    protected boolean clicked;
    protected boolean videoStarted;

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdLog.logInfo("video onAdLoaded " + ad.getAdUnitId());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdLog.logInfo("video onAdDisplayed " + ad.getAdUnitId());
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdLog.logInfo("video onAdHidden " + ad.getAdUnitId());
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdLog.logInfo("video onAdClicked " + ad.getAdUnitId());
        clicked = true;
        EventTracker.getInstance().logEvent("ad_click");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdLog.logInfo("video onAdLoadFailed  " + adUnitId + " error: " + error);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdLog.logInfo("video onAdDisplayFailed " + ad.getAdUnitId() + " error: " + error);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        AdLog.logInfo("video onRewardedVideoStarted " + ad.getAdUnitId());
        // Resetting here keeps a reward or click from an earlier showing from carrying into this
        // one.
        rewardEarned = false;
        clicked = false;
        videoStarted = false;
        EventTracker.getInstance().logEvent("ad_show");
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        AdLog.logInfo("video onRewardedVideoCompleted " + ad.getAdUnitId());
        // The reward is tied to video completion; onUserRewarded below only logs.
        rewardEarned = true;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        AdLog.logInfo("video onUserRewarded " + ad.getAdUnitId());
    }

    /**
     * onDisplayed is sent to any non-null listener, while onRewardGranted is sent only when
     * rewardEarned is set, with auto passed through unchanged. The flags are not cleared here, so
     * a repeated call grants again.
     */
    void dispatchCompletion(AdManager.AdCallback listener, boolean auto) {
        if (listener != null) {
            listener.onDisplayed();
            if (rewardEarned) {
                listener.onRewardGranted(auto);
            }
        }
    }

    /**
     * A null listener is ignored.
     */
    void dispatchHidden(AdManager.AdCallback listener) {
        if (listener != null) {
            listener.onHidden();
        }
    }
}
