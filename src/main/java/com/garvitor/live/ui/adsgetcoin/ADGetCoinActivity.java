/*
 * Runs a screen where the user earns gems by watching a rewarded video, opens an offer wall, or
 * goes to a purchase or subscription page, above a paged list of coin records. initData registers
 * the rewarded-ad callback, preloads an exit interstitial, binds the click handlers, builds the
 * list and starts a pulse animation. Each first-page load also refreshes the shown balance and the
 * server's ad status. That status either enables the video entry or starts a countdown whose
 * finish asks for the status again. A granted reward leads to a server reward request and a reward
 * dialog; confirming it refreshes the status and the list.
 */
package com.garvitor.live.ui.adsgetcoin;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.cloud.im.log.IMLog;
import com.garvitor.live.R;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.RandomUtils;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.base.recyclerview.view.EmptyView;
import com.garvitor.live.base.recyclerview.view.ErrorView;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityAdsGetCoinBinding;
import com.garvitor.live.ui.adsgetcoin.adapter.AdsCoinAdapter;
import com.garvitor.live.ui.adsgetcoin.contract.AccountBillView;
import com.garvitor.live.ui.adsgetcoin.contract.AdsCoinView;
import com.garvitor.live.ui.adsgetcoin.model.AdRewardConfig;
import com.garvitor.live.ui.adsgetcoin.model.AdWatchConfig;
import com.garvitor.live.ui.adsgetcoin.model.CoinRecord;
import com.garvitor.live.ui.adsgetcoin.presenter.AccountBillPresenter;
import com.garvitor.live.ui.message.dialog.RewardDialog;
import com.garvitor.live.ui.pay.PayActivity;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.utils.offerwall.ThirdPartyHelper;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.DividerDecoration;
import com.garvitor.live.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ADGetCoinActivity extends BaseMvpActivity<ActivityAdsGetCoinBinding, AdsCoinView, AccountBillView> implements AccountBillView {

    /**
     * Subscriptions for the in-flight status and reward requests; each is disposed once its result
     * or error arrives.
     */
    Disposable statusDisposable;
    Disposable rewardDisposable;
    private RewardDialog rewardDialog;

    LoadingDialog loadingDialog;
    AdsCoinAdapter adapter;

    /**
     * Static, so the time the last rewarded ad was displayed outlives this activity instance and
     * still gates the next watch after the screen is reopened; it starts at 0, so the first click
     * always clears the interval check.
     */
    private static long lastAdRewardTime;

    private int pageIndex = 1;
    /**
     * Latest ad status from the server; it stays null until the first status response, and the
     * video click is refused while it is null.
     */
    AdWatchConfig rewardStatus;
    CountDownTimer countDownTimer;
    private ValueAnimator pulseAnimator;
    /**
     * Uptime in ms of the last accepted reward grant, used to drop further grants that arrive
     * within 30 seconds of it.
     */
    private long lastRewardRequestTime = 0;

    private AdManager.AdCallback adListener;

    /**
     * Stores the status, then hides the countdown when getEnableAd() is 1, or shows it and counts
     * down getUpdateTime() milliseconds for any other value.
     */
    private void handleStatusResponse(ApiResponse<AdWatchConfig> response) throws Exception {
        rewardStatus = response.getData();
        if(response.getData().getEnableAd() == 1){
            binding.tvNextTime.setVisibility(View.GONE);
        }else{
            binding.tvNextTime.setVisibility(View.VISIBLE);
            startCountdown(response.getData().getUpdateTime());
        }
        RxUtils.dispose(statusDisposable);
    }

    private void handleStatusError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.dispose(statusDisposable);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ads_get_coin;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        initStatusBar();


        // The offer-wall helper is initialised here, before any click on layout_fyber can open the
        // offer wall.
        ThirdPartyHelper.init(this,"YOUR_FYBER_APP_ID","YOUR_FYBER_SECURITY_TOKEN");
        // Builds the range from the configured reward and 500 (for example, a reward of 50 gives
        // "50-500"), then inserts it into the localized description.
        String exp = String.format(Locale.US,"%d-%d",AppSettings.getInstance().getConfigInfo().getReward(),500);
        binding.tvRewardRange.setText(String.format(Locale.US, getString(R.string.language_setting_signed_day_description),exp));

        // The callback is registered before any ad can be shown, so display, grant and load events
        // for the rewarded unit reach this screen.
        registerAdListener();
        preloadAd();
        updateAdVisibility();

        binding.layoutAdsGem.setOnClickListener(this::onClick);
        binding.layoutRedeem.setOnClickListener(this::onClick);
        binding.ivBack.setOnClickListener(this::onClick);
        binding.layoutFyber.setOnClickListener(this::onClick);

        // initList issues the first page load, and that load also requests the balance and the ad
        // status.
        initList();

        setupEmptyAndErrorViews();

        startPulseAnimation();

    }



    // View states: 0 = content, 1 = error, 2 = empty
    private void setupEmptyAndErrorViews() {
        // State index 2 is the empty view. If it is absent, the method returns early and the error
        // view's retry listener is never set either.
        EmptyView emptyView = (EmptyView) binding.stateView.getStateView(2);

        if(null == emptyView){
            return;
        }
        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(this::retryEmptyView);

        ErrorView errorView = (ErrorView) binding.stateView.getStateView(1);
        errorView.setOnRetryListener(this::retryErrorView);
    }

    /**
     * Reloads from page 1 only when a connection exists; otherwise the retry click does nothing.
     */
    private void retryErrorView() {
        if (NetworkUtils.isConnected(getApplicationContext())) {
            loadList(true);
        }
    }

    private void retryEmptyView() {
        if (NetworkUtils.isConnected(getApplicationContext())) {
            loadList(true);
        }
    }

    /**
     * Shows the cached gem balance at once, then asks the server for the ad status with a fresh
     * random UUID and the current time on every call.
     */
    private void requestStatus() {
        binding.tvBalance.setText(" " + AppSettings.getInstance().getUserInfo().getGems());
        statusDisposable = ServiceFactory.getServerService()
                .getStatus(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleStatusResponse, this::handleStatusError);
    }

    public static void start2(Context context) {
        Intent intent = new Intent(context, ADGetCoinActivity.class);
        context.startActivity(intent);
    }

    /**
     * Replaces any running timer with one lasting diff ms that ticks every second. onTick splits
     * the remaining time into days, hours, minutes and seconds but shows only minutes and seconds,
     * zero-padded: 3,725,000 ms gives 1 h, 2 min and 5 s, shown as "02" and "05". onFinish shows
     * 00:00 and re-requests the status, which may start another countdown.
     */
    private void startCountdown(long diff) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long currentTime = System.currentTimeMillis();

        countDownTimer = new CountDownTimer(diff, 1000) {
            public void onTick(long millisUntilFinished) {
                long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                millisUntilFinished -= days * 24 * 60 * 60 * 1000;
                long hours = millisUntilFinished / (60 * 60 * 1000);
                millisUntilFinished -= hours * 60 * 60 * 1000;
                long minutes = millisUntilFinished / (60 * 1000);
                millisUntilFinished -= minutes * 60 * 1000;
                long seconds = millisUntilFinished / 1000;

                String strMin = minutes < 10 ? "0" + minutes : "" + minutes;
                String strSec = seconds < 10 ? "0" + seconds : "" + seconds;

                binding.tvNextTime.setText(String.format(getString(R.string.reward_today_next_time),strMin,strSec));
            }

            public void onFinish() {
                binding.tvNextTime.setText(String.format(getString(R.string.reward_today_next_time),"00","00"));
                requestStatus();
            }
        }.start();
    }



    /**
     * Loops forever on ivPulse: each second it grows 10% wider and 30% taller while alpha fades
     * from 0.5 to 0. RESTART snaps it back at the start of each cycle, and onDestroy cancels the
     * loop.
     */
    private void startPulseAnimation() {
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0.5f, 0f);

        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.ivPulse, pvhScaleX, pvhScaleY, pvhAlpha).setDuration(1000);
        pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ObjectAnimator.RESTART);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.start();
    }

    private void stopPulseAnimation() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }


    /**
     * Shows the ready view only when the rewarded unit has an ad loaded, otherwise the loading
     * view. It runs at start and from the callback's onResult.
     */
    private void updateAdVisibility() {
        if (binding == null) return;

        boolean hasNative = AdManager.getProvider(activity).isRewardedReady(AdUnitIds.rewardFreeGems);
        if (hasNative) {
            binding.viewAdLoading.setVisibility(View.GONE);
            binding.viewAdReady.setVisibility(View.VISIBLE);
        } else {
            binding.viewAdLoading.setVisibility(View.VISIBLE);
            binding.viewAdReady.setVisibility(View.INVISIBLE);
        }
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_fyber:
                ThirdPartyHelper.showOfferWall(this);
                MobclickAgent.onEvent(activity,"free_gem_fyber");

                break;
            case R.id.layout_redeem:
                MobclickAgent.onEvent(activity,"free_gem_redeem");

                // Users whose VIP status is anything other than 1 are sent to subscriptions; VIPs
                // go to the purchase page.
                if(AppSettings.getInstance().getUserInfo().getVipStatus() != 1){
                    SubscriptionActivity.start(this);

                }else{
                    PayActivity.startPayActivity(this.getApplicationContext());
                }

                break;
            // The video needs a status with ads enabled. It also needs more than the configured
            // interval (in seconds, turned into ms) since lastAdRewardTime; for example, an
            // interval of 60 needs over 60,000 ms since the last display.
            case R.id.layout_ads_gem:
                // 2131231769: toast icon resource
                if(rewardStatus == null || rewardStatus.getEnableAd() != 1){
                    ToastUtils.show(false, getString(R.string.ads_not_ready), 2131231769);
                    return;
                }
                long currentTime = System.currentTimeMillis();
                long REWARD_INTERVAL = AppSettings.getInstance().getAdVideoWatchInterval() * 1000L;

                if ((currentTime - lastAdRewardTime > REWARD_INTERVAL)) {
                    showRewardedAd();
                    MobclickAgent.onEvent(activity,"free_gem_video");

                } else {
                    ToastUtils.show(false, getString(R.string.ads_not_ready), 2131231769);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Loads the exit interstitial only for users who neither skip ads nor have VIP status 1, the
     * same condition maybeShowInterstitial checks before showing it.
     */
    private void preloadAd() {
        if (!AdManager.shouldSkipAds() && AppSettings.getInstance().getUserInfo().getVipStatus() != 1) {
            AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.interFreeGems);
        }
    }

    @Override
    public void finish() {
        // The ad check runs before super.finish, so an interstitial can appear as the screen
        // closes; the iv_back click also passes through here.
        maybeShowInterstitial();
        super.finish();
    }

    /**
     * Only non-VIP users without ad-free qualify. An ad shows while today's count has not gone past the limit, so
     * a count equal to the limit still passes. The random draw must also fall below the rate, for
     * example rate 30 passes draws below 30. The daily counter grows only when an ad was ready and
     * shown.
     */
    private void maybeShowInterstitial() {
        boolean isShowAd = true;
        if (!AdManager.shouldSkipAds() && AppSettings.getInstance().getUserInfo().getVipStatus() != 1) {
            int randomRate = RandomUtils.randomInRange(0,100);
            long adInterRate = AppSettings.getInstance().getAdInterFreeGemsRate();
            long adInterToday = AppSettings.getInstance().getAdInterFreeGemsToday();
            long adInterLimit = AppSettings.getInstance().getAdInterFreeGemsLimit();
            isShowAd = !(adInterToday > adInterLimit || randomRate >= adInterRate);

            IMLog.d("ad free gems","adInterRate = "+adInterRate);
            IMLog.d("ad free gems","adInterToday = "+adInterToday);
            IMLog.d("ad free gems","adInterLimit = "+adInterLimit);
            IMLog.d("ad free gems","random = "+randomRate);
            IMLog.d("ad free gems","isShowAd = "+isShowAd);

            if(isShowAd){
                if (AdManager.getProvider(this).isInterstitialReady(AdUnitIds.interFreeGems)) {
                    AdManager.getProvider(this).showInterstitialAd(AdUnitIds.interFreeGems);
                    // When the interstitial is not ready, the screen closes with no ad and nothing
                    // is reloaded here.
                    AppSettings.getInstance().incrementAdInterFreeGemsToday();
                }
            }

        }
    }

    /**
     * Load-more asks for the next page and pull-to-refresh restarts from page 1; the first page is
     * requested at once.
     */
    private void initList() {
        adapter = new AdsCoinAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DividerDecoration());
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(this::loadMore, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        loadList(true);
    }
    private void refreshList() {
        loadList(true);
    }
    /**
     * Falls back to page 1 on a refresh or when the adapter is empty, and that path also refreshes
     * the balance and status; otherwise pageIndex is advanced first. Each request asks for 20
     * records and passes isPullRefresh on to the presenter.
     */
    private void loadList(boolean isPullRefresh) {
        if (isPullRefresh || adapter.getData().size() == 0) {
            pageIndex = 1;
            requestStatus();
        } else {
            pageIndex++;
        }
        presenter.loadAccountBills(pageIndex, 20, isPullRefresh);
    }

    private void loadMore() {
        loadList(false);
    }

    private void onRefresh() {
        loadList(true);
    }

    private void registerAdListener() {
        // Handles reward, display and load events for the rewarded free-gems unit.
        adListener =  new AdManager.AdCallback() {
            @Override
            public void onRewardGranted(boolean success) {
                // Uses uptime rather than wall-clock time, so changing the device clock does not
                // affect the guard. A grant within 30,000 ms of the last accepted one is ignored
                // and sends no reward request.
                long now = SystemClock.uptimeMillis();

                if(now - lastRewardRequestTime > 30*1000L){
                    lastRewardRequestTime = now;
                    loadingDialog = LoadingDialog.create(ADGetCoinActivity.this.getSupportFragmentManager());
                    loadingDialog.showDialog();

                    rewardDisposable = ServiceFactory.getServerService()
                            .getAdReward(UUID.randomUUID().toString(), System.currentTimeMillis())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::handleRewardResponse, this::handleRewardError);
                }
            }

            @Override
            public void onDisplayed() {
                // Records the display time, not the grant time, for the click-interval check.
                lastAdRewardTime = System.currentTimeMillis();
            }


            // Closes the loading dialog, posts the string EVENT_ME_UPDATE_USER_INFO on the default
            // EventBus, then shows the awarded amount in a reward dialog whose confirm button is
            // wired below.
            private void handleRewardResponse(ApiResponse<AdRewardConfig> response) throws Exception {
                loadingDialog.dismissAllowingStateLoss();

                EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");

                rewardDialog = RewardDialog.newInstance(ADGetCoinActivity.this.getSupportFragmentManager(),
                        response.getData().getAward(), -1);
                rewardDialog.showDialog();
                rewardDialog.setOnConfirmListener(this::onRewardDialogClick);
                RxUtils.dispose(rewardDisposable);
            }

            // Confirming the dialog refreshes the status and reloads the list from page 1 before
            // the dialog closes.
            private void onRewardDialogClick(View view) {
                requestStatus();
                refreshList();
                rewardDialog.dismiss();
            }

            private void handleRewardError(Throwable throwable) throws Exception {
                loadingDialog.dismissAllowingStateLoss();
                throwable.printStackTrace();
                RxUtils.dispose(rewardDisposable);
            }

            // Every load result refreshes the ready and loading views, whether or not the load
            // succeeded.
            @Override
            public void onResult(boolean success) {
                updateAdVisibility();
            }
        };
        // The callback is keyed by the rewarded unit and is removed in onDestroy.
        AdManager.getProvider(this).addCallback(AdUnitIds.rewardFreeGems, adListener);
        // có sẵn khi vào màn?
        if (AdManager.getProvider(this).isRewardedReady(AdUnitIds.rewardFreeGems)) {
            updateAdVisibility();
        }else{
            // Starts loading when no ad is ready; onResult updates the views when loading ends.
            AdManager.getProvider(this).loadRewardedAd(AdUnitIds.rewardFreeGems);

        }
    }

    public void showRewardedAd() {
        AdManager.getProvider(activity).showRewardedAd(AdUnitIds.rewardFreeGems);
    }

    /**
     * Stops the refresh and load-more spinners, then shows the content if the adapter holds items,
     * or the empty state otherwise.
     */
    @Override
    public void hideLoading() {
        binding.refreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }

        if (adapter.getItemCount() > 0) {
            binding.stateView.setViewState(0);
        } else {
            binding.stateView.setViewState(2);
        }

    }

    /**
     * An error replaces the list only when it has no items, so records already loaded stay
     * visible.
     */
    @Override
    public void showError() {
        if (adapter.getItemCount() > 0) {
            binding.stateView.setViewState(0);
        } else {
            binding.stateView.setViewState(1);
        }
    }

    @Override
    public void showEmpty() {
        if (adapter.getItemCount() > 0) {
            binding.stateView.setViewState(0);
        } else {
            binding.stateView.setViewState(2);
        }
    }

    @Override
    public void showBills(ApiResponse<ArrayList<CoinRecord>> response) {
        adapter.setNewData(response.getData());
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void appendBills(ApiResponse<ArrayList<CoinRecord>> response) {
        ArrayList<CoinRecord> list = response.getData();
        if (null != list && list.size() > 0) {
            adapter.addData(list);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected AdsCoinView createPresenter() {
        return new AccountBillPresenter();
    }

    /**
     * Stops the animation, closes a showing reward dialog, detaches the ad callback, cancels the
     * countdown so its onFinish cannot request status later, and disposes the status request.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        stopPulseAnimation();

        if(null != rewardDialog && rewardDialog.isShowing()){
            rewardDialog.dismissAllowingStateLoss();
        }
        AdManager.getProvider(this).removeCallback(AdUnitIds.rewardFreeGems, adListener);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        RxUtils.dispose(statusDisposable);
    }

    @Override
    protected boolean isSecureWindow() {
        return true;
    }

    /**
     * Read again on every resume, so a change in VIP status made while away takes effect. VIPs
     * lose the redeem entry and see a different tip.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(AppSettings.getInstance().getUserInfo().getVipStatus() == 1){
            binding.layoutRedeem.setVisibility(View.GONE);
            binding.tvRedeemTip.setText(getString(R.string.subscription_available));
        }else{
            binding.layoutRedeem.setVisibility(View.VISIBLE);
            binding.tvRedeemTip.setText(getString(R.string.text_more_specific_coins_faster));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
