/*
 * Runs a nine-cell lucky panel game where each spin costs a rewarded ad, with a native ad slot
 * beside it and a chance of an interstitial on exit. The panel's onRequestAd leads to a rewarded
 * ad whose grant starts the spin. Its onRequestReward makes the presenter fetch the result, which
 * showPanelReward stores in gameResult, and onSpinFinished shows that result in a dialog 800 ms
 * later. The native slot refills through a click-limit container and its own callback. initData
 * registers both ad callbacks and onDestroy removes them.
 */
package com.garvitor.live.ui.adsgetcoin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cloud.im.log.IMLog;
import com.cloud.im.util.Checks;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdInstance;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.NativeAdWrapper;
import com.garvitor.live.ads.RandomUtils;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.LuckyPanelInfo;
import com.garvitor.live.api.model.LuckyPanelReward;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityNineLuckyPanelBinding;
import com.garvitor.live.ui.adsgetcoin.contract.LuckyPanelInfoView;
import com.garvitor.live.ui.adsgetcoin.contract.LuckyPanelView;
import com.garvitor.live.ui.adsgetcoin.model.AdsCoinSection;
import com.garvitor.live.ui.adsgetcoin.presenter.LuckyPanelPresenter;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class NineLuckyPanelActivity extends
    BaseMvpActivity<ActivityNineLuckyPanelBinding, LuckyPanelInfoView, LuckyPanelView> implements
    LuckyPanelView {

    /**
     * The section matched to the latest reward response; the result dialog reads it.
     */
    private AdsCoinSection gameResult;
    private AdManager.AdCallback adListener;
    private AdManager.AdCallback limitAdListener;
    /**
     * True while a spin waits for a rewarded ad that is still loading, so onResult can show it
     * once loading succeeds.
     */
    private boolean isLoadingAd;
    /**
     * Set once a native ad is placed; it keeps showNativeAd from replacing that ad until
     * limitAdListener's onLoaded clears it.
     */
    private boolean nativeAdShown;

    @Override
    protected boolean allowLandscape(){
        return true;
    }
    @Override
    protected LuckyPanelInfoView createPresenter() {
        return new LuckyPanelPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nine_lucky_panel;
    }

    @Override
    protected void initView() {
        super.initView();

        presenter.loadPanelInfo();
    }

    public static void start(Context context) {
        Intent intent = createIntent(context);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        initStatusBar();

        binding.luckyPanel.setGameListener(new SpinGameListener() {
            @Override
            public void onRequestReward() {
                ((LuckyPanelInfoView) presenter).loadPanelReward();
            }

            @Override
            public void onRequestAd() {
                requestSpinAd();
            }

            @Override
            public void onSpinFinished() {
                schedulePanelShow();
            }
        });
        binding.ivClose.setOnClickListener(this::onCloseClick);
        // Registers the spin callback, then preloads the exit interstitial, then configures and
        // fills the native slot.
        initSpinAd();
        prerequestAd();
        initLimitAd();
        showNativeAd();

    }

    /**
     * Gives up when ads are skipped, HomeActivity.adsReady is false, or the user is VIP. If no
     * native ad is shown yet and one is cached, it moves that ad into the container. Otherwise
     * (one already shown, or none cached) it requests a load, and limitAdListener handles the
     * result.
     */
    private void showNativeAd() {
        if (AdManager.shouldSkipAds()) {
            return;
        }

        if(!HomeActivity.adsReady){
            return;
        }

        if(this.isVipOrBlocked()){
            return;
        }

        if (binding != null) {
            if (!nativeAdShown && AdManager.getProvider(this)
                .hasNativeAd(AdUnitIds.nativeLuckyPanel)) {
                currentAd = AdManager.getProvider(this)
                    .takeNativeAd(AdUnitIds.nativeLuckyPanel);
                // Only a NativeAdWrapper's view can be added; any other AdInstance leaves the
                // container and nativeAdShown unchanged.
                if (currentAd instanceof NativeAdWrapper) {
                    binding.adContainer.removeAllViews();
                    binding.adContainer.addView(((NativeAdWrapper) currentAd).view);
                    binding.adContainer.setVisibility(View.VISIBLE);
                    nativeAdShown = true;
                }
            } else {
                AdManager.getProvider(this)
                    .loadNativeAd(AdUnitIds.nativeLuckyPanel);
            }
        }
    }

    /**
     * Uses the same three gates as showNativeAd. It sets the container's clickable limit and show
     * rate from the ad config as ints, reloads when the limit is hit, and registers a callback for
     * native ad loads.
     */
    private void initLimitAd() {
        if (AdManager.shouldSkipAds()) {
            return;
        }

        if(!HomeActivity.adsReady){
            return;
        }

        if(this.isVipOrBlocked()){
            return;
        }

        if (binding != null) {
            binding.adContainer.setLimitAction((int) AppSettings.getInstance().getAdConfig().getLuckyNativeHoleClickable());
            binding.adContainer.setShowRate((int) AppSettings.getInstance().getAdConfig().getLuckyNativeRate());
            binding.adContainer.setLimitListener(this::onLimitReached);

            limitAdListener = new AdManager.AdCallback() {
                @Override
                public void onLoaded() {
                    super.onLoaded();

                    // Clearing the flag lets the newly loaded ad replace the one on display.
                    nativeAdShown = false;
                    if (AdManager.getProvider(NineLuckyPanelActivity.this)
                        .hasNativeAd(AdUnitIds.nativeLuckyPanel)) {
                        showNativeAd();
                    } else {
                        AdManager.getProvider(NineLuckyPanelActivity.this)
                            .loadNativeAd(AdUnitIds.nativeLuckyPanel);
                    }
                }

                @Override
                public void onResult(boolean success) {
                    super.onResult(success);
                    if (success) {
                        showNativeAd();

                    }
                }
            };
            AdManager.getProvider(this).addCallback(AdUnitIds.nativeLuckyPanel, limitAdListener);
        }
    }

    /**
     * When the container reports its limit, a fresh native ad is requested; onLoaded then swaps it
     * in.
     */
    private void onLimitReached() {
        AdManager.getProvider(this)
            .loadNativeAd(AdUnitIds.nativeLuckyPanel);
    }

    /**
     * A reward grant starts the spin. Each onHidden clears the panel's loading state, shows a
     * network-error toast and logs spin_ad_load_failed.
     */
    private void initSpinAd() {
        adListener = new AdManager.AdCallback() {

            @Override
            public void onRewardGranted(boolean success) {
                startSpin();
            }

            @Override
            public void onHidden() {
                super.onHidden();
                binding.luckyPanel.setLoadingAd(false);
                // Show toast thông báo chưa load được quảng cáo
                ToastUtil.show(SocialApplication.getInstance().getString(R.string.string_network_error_should_retry));
                MobclickAgent.onEvent(
                        NineLuckyPanelActivity.this.getApplicationContext(),
                        "spin_ad_load_failed");
            }

            @Override
            public void onResult(boolean success) {
                // Only a load that finishes while a spin is waiting shows the ad here. isLoadingAd
                // is then cleared, so later loads do not show an ad by themselves.
                if (success && isLoadingAd) {
                    if (AdManager.getProvider(NineLuckyPanelActivity.this)
                        .isRewardedReady(AdUnitIds.rewardLuckySpin)) {
                        binding.luckyPanel.setLoadingAd(false);
                        AdManager.getProvider(NineLuckyPanelActivity.this.activity).showRewardedAd(AdUnitIds.rewardLuckySpin);
                        isLoadingAd = false;
                    }
                }
            }
        };
        AdManager.getProvider(activity).addCallback(AdUnitIds.rewardLuckySpin, adListener);
    }

    private AdInstance currentAd;

    /**
     * Ignored while the panel spins. With no ad ready, it starts a load and marks the panel and
     * isLoadingAd as waiting; showRewardedAd is called in both branches.
     */
    private void requestSpinAd() {
        if (binding.luckyPanel.isSpinning()) {
            return;
        }

        if (AdManager.getProvider(this)
            .isRewardedReady(AdUnitIds.rewardLuckySpin)) {
            binding.luckyPanel.setLoadingAd(false);
        } else {
            AdManager.getProvider(this)
                .loadRewardedAd(AdUnitIds.rewardLuckySpin);
            binding.luckyPanel.setLoadingAd(true);
            isLoadingAd = true;
        }

        AdManager.getProvider(activity).showRewardedAd(AdUnitIds.rewardLuckySpin);
    }

    private void startSpin() {
        binding.luckyPanel.startSpin();
    }

    /**
     * Preloads the exit interstitial, if it is not already ready, for users who neither skip ads
     * nor have VIP status 1.
     */
    private void prerequestAd() {
        if (AdManager.shouldSkipAds()) {
            return;
        }

        if (AppSettings.getInstance().getUserInfo().getVipStatus() == 1) {
            return;
        }

        if (!AdManager.getProvider(this).isInterstitialReady(AdUnitIds.interLuckyPanel)) {
            AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.interLuckyPanel);
        }
    }

    /**
     * A missing user counts as not VIP; only a VIP status of 1 returns true.
     */
    private boolean isVipOrBlocked(){
        if (Checks.isNull(AppSettings.getInstance().getUserInfo())) {
            return false;
        }

        if (AppSettings.getInstance().getUserInfo().getVipStatus() == 1) {
            return true;
        }

        return false;
    }

    /**
     * Shows on exit when today's count is at most the limit and a draw from randomInRange(0, 100)
     * falls below the rate. For example, limit 3, count 3, rate 20 and draw 15 passes, while a
     * draw of 20 fails. A ready ad is shown and counted; otherwise one is loaded for a later exit.
     */
    private void maybeShowInterstitial() {
        if (AdManager.shouldSkipAds()) {
            return;
        }
        if (AppSettings.getInstance().getUserInfo().getVipStatus() == 1) {
            return;
        }

        int randomRate = RandomUtils.randomInRange(0, 100);
        long adInterRate = AppSettings.getInstance().getAdConfig().getLuckyFullscreenRate();
        long adInterToday = AppSettings.getInstance().getAdInterLuckyToday();
        long adInterLimit = AppSettings.getInstance().getAdConfig().getLuckyFullscreenLimit();

        boolean isToShowAd = (adInterToday <= adInterLimit && randomRate < adInterRate);

        IMLog.d("ad lucky", "adInterRate = " + adInterRate);
        IMLog.d("ad lucky", "adInterToday = " + adInterToday);
        IMLog.d("ad lucky", "adInterLimit = " + adInterLimit);
        IMLog.d("ad lucky", "random = " + randomRate);
        IMLog.d("ad lucky", "isToShowAd = " + isToShowAd);

        if (isToShowAd) {
            if (AdManager.getProvider(this).isInterstitialReady(AdUnitIds.interLuckyPanel)) {
                AdManager.getProvider(this).showInterstitialAd(AdUnitIds.interLuckyPanel);
                AppSettings.getInstance().incrementAdInterLuckyToday();
            } else {
                AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.interLuckyPanel);
            }
        }
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * Waits 800 ms after the spin stops before opening the result dialog.
     */
    private void schedulePanelShow() {
        binding.getRoot().postDelayed(this::showPanel, 800);
    }

    /**
     * Passes gameResult, which stays null if no reward response has arrived yet.
     */
    private void showPanel() {
        SpinResultDialog dialog = SpinResultDialog.newInstance(getSupportFragmentManager(), gameResult);
        dialog.showDialog();
    }

    @Override
    public void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showPanelReward(ApiResponse<LuckyPanelReward> response) {
        // setResult maps the reward onto a panel section. A section count of 1 is logged as
        // get_free_gem and anything else as get_free_diamond, with the section title sent as
        // number.
        gameResult = binding.luckyPanel.setResult(response.getData());

        HashMap<String,String> map = new HashMap<>();
        map.put("number",String.valueOf(gameResult.getSectionTitle()));

        if(gameResult.getSectionCount() == 1){
            MobclickAgent.onEvent(getApplicationContext(),"get_free_gem",map);
        }else{
            MobclickAgent.onEvent(getApplicationContext(),"get_free_diamond",map);
        }

    }

    @Override
    public void showPanelInfo(ApiResponse<LuckyPanelInfo> response) {
        binding.luckyPanel.setData(response.getData());
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android needs that
     * flag to start an activity from such a context.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, NineLuckyPanelActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    @Override
    public void finish() {
        // Runs the interstitial check before the activity actually finishes.
        maybeShowInterstitial();
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Removes both ad callbacks by their unit ids.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getProvider(this).removeCallback(AdUnitIds.rewardLuckySpin,adListener);
        AdManager.getProvider(this).removeCallback(AdUnitIds.nativeLuckyPanel,limitAdListener);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
