/*
 * Runs a matching screen where the start button spins the tiger view and, when the spin ends,
 * shows up to three users on cards whose buttons post a call event. Round data lives in
 * BeckoningManager: requestBeckoningData refetches when that cache is unusable, onDataUpdated
 * stores new data, and startBeckoning copies the cache into beckoningData, which onGameFinish
 * later binds. Whether a round may start comes from canStartWithoutPay (VIP status 1 or a
 * non-negative remaining count). Otherwise the button opens the subscription page. Non-VIP users
 * may get an interstitial first, and the round then starts from the ad callback. Visibility
 * changes start and stop the popular-count timer and the camera preview.
 */
package com.garvitor.live.ui.home.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.log.IMLog;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.RandomUtils;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.BeckoningData;
import com.garvitor.live.api.model.BeckoningUser;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.config.BeckoningManager;
import com.garvitor.live.databinding.FragmentBeckoningBinding;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.discover.contract.BeckoningPresenterBase;
import com.garvitor.live.ui.discover.contract.BeckoningView;
import com.garvitor.live.ui.discover.BeckoningPresenter;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.NumberUtil;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.transform.CircleTransform;
import com.garvitor.live.widget.HeartbeatCardView;
import com.garvitor.live.widget.textview.GradientSpan;
import com.garvitor.live.widget.tiger.TigerView;
import com.garvitor.live.zego.helper.ZegoHelper;
import com.garvitor.stats.core.tracker.StatsTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Heartbeat page: spins the tiger view and shows up to three matched users to call.
 */
public class BeckoningFragment extends BaseFragment2<FragmentBeckoningBinding, BeckoningPresenterBase, BeckoningView>
        implements BeckoningView {
    /**
     * Target of the last count animation, used as the start of the next one.
     */
    private int currentCount = 0;

    /**
     * whether the third card has finished its animation
     */
    private boolean thirdCardReady = true;
    /**
     * whether the second card has finished its animation
     */
    private boolean secondCardReady;
    /**
     * whether the first card has finished its animation
     */
    private boolean firstCardReady;
    /**
     * data of the last started round
     */
    private BeckoningData beckoningData;
    // users shown on the three cards
    private BeckoningUser firstUser;
    /**
     * A slot with no user stays null, so its click handlers do nothing.
     */
    private BeckoningUser secondUser;
    private BeckoningUser thirdUser;
    /**
     * whether the permission request was already made
     */
    private boolean permissionRequested = false;
    /**
     * Set each time the page becomes visible, so reportStayTime can measure how long it stayed.
     */
    private long lastResumeTime;
    private Disposable timerDisposable;

    /**
     * Stays null when registerAdListener returns early, for ad-skip, no context or VIP status 1.
     */
    private AdManager.AdCallback adListener;
    /**
     * Set only just before showing the interstitial, so the ad callback starts a round only for a
     * start click and not for other ad events.
     */
    private boolean pendingAdShow;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beckoning;
    }

    @Override
    protected BeckoningPresenterBase createPresenter() {
        return new BeckoningPresenter();
    }

    @Override
    protected void initView(View mRootView) {
        // Sets the button text from the cached data first; onDataUpdated refreshes it once a fetch
        // returns.
        updateStartButton();
        initHeartbeatCards();
        // load the user's avatar
        Glide.with(SocialApplication.getContext()).load(AppSettings.getInstance().getUserInfo().getHeadPic())
                .apply(new RequestOptions().transform(new CircleTransform()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.icon_voice_default_avatar))
                .into(mBinding.avatarView);
        mBinding.startButton.setOnClickListener(this::onStartClick);
        mBinding.tigerView.setOnGameListener(new TigerView.OnGameListener() {
            @Override
            public void onGameFinish() {
                // the spin is over: show the matched users
                if (canStartWithoutPay()) {
                    // Binds the copy taken in startBeckoning, not the current cache, so a fetch
                    // that finishes during the spin does not change the users shown.
                    bindBeckoningList(beckoningData);
                    updateStartButton();
                }
            }

            // A cancelled spin binds nothing; updateStartButton re-enables the button that
            // startBeckoning disabled.
            @Override
            public void onGameCancel() {
                // only refresh the start button state
                updateStartButton();
            }
        });
        // Count starts at 0, so the first animation runs from 0 up to the first random value.
        animateCount(currentCount, pickRandomCount());
        requestBeckoningData();
        ImageLoader.loadSvga("live_white.svga", mBinding.svgaView);
        if (DensityUtil.isSmallScreen()) {
            ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) mBinding.tigerView.getLayoutParams();
            constraintParams.verticalBias = 1.0f;
            mBinding.tigerView.setLayoutParams(constraintParams);
        }
        // interstitial ad callback
        registerAdListener();
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Stops the count refresh while the page is hidden; onFragmentVisible starts it again.
        RxUtils.dispose(timerDisposable);
        if (hasCameraPermission()) {
            ZegoHelper.getInstance().stopPreview();
        }
        reportStayTime();
    }

    @Override
    public void onDataUpdated(ApiResponse<BeckoningData> response) {
        // A null response keeps the old cache, but the button is refreshed in any case.
        if (response != null) {
            BeckoningManager.getInstance().setData(response.getData());
        }
        updateStartButton();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        lastResumeTime = System.currentTimeMillis();
        startHeartbeatTimer();
        updateStartButton();
        // Asks once per fragment instance: the flag is set before the request, so later visits
        // skip it even if the user declined.
        if (!permissionRequested && AppSettings.getInstance().isShowPermissionDialog()) {
            permissionRequested = true;
            requestCameraPermission(101);
        }
        // Fetches only when the cache is unusable, so showing the page again does not refetch a
        // usable round.
        refreshHeartbeatViews();
        StatsTracker.getInstance().track("living_page_click");
        requestBeckoningData();
    }


    @Override
    public Context getViewContext() {
        return mContext;
    }

    /**
     * refreshes the popular count every 8 seconds
     */
    private void startHeartbeatTimer() {
        // Disposing first keeps a second interval from running when the page becomes visible again
        // without going invisible in between.
        RxUtils.dispose(timerDisposable);
        // Zero initial delay makes the first tick fire at once, then every 8 seconds; the empty
        // error handler drops errors without crashing, but the interval then ends until it is
        // restarted.
        timerDisposable = Observable.interval(0L, 8L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTick, error -> {
                });
    }

    private void animateCount(int from, int to) {
        // Each frame of the 400 ms animation calls onAnimationUpdate, which redraws the count text
        // with the current value.
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(400L);
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.start();
        // Stored at once, not when the animation ends, so the next tick starts from this target;
        // e.g. 0 to 850 now, then 850 to the next random value 8 seconds later.
        currentCount = to;
    }

    private int pickRandomCount() {
        // Gives the random value the popular count animates to on each tick.
        return NumberUtil.randomBetween(600, 1200);
    }

    /**
     * Shows the matched users on the cards; with no usable data the cards are reset and an error toast is shown.
     */
    private void bindBeckoningList(BeckoningData data) {
        // Any round without users (null, already shown, missing or empty list) lands here: the cards are
        // hidden but their animations and the tiger view keep running, since resetCards(false)
        // only hides the layout and buttons.
        if (data == null || data.isShow() || data.getHeartbeatResponses() == null || data.getHeartbeatResponses().size() <= 0) {
            resetCards(false);
            showErrorToast();
            mBinding.startButton.setEnabled(true);
            requestBeckoningData();
            return;
        }
        // BeckoningManager is told the round was used before the cards are bound.
        ArrayList<BeckoningUser> beckoningUserList = data.getHeartbeatResponses();
        BeckoningManager.getInstance().markUsed();
        int count = beckoningUserList.size();
        firstUser = null;
        secondUser = null;
        thirdUser = null;
        // All flags start true, and each filled slot sets its own to false; empty slots count as
        // ready, so hideCountIfReady waits only for the cards that got a user.
        firstCardReady = true;
        secondCardReady = true;
        thirdCardReady = true;
        switch (count) {
            // One user, e.g.: only firstCardReady is false, so the first card's onFinish alone
            // hides the layout again.
            case 1:
                firstCardReady = false;
                secondCardReady = true;
                thirdCardReady = true;
                firstUser = beckoningUserList.get(0);
                mBinding.firstCard.bindUser(firstUser);
                mBinding.heartbeatLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                firstCardReady = false;
                secondCardReady = false;
                thirdCardReady = true;
                firstUser = beckoningUserList.get(0);
                secondUser = beckoningUserList.get(1);
                mBinding.firstCard.bindUser(firstUser);
                mBinding.secondCard.bindUser(secondUser);
                mBinding.heartbeatLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                firstCardReady = false;
                secondCardReady = false;
                thirdCardReady = false;
                firstUser = beckoningUserList.get(0);
                secondUser = beckoningUserList.get(1);
                thirdUser = beckoningUserList.get(2);
                mBinding.firstCard.bindUser(firstUser);
                mBinding.secondCard.bindUser(secondUser);
                mBinding.thirdCard.bindUser(thirdUser);
                mBinding.heartbeatLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Re-enables the button that startBeckoning disabled, and prefetches the next round if the
        // cache is no longer usable.
        mBinding.startButton.setEnabled(true);
        requestBeckoningData();
    }

    /**
     * sets up the three heartbeat cards and their call buttons
     */
    private void initHeartbeatCards() {
        // The three cards share one listener pattern: onStart and onFinish both show the card's
        // call button, and onFinish also marks the card ready and checks whether all are done.
        mBinding.firstCard.setImageResource(R.drawable.woman_heart_beat);
        mBinding.firstCard.setOnHeartbeatCardViewListenerListener(new HeartbeatCardView.OnHeartbeatCardViewListener() {
            @Override
            public void onStart() {
                mBinding.firstCallButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                mBinding.firstCallButton.setVisibility(View.VISIBLE);
                // Together with bindBeckoningList, this keeps the rule that heartbeatLayout is
                // hidden once every card bound in the round has finished.
                firstCardReady = true;
                hideCountIfReady();
            }
        });
        mBinding.secondCard.setImageResource(R.drawable.man_heart_beat);
        mBinding.secondCard.setOnHeartbeatCardViewListenerListener(new HeartbeatCardView.OnHeartbeatCardViewListener() {
            @Override
            public void onStart() {
                mBinding.secondCallButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                mBinding.secondCallButton.setVisibility(View.VISIBLE);
                secondCardReady = true;
                hideCountIfReady();
            }
        });
        mBinding.thirdCard.setImageResource(R.drawable.boy_hand_heart);
        mBinding.thirdCard.setOnHeartbeatCardViewListenerListener(new HeartbeatCardView.OnHeartbeatCardViewListener() {
            @Override
            public void onStart() {
                mBinding.thirdCallButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                mBinding.thirdCallButton.setVisibility(View.VISIBLE);
                thirdCardReady = true;
                hideCountIfReady();
            }
        });
        // clicking a card's button or head calls the user on that card
        mBinding.firstCallButton.setOnClickListener(this::onFirstCardClick);
        mBinding.secondCallButton.setOnClickListener(this::onSecondCardClick);
        mBinding.thirdCallButton.setOnClickListener(this::onThirdCardClick);
        mBinding.firstCard.setHeadClickListener(this::onFirstHeadClick);
        mBinding.secondCard.setHeadClickListener(this::onSecondHeadClick);
        mBinding.thirdCard.setHeadClickListener(this::onThirdHeadClick);
    }

    private void requestBeckoningData() {
        BeckoningData beckoningData = BeckoningManager.getInstance().getData();
        // Skips the request while the cache holds an unshown round with remainCount >= 0 and at
        // least one user. A negative remainCount counts as unusable and forces a fetch.
        if (beckoningData == null
                || beckoningData.isShow()//Already shown
                || beckoningData.getRemainingTimes() < 0
                || beckoningData.getHeartbeatResponses() == null || beckoningData.getHeartbeatResponses().size() == 0) {//The list is blank
            mPresenter.getData();
        }
    }

    // interstitial ad callback
    private void registerAdListener() {
        // Same gate as tryShowInterstitialAd, so the callback exists whenever that method can show
        // an ad.
        if (AdManager.shouldSkipAds() || mContext == null) {
            return;
        }
        if (AppSettings.getInstance().getUserInfo().getVipStatus() == 1) {
            return;
        }
        adListener = new AdManager.AdCallback() {
            @Override
            public void onRewardGranted(boolean fromCache) {
                super.onRewardGranted(fromCache);
                // Starts the round only after the ad's reward callback, then clears the flag so a
                // later reward does not start a second round.
                if (pendingAdShow) {
                    startBeckoning();
                    pendingAdShow = false;
                }
            }
        };
        AdManager.getProvider(getActivity()).addCallback(AdUnitIds.LIVE_INTERSTITIAL,
                adListener);
        // preload the ad if it is not ready yet
        if (!AdManager.getProvider(getActivity()).isInterstitialReady(AdUnitIds.LIVE_INTERSTITIAL)) {
            AdManager.getProvider(getActivity()).loadInterstitialAd(AdUnitIds.LIVE_INTERSTITIAL);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the timer here too, since the view can be destroyed without onFragmentInvisible
        // running first.
        RxUtils.dispose(timerDisposable);
        AdManager.getProvider(getActivity()).removeCallback(AdUnitIds.LIVE_INTERSTITIAL, adListener);
    }

    // ================================ UI Logic ================================

    private boolean canStartWithoutPay() {
        // VIP status 1 always passes; otherwise an empty cache passes, and a cached remaining
        // count of e.g. 0 passes while -1 fails.
        if (AppSettings.getInstance().getUserInfo().getVipStatus() == 1) {
            return true;
        }
        BeckoningData data = BeckoningManager.getInstance().getData();
        return data == null || data.getRemainingTimes() >= 0;
    }

    private boolean allCardsReady() {
        // True only when every card bound in the round has reported onFinish, or was never filled.
        return firstCardReady && secondCardReady && thirdCardReady;
    }

    private void onFirstCardClick(View view) {
        sendHeartbeatEvent(firstUser);
    }

    private void onSecondCardClick(View view) {
        sendHeartbeatEvent(secondUser);
    }

    private void onThirdCardClick(View view) {
        sendHeartbeatEvent(thirdUser);
    }

    private void onFirstHeadClick(View view) {
        sendHeartbeatEvent(firstUser);
    }

    private void onSecondHeadClick(View view) {
        sendHeartbeatEvent(secondUser);
    }

    private void onThirdHeadClick(View view) {
        sendHeartbeatEvent(thirdUser);
    }

    private void onStartClick(View view) {
        onStartLive();
    }

    /**
     * The tick index is ignored; each tick animates from the last target to a new random value.
     */
    private void onTick(Long v) throws Exception {
        animateCount(currentCount, pickRandomCount());
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        // ValueAnimator.ofInt yields Integer values, so the cast unboxes them.
        int current = (int) animation.getAnimatedValue();
        updateCountText(current);
    }

    // ================================ cards ================================

    private void resetCards(boolean stopSvga) {
        // With false only the layout and buttons are hidden; with true the cards and a running
        // tiger view are stopped as well.
        if (stopSvga) {
            mBinding.firstCard.stop();
            mBinding.secondCard.stop();
            mBinding.thirdCard.stop();
            if (mBinding.tigerView.isRunning()) {
                mBinding.tigerView.stop();
            }
        }
        mBinding.heartbeatLayout.setVisibility(View.INVISIBLE);
        hideCardButtons();
    }

    private void hideCountIfReady() {
        if (allCardsReady()) {
            mBinding.heartbeatLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * posts a call event for the given user
     */
    private void sendHeartbeatEvent(BeckoningUser item) {
        // Null for a slot the round left empty, so clicks on unused cards post nothing.
        if (item == null) {
            return;
        }
        StatsTracker.getInstance().track("living_video_call_click");
        AnalyticsManager.getInstance().setSource("vip_heart_beat");
        AnalyticsManager.getInstance().setSource("gems_heart_beat");
        // Static source set before posting, so whatever handles CallEvent can read it with the
        // event.
        CallEvent.source = "user_heart_beat";
        EventBus.getDefault().post(new CallEvent(item.getUserId(), 2, ChatHelper.toChatUser(item)));
    }

    private void hideCardButtons() {
        mBinding.firstCallButton.setVisibility(View.GONE);
        mBinding.secondCallButton.setVisibility(View.GONE);
        mBinding.thirdCallButton.setVisibility(View.GONE);
    }

    private void refreshHeartbeatViews() {
        // Called from onResume, onFragmentVisible and the permission message, so the preview
        // follows the current permission each time.
        if (hasCameraPermission()) {
            // permission granted: show the camera preview instead of the avatar
            ZegoHelper.getInstance().startPreview(mBinding.previewView);
            mBinding.avatarView.setVisibility(View.INVISIBLE);
            mBinding.previewView.setVisibility(View.VISIBLE);
        } else {
            mBinding.avatarView.setVisibility(View.VISIBLE);
            mBinding.previewView.setVisibility(View.INVISIBLE);
        }
    }

    private void openVipSubscription() {
        AnalyticsManager.getInstance().setSource("vip_heart_beat");
        SubscriptionActivity.startWithPosition(SocialApplication.getContext(), 7);
    }

    private void onStartLive() {
        StatsTracker.getInstance().track("living_start_button_click");
        // Buttons from the previous round are hidden at once, even when the click leads to the
        // subscription page.
        hideCardButtons();

        if (canStartWithoutPay()) {
            // When the ad is shown, the round starts later from the ad callback instead of here.
            if (!tryShowInterstitialAd()) {
                startBeckoning();
            }
        } else {
            openVipSubscription();
        }
    }

    private void startBeckoning() {
        // Can start a fetch, but the next line reads the cache as it is now; a fetched result only
        // reaches later rounds.
        requestBeckoningData();
        beckoningData = BeckoningManager.getInstance().getData();
        mBinding.tigerView.setBeckoningStartResponse(beckoningData);
        mBinding.firstCard.start();
        mBinding.secondCard.start();
        mBinding.thirdCard.start();
        mBinding.tigerView.start();
        mBinding.heartbeatLayout.setVisibility(View.INVISIBLE);
        // Disabled for the spin; bindBeckoningList or onGameCancel, through updateStartButton,
        // enable it again.
        mBinding.startButton.setEnabled(false);
    }

    private boolean tryShowInterstitialAd() {
        if (AdManager.shouldSkipAds() || mContext == null) {
            return false;
        }
        if (AppSettings.getInstance().getUserInfo().getVipStatus() == 1) {
            return false;
        }
        // An ad is shown when today's count is at most the limit and random is below the rate;
        // e.g. rate 30 and random 12 shows, random 42 does not.
        int random = RandomUtils.randomInRange(0, 100);
        long adInterRate = AppSettings.getInstance().getAdConfig().getLiveFullscreenRate();
        long adInterToday = AppSettings.getInstance().getAdInterLiveToday();
        long adInterLimit = AppSettings.getInstance().getAdConfig().getLiveFullscreenLimit();
        boolean isToShowAd = true;
        if (adInterToday > adInterLimit) {
            isToShowAd = false;
        } else if (random >= adInterRate) {
            isToShowAd = false;
        }
        IMLog.d("ad live", "adInterRate = " + adInterRate);
        IMLog.d("ad live", "adInterToday = " + adInterToday);
        IMLog.d("ad live", "adInterLimit = " + adInterLimit);
        IMLog.d("ad live", "random = " + random);
        IMLog.d("ad live", "isToShowAd = " + isToShowAd);

        if (isToShowAd) {
            // The counter is raised only when an ad is actually shown; when it is not ready, a
            // load starts for later and the round begins without an ad.
            if (AdManager.getProvider(getActivity()).isInterstitialReady(AdUnitIds.LIVE_INTERSTITIAL)) {
                pendingAdShow = true;
                AdManager.getProvider(getActivity()).showInterstitialAd(AdUnitIds.LIVE_INTERSTITIAL);
                AppSettings.getInstance().incrementAdInterLiveToday();
                return true;
            } else {
                AdManager.getProvider(getActivity()).loadInterstitialAd(AdUnitIds.LIVE_INTERSTITIAL);
            }
        }

        return false;
    }

    // ================================ UI helpers ================================

    private void updateStartButton() {
        // Both branches enable the button; only the text differs, and onStartLive sends the
        // blocked case to the subscription page.
        if (canStartWithoutPay()) {
            mBinding.startButton.setEnabled(true);
            mBinding.startButton.setText(R.string.beckoning_start);
        } else {
            mBinding.startButton.setEnabled(true);
            mBinding.startButton.setText(R.string.beckoning_come_soon);
        }
    }

    private void reportStayTime() {
        // Only visits longer than 3 seconds are tracked, measured from lastResumeTime set in
        // onFragmentVisible.
        if (System.currentTimeMillis() - lastResumeTime > 3000L) {
            StatsTracker.getInstance().track("living_page_stay_time");
        }
    }

    /**
     * These view callbacks are left as no-ops; the screen shows no loading, empty or error state.
     */
    @Override
    public void showLoadingState() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showErrorState() {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onMessageEvent(String msg) {
        // Stops the preview first so refreshHeartbeatViews starts it again against the view, or
        // falls back to the avatar if permission is missing.
        if (TextUtils.equals("HEART_BEAT_PERMISSION", msg)) {
            ZegoHelper.getInstance().stopPreview();
            refreshHeartbeatViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHeartbeatViews();
    }

    private void showErrorToast() {
        Toast toast = ToastUtil.makeText(SocialApplication.getContext(), SocialApplication.getContext().getString(R.string.something_wrong), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void updateCountText(int count) {
        // The count is formatted into the template, then its first occurrence is found so only
        // those digits get the larger size; e.g. 857 enlarges just "857".
        String template = AppUtils2.getString(R.string.beckoning_popular_count, count);
        String number = String.valueOf(count);
        int index = template.indexOf(number);
        SpannableStringBuilder spannable = new SpannableStringBuilder(template);
        // The true flag makes 18 a dip size, so it scales with screen density.
        spannable.setSpan(new AbsoluteSizeSpan(18, true),
                index,
                index + number.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Both gradient ends are the same color, so the span paints the whole text in one color.
        GradientSpan span = new GradientSpan(Color.parseColor("#FFD050"), Color.parseColor("#FFD050"));

        spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.countText.setText(spannable);
    }
}
