/*
 * Runs the home message tab: a conversation list, a rotating banner pager fed by a server list, an
 * optional native ad slot, a rewarded-video coin entry and an active-user grid filled by the
 * presenter. initViews wires listeners. Once the conversation view reports it is bound, it
 * inflates the banner and requests banner data. A successful non-empty response rebuilds the
 * indicator dots and restarts a 4-second auto-scroll timer. Rewarded-video state flows from
 * requestVideoStatus to onVideoStatusLoaded, which sets videoRewardAvailable, registers
 * coinAdListener once and loads the ad. A granted reward then calls requestVideoReward, which
 * shows a reward dialog. onShow and onHide toggle the views and animations that depend on
 * visibility, and onDestroyView unregisters the ad callbacks.
 */
package com.garvitor.live.ui.message;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.model.HighLight;
import com.cloud.im.IMManager;
import com.cloud.im.store.dao.IMUserCache;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.newmsg.ConversationItem;
import com.cloud.im.util.ImLog;
import com.cloud.im.util.Checks;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdInstance;
import com.garvitor.live.ads.AdLimitLayout;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.NativeAdWrapper;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.BannerItem;
import com.garvitor.live.api.model.GiftItem;
import com.garvitor.live.api.model.VideoRewardResponse;
import com.garvitor.live.api.model.VideoStatusResponse;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.BannerBinding;
import com.garvitor.live.databinding.FragmentMessageBinding;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.ui.adsgetcoin.NineLuckyPanelActivity;
import com.garvitor.live.ui.audio.adapter.VoiceBannerAdapter;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.ui.factmatch.FactMatchActivity;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.message.adapter.MatchListAdapter;
import com.garvitor.live.ui.message.contract.MessagePresenter;
import com.garvitor.live.ui.message.contract.MessageView;
import com.garvitor.live.ui.message.dialog.RewardDialog;
import com.garvitor.live.ui.message.presenter.MessagePresenterImpl;
import com.garvitor.live.ui.rank.RankActivity;
import com.garvitor.live.utils.ActivityUtil;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.utils.lifecycle.ActivityStack;
import com.garvitor.live.widget.ChatRouter;
import com.garvitor.live.widget.CustomGridLayoutManager;
import com.garvitor.live.R;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页消息列表内容Fragment
 */
public class MessageHomeFragment extends BaseFragment2<FragmentMessageBinding, MessagePresenter, MessageView>
        implements MessageView {

    /**
     * Subscription for the one-shot banner list request; both the success and the error handler
     * dispose it once the response arrives.
     */
    private Disposable bannerDisposable;

    /**
     * Inflated in initBanner, which runs only from the conversation view's bind callback, so every
     * banner method assumes that callback has already fired.
     */
    private BannerBinding bannerBinding;

    private VoiceBannerAdapter bannerAdapter;

    /**
     * Shared by the adapter, the indicator dots and auto-scroll; each successful non-empty load
     * replaces it with the server's list, so size checks elsewhere read the latest response.
     */
    private List<BannerItem> bannerItems = new ArrayList<>();

    /**
     * Created lazily on the first non-empty active-user list, then reused for every later list.
     */
    private MatchListAdapter matchAdapter;

    /**
     * Spins the refresh icon while active users load; stopRotateAnimation cancels it and sets it
     * back to null.
     */
    private ValueAnimator rotateAnimator;

    /**
     * Interval subscription that drives banner auto-scroll; disposePoll clears it before a new one
     * starts and on destroy, so at most one timer ticks.
     */
    private Disposable pollDisposable;

    /**
     * Kept so stopPulseAnimation can cancel the fast-match pulse started in startPulseAnimation.
     */
    private ValueAnimator pulseAnimator;

    /**
     * Registered on the native ad unit in setupAdLimit and removed in onDestroyView.
     */
    private AdManager.AdCallback adLimitListener;

    /**
     * Registered on the rewarded-video unit by initCoinAdListener, which onVideoStatusLoaded calls
     * at most once per fragment while this is null.
     */
    private AdManager.AdCallback coinAdListener;

    /**
     * Set once a native ad view is placed, so showAdBanner does not take another cached ad;
     * adLimitListener.onLoaded resets it when a fresh ad arrives.
     */
    private boolean adShown;

    /**
     * Last native ad taken from the provider; onDestroyView passes it to destroyNativeAd.
     */
    private AdInstance adCallback;

    /**
     * Notification prompt built in onRequestCoinPopup; the quick-call guide dismisses it when the
     * guide appears, so the two never overlap.
     */
    private BottomConfirmDialog matchDialog;

    /**
     * Set when the quick-call guide is shown; onRequestCoinPopup then hides the notification tip
     * and skips its dialog.
     */
    private boolean guideShown;

    /**
     * Result of the last video status check (ads enabled and plays below the limit); cleared when
     * a reward response reports no videos left, which makes maybeShowCoinTip return early.
     */
    private boolean videoRewardAvailable;

    /**
     * Set just before a rewarded ad is shown and cleared on the first grant, so only a reward from
     * this fragment's own show asks the server for coins.
     */
    private boolean pendingCoinTip = false;

    /**
     * Wired as the OK button of the user-match intro dialog: opens fact match with true, logs the
     * continue event and dismisses.
     */
    private void onFactMatchContinueClick(BottomConfirmDialog dialog, View view) {
        FactMatchActivity.open(activity, true);
        MobclickAgent.onEvent(activity, "chat_usermatch_popup_continue");
        dialog.dismiss();
    }

    /**
     * Removes the listeners, cancels and clears the field, so a second stop or a following start
     * finds nothing left to cancel.
     */
    private void stopRotateAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.removeAllUpdateListeners();
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    /**
     * Turns the notify-dialog setting off, so onRequestCoinPopup stops building this dialog on
     * later calls.
     */
    private void onWaitCancelClick(View view) {
        AppSettings.getInstance().setNotifyDialog(false);
        matchDialog.dismiss();
    }

    /**
     * Confirm hides the tip bar, turns the dialog setting off and opens the system notification
     * settings.
     */
    private void onWaitConfirmClick(View view) {
        ((FragmentMessageBinding) binding).notifyTipLayout.setVisibility(View.GONE);
        AppSettings.getInstance().setNotifyDialog(false);
        matchDialog.dismiss();
        ActivityUtil.openNotificationSettings(getActivity());
    }

    /**
     * Consumes the touch only when a panel was open and got closed; otherwise the touch passes
     * through.
     */
    private boolean onBottomTouch(View view, MotionEvent event) {
        return closeTopPanel();
    }

    /**
     * Opens notification settings and hides the tip but leaves the notify time as it was, so the
     * tip returns on the next onRequestCoinPopup if notifications are still off and 72 hours have
     * passed.
     */
    private void onCloseTipClick(View view) {
        ActivityUtil.openNotificationSettings(getActivity());
        ((FragmentMessageBinding) binding).notifyTipLayout.setVisibility(View.GONE);
    }

    /**
     * Records the current time as the notify time, which restarts the 72-hour window checked in
     * onRequestCoinPopup.
     */
    private void onSnoozeTipClick(View view) {
        ((FragmentMessageBinding) binding).notifyTipLayout.setVisibility(View.GONE);
        AppSettings.getInstance().setNotifyTime(System.currentTimeMillis());
    }

    /**
     * 关闭顶部面板
     */
    public boolean closeTopPanel() {
        // Returns true only when a panel was showing and has just been hidden; the touch handlers
        // and item clicks use that result to swallow the event.
        if (binding != null && binding.conversationView != null) {
            boolean isShowing = binding.conversationView.isPanelShowing();
            if (isShowing) {
                binding.conversationView.hidePanel();
                return true;
            }
        }
        return false;
    }

    /**
     * Only a successful response with data replaces the list and redraws; on any other response
     * the previous banners stay on screen. The disposable is released in both cases.
     */
    private void onBannerListLoaded(ApiResponse response) throws Exception {
        if (ApiResultChecker.isSuccess(response) && response.getData() != null) {
            bannerItems.clear();
            bannerItems = (List<BannerItem>) response.getData();
            updateBannerView();
        }
        RxUtils.dispose(bannerDisposable);
    }

    /**
     * A failed request is only logged; the pager keeps whatever it already showed.
     */
    private void onBannerListError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.dispose(bannerDisposable);
    }

    /**
     * The arguments bundle is empty; the fragment reads all its state from settings and the
     * server.
     */
    public static MessageHomeFragment newInstance() {
        Bundle args = new Bundle();
        MessageHomeFragment fragment = new MessageHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests video status only when every gate passes. It stops for user type 5, while ads are
     * not ready and without an activity. A VIP proceeds only when the VIP IM setting equals 1, and
     * a non-VIP stops when the config show mode is 1. It also stops when a rewarded ad is already
     * loaded, leaving videoRewardAvailable at its previous value.
     */
    private void requestVideoStatus() {
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            return;
        }
        if (!HomeActivity.adsReady) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (AppSettings.getInstance().getUserInfo().getVipStatus() == 1) {
            long showAds = AppSettings.getInstance().getVipShowImRv();
            if (showAds != 1) {
                return;
            }
        } else {
            long showAds = AppSettings.getInstance().getConfigInfo().getShowMode();
            if (showAds == 1) {
                return;
            }
        }
        if (AdManager.getProvider(activity).isRewardedReady(AdUnitIds.imRewardVideo)) {
            return;
        }
        // Each request carries a fresh random UUID and the current time. Errors are only printed,
        // so the video entry keeps its current state.
        ServiceFactory.getServerService().videoStatus(
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onVideoStatusLoaded(response),
                        Throwable::printStackTrace);
    }

    /**
     * Logs the click first. When offline it shows a toast instead of opening the banner URL
     * through ChatRouter.
     */
    private void onBannerItemClick(View view, BannerItem banner, int position) {
        MobclickAgent.onEvent(SocialApplication.getApp(), "live_banner_click");
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.showToast(1000);
            return;
        }
        ChatRouter.open(activity, banner.getUrl());
    }

    /**
     * Called when the ad limit layout closes; the fresh load ends in adLimitListener.onLoaded,
     * which puts the new ad in place.
     */
    private void onAdLimitClose() {
        AdManager.getProvider(activity).loadNativeAd(AdUnitIds.imNative);
    }

    /**
     * The subscription is stored so that onBannerListLoaded and onBannerListError can dispose it
     * when the single response arrives.
     */
    private void loadBanners() {
        bannerDisposable = ServiceFactory.getServerService().bannerList(7,
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onBannerListLoaded(response),
                        throwable ->
                                onBannerListError(throwable));
    }

    /**
     * Asks the server to credit the reward after the ad reports a grant; the answer goes to
     * onVideoRewardLoaded on the main thread.
     */
    private void requestVideoReward() {
        ServiceFactory.getServerService().videoReward(
                        UUID.randomUUID().toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onVideoRewardLoaded(response),
                        Throwable::printStackTrace);
    }

    /**
     * Wired as the OK button of the smart-match intro dialog in onStartMatchClick: opens fact
     * match with false, logs and dismisses.
     */
    private void onFactMatchCancelClick(BottomConfirmDialog dialog, View view) {
        FactMatchActivity.open(activity, false);
        MobclickAgent.onEvent(activity, "match_popup_continue");
        dialog.dismiss();
    }

    /**
     * Both fast-match views share one visibility. Showing starts the pulse and logs two analytics
     * events; since onShow calls this on every show, the events repeat on each visible show.
     */
    private void setFastMatchVisible(boolean visible) {
        ((FragmentMessageBinding) binding).fastMatchPulse
                .setVisibility(visible ? View.VISIBLE : View.GONE);
        ((FragmentMessageBinding) binding).fastMatchButton
                .setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            startPulseAnimation();
            MobclickAgent.onEvent(activity, "user_chat_fastmatch_show");
            EventTracker.getInstance().logEvent("user_chat_fastmatch_show");
        } else {
            stopPulseAnimation();
        }
    }

    /**
     * An empty list hides the pager and tells the conversation view the banner is hidden.
     * Otherwise it refreshes the adapter, rebuilds the dots and restarts the auto-scroll timer.
     */
    private void updateBannerView() {
        if (bannerItems.size() > 0) {
            bannerBinding.bannerPager.setVisibility(View.VISIBLE);
            ((FragmentMessageBinding) binding).conversationView.setBannerHidden(false);
            bannerAdapter.refresh(getActivity(), bannerItems);
            refreshBannerIndicators();

            // One banner hides the dots and disables swiping; two or more show both. The timer
            // still starts for one banner, but scrollToNextBanner does nothing then.
            if (bannerItems == null || bannerItems.size() < 2) {
                bannerBinding.indicatorLayout.setVisibility(View.GONE);
                bannerBinding.bannerPager.setScroll(false);
            } else {
                bannerBinding.indicatorLayout.setVisibility(View.VISIBLE);
                bannerBinding.bannerPager.setScroll(true);
            }
            startAutoScroll();
        } else {
            bannerBinding.bannerPager.setVisibility(View.GONE);
            ((FragmentMessageBinding) binding).conversationView.setBannerHidden(true);
        }
    }

    /**
     * Posts FINISH_LIVE on EventBus before anything else. The first click shows an intro dialog,
     * whose cancel only logs and dismisses; every later click opens fact match directly with
     * false.
     */
    private void onStartMatchClick(View view) {
        EventBus.getDefault().post("FINISH_LIVE");
        if (!AppSettings.getInstance().isMatchDialogShown()) {
            final BottomConfirmDialog dialog = BottomConfirmDialog.newInstance(
                    getChildFragmentManager(),
                    true,
                    true,
                    getString(R.string.im_smart_concert),
                    getString(R.string.im_smart_concert_tip),
                    getString(2131886454),
                    getString(R.string.cancel));

            dialog.build();
            MobclickAgent.onEvent(activity, "match_popup_show");
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(activity, "match_popup_cancel");
                    dialog.dismiss();
                }
            });
            dialog.setOkListener(view1 -> onFactMatchCancelClick(dialog, view1));
            // The flag is saved as soon as the dialog is built, not when it is confirmed, so the
            // intro appears at most once even if it is cancelled.
            AppSettings.getInstance().setMatchDialogShown(true);
        } else {
            FactMatchActivity.open(activity, false);
        }
    }

    /**
     * Places a cached native ad in the conversation view's ad layout after the skip, readiness,
     * activity, VIP and binding gates. When an ad is already shown or none is cached, it requests
     * a load instead. With setupAdLimit's callback registered, that load clears adShown and comes
     * back here, so the call can swap in a fresh ad.
     */
    private void showAdBanner() {
        if (AdManager.shouldSkipAds()) {
            return;
        }
        if (!HomeActivity.adsReady) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (isVipUser()) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (isVipUser()) {
            return;
        }
        if (binding == null) {
            return;
        }
        if (binding.conversationView.getAdLayout() == null) {
            return;
        }
        if (!adShown && AdManager.getProvider(activity).hasNativeAd(AdUnitIds.imNative)) {
            adCallback = AdManager.getProvider(activity).takeNativeAd(AdUnitIds.imNative);
            if (adCallback instanceof NativeAdWrapper) {
                binding.conversationView.getAdLayout().setVisibility(View.VISIBLE);
                // Finding the container by frame_ad_container lets this method and setupAdLimit
                // share one AdLimitLayout; it is created here only when setupAdLimit did not
                // create it.
                View v = binding.conversationView.getAdLayout().findViewById(R.id.frame_ad_container);
                FrameLayout limitLayout;
                if (v instanceof AdLimitLayout) {
                    limitLayout = (AdLimitLayout) v;
                } else {
                    limitLayout = new AdLimitLayout(activity);
                    limitLayout.setId(R.id.frame_ad_container);
                    binding.conversationView.getAdLayout().addView(
                            limitLayout,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Clears the container first, so it holds only the newest ad view.
                limitLayout.removeAllViews();
                limitLayout.addView(((NativeAdWrapper) adCallback).view);
                binding.conversationView.getAdLayout().setVisibility(View.VISIBLE);
                adShown = true;
            }
        } else {
            AdManager.getProvider(activity).loadNativeAd(AdUnitIds.imNative);
        }
    }

    /**
     * Shows the guide only while the fragment is not hidden, the binding exists and the quick-call
     * button is visible; other calls return without effect.
     */
    private void showQuickCallGuide() {
        if (hidden) {
            return;
        }
        if (binding == null) {
            return;
        }
        if (binding.quickCallButton.getVisibility() != View.VISIBLE) {
            return;
        }
        com.app.hubert.guide.core.Builder builder = com.app.hubert.guide.NewbieGuide.with(this);
        builder.setLabel("quick_call");
        builder.setShowCounts(1);
        builder.alwaysShow(true);

        com.app.hubert.guide.model.GuidePage page = com.app.hubert.guide.model.GuidePage.newInstance();
        page.addHighLight(binding.quickCallButton,
                HighLight.Shape.ROUND_RECTANGLE, 5, DensityUtil.dp2px(10), null);
        page.setLayoutRes(R.layout.view_guide_quick_call);
        builder.addGuidePage(page);
        builder.setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
            @Override
            public void onShowed(com.app.hubert.guide.core.Controller mGuideController) {
                // Marks the guide as shown and closes the notification dialog, so the prompt does
                // not sit on top of the guide.
                guideShown = true;
                if (matchDialog != null && matchDialog.isShowing()) {
                    matchDialog.dismiss();
                }
            }

            @Override
            public void onRemoved(com.app.hubert.guide.core.Controller mGuideController) {
                // When the guide is removed, the host HomeActivity is asked to post the next guide
                // event; other hosts get nothing.
                FragmentActivity act = getActivity();
                if (act instanceof HomeActivity) {
                    ((HomeActivity) act).postGuideEvent("EVENT_GUIDE_LIVE_REPORT");
                }
            }
        });
        builder.show();
    }

    /**
     * Inflates the banner detached, hidden until data arrives, and attaches it to the conversation
     * view's banner layout. It must run after the view binds, because that layout belongs to the
     * conversation view.
     */
    private void initBanner() {
        bannerBinding = BannerBinding.inflate(getLayoutInflater(), null, false);
        bannerBinding.bannerPager.setVisibility(View.GONE);
        bannerAdapter = new VoiceBannerAdapter();
        bannerBinding.bannerPager.setAdapter(bannerAdapter);
        // Requests a middle page; positions are mapped back to banners by modulo in onPageSelected
        // and refreshBannerIndicators.
        bannerBinding.bannerPager.setCurrentItem(Integer.MAX_VALUE / 2);
        bannerBinding.bannerPager.setClipChildren(false);
        bannerAdapter.setItemClickListener((view, banner,
                                            position) -> onBannerItemClick(view, banner, position));
        bannerBinding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page to a dot, e.g. with 3 banners page 7 highlights dot 1; the size
                // check keeps the modulo from dividing by zero.
                if (bannerItems.size() > 0) {
                    updateIndicators(position % bannerItems.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With no banner layout the banner is inflated and loaded but never attached.
        if (binding.conversationView.getBannerLayout() != null) {
            binding.conversationView.getBannerLayout().addView(bannerBinding.getRoot(),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Rebuilds one dot per banner. The dot at currentItem % size takes wrap-content size from its
     * drawable; the others are 4 dp squares, and every dot gets a 4 dp right margin. It is called
     * only with a non-empty list, so the modulo is defined.
     */
    private void refreshBannerIndicators() {
        bannerBinding.indicatorLayout.removeAllViews();
        int size = bannerItems.size();
        int currentItem = bannerBinding.bannerPager.getCurrentItem();
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(getActivity());
            int dp = DensityUtil.dp2px(4);
            view.setBackgroundResource(R.drawable.shape_banner_indi);
            LinearLayout.LayoutParams params;
            if (currentItem % size == i) {
                // 选中
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams
                                .WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(dp, dp);
            }
            params.rightMargin = dp;
            // 设置params给小圆点
            bannerBinding.indicatorLayout.addView(view, params);
            view.setSelected(currentItem % size == i);
        }
    }

    /**
     * Applies the animated angle to the refresh icon on each frame.
     */
    private void onRotateUpdate(ValueAnimator animation) {
        float angle = (float) animation.getAnimatedValue();
        binding.activeUserLayout.refreshIcon.setRotation(angle);
    }

    /**
     * Configures the shared AdLimitLayout from settings: the whole-click limit action, the show
     * rate and a listener that reloads on close. It then registers adLimitListener, even when the
     * conversation view has no ad layout.
     */
    private void setupAdLimit() {
        if (AdManager.shouldSkipAds()) {
            return;
        }
        if (!HomeActivity.adsReady) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (isVipUser()) {
            return;
        }
        if (binding.conversationView.getAdLayout() != null) {
            View v = binding.conversationView.getAdLayout().findViewById(R.id.frame_ad_container);
            AdLimitLayout limitLayout;
            if (v instanceof AdLimitLayout) {
                limitLayout = (AdLimitLayout) v;
            } else {
                limitLayout = new AdLimitLayout(activity);
                limitLayout.setId(R.id.frame_ad_container);
                binding.conversationView.getAdLayout().addView(
                        limitLayout,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Both settings are stored as long and narrowed to int here.
            limitLayout.setLimitAction((int) AppSettings.getInstance().getAdNativeImWholeClickable());
            limitLayout.setShowRate((int) AppSettings.getInstance().getAdNativeImRate());
            limitLayout.setLimitListener(() -> onAdLimitClose());
        }
        adLimitListener = new AdManager.AdCallback() {
            @Override
            public void onLoaded() {
                // A fresh ad resets adShown, so showAdBanner may replace the current view; if none
                // is cached yet, it asks for another load.
                super.onLoaded();
                adShown = false;
                if (AdManager.getProvider(activity).hasNativeAd(AdUnitIds.imNative)) {
                    showAdBanner();
                } else {
                    AdManager.getProvider(activity).loadNativeAd(AdUnitIds.imNative);
                }
            }

            @Override
            public void onResult(boolean finished) {
                super.onResult(finished);
                if (finished) {
                    showAdBanner();
                }
            }
        };
        AdManager.getProvider(activity).addCallback(AdUnitIds.imNative, adLimitListener);
    }

    /**
     * One pulse cycle scales X from 1 to 1.1, scales Y from 1 to 1.3 and fades alpha from 0.5 to 0
     * over 1000 ms. It repeats from the start forever until stopPulseAnimation cancels it.
     */
    private void startPulseAnimation() {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX",
                1f, 1.1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY",
                1f, 1.3f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha",
                0.5f, 0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                (Object) binding.fastMatchPulse, scaleX, scaleY, alpha)
                .setDuration(1000);
        pulseAnimator = objectAnimator;
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.start();
    }

    /**
     * Each timer tick advances the pager by one page.
     */
    private void onAutoScrollTick(Long tick) throws Exception {
        scrollToNextBanner();
    }

    /**
     * Builds the rewarded-video callback. A grant requests the server reward only when
     * pendingCoinTip was set by onVideoAdClick, then clears it. A finished result with rewards
     * available shows the entry and a top tip; any other result hides the entry.
     */
    private void initCoinAdListener() {
        coinAdListener = new AdManager.AdCallback() {
            @Override
            public void onRewardGranted(boolean granted) {
                if (pendingCoinTip) {
                    requestVideoReward();
                    pendingCoinTip = false;
                }
            }

            @Override
            public void onResult(boolean finished) {
                if (finished && binding != null && videoRewardAvailable && getContext() != null) {
                    ((FragmentMessageBinding) binding).conversationView.setVideoEntryHidden(false);
                    // The range runs from the configured minimum to a fixed 500, e.g. minimum 50
                    // gives "50-500", which fills the free_gold string.
                    String range = String.format(java.util.Locale.US, "%d-%d",
                            AppSettings.getInstance().getConfigInfo().getVideoCoinMin(), 500);
                    View tipView = ToastUtils.showTopTip(
                            true,
                            getString(R.string.reward_tip_content),
                            String.format(java.util.Locale.US,
                                    getString(R.string.free_gold), range),
                            R.drawable.icon_video_coin,
                            4000,
                            this::onTipClick
                    );

                    // Restyles the returned tip view: blue text, 10 dp icon padding and a visible
                    // background. Each part is null-checked because the layout comes from
                    // ToastUtils.
                    if (tipView != null) {
                        TextView tvContent = tipView.findViewById(R.id.tv_content);
                        ImageView imgIcon = tipView.findViewById(R.id.img_icon);
                        ImageView imgBg = tipView.findViewById(R.id.img_bg);

                        if (tvContent != null) {
                            tvContent.setTextColor(Color.parseColor("#2476FF"));
                        }
                        if (imgIcon != null) {
                            int padding = DensityUtil.dp2px(10);
                            imgIcon.setPadding(padding, padding, padding, padding);
                        }
                        if (imgBg != null) {
                            imgBg.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (binding != null) {
                    ((FragmentMessageBinding) binding).conversationView.setVideoEntryHidden(true);
                }
            }

            private void onTipClick(View view) {
                onVideoAdClick();
            }
        };
        AdManager.getProvider(activity).addCallback(AdUnitIds.imRewardVideo, coinAdListener);
    }

    /**
     * Returns false when user info is null; otherwise true only for VIP status 1. Several other
     * methods call getUserInfo directly without this null check.
     */
    private boolean isVipUser() {
        if (Checks.isNull(AppSettings.getInstance().getUserInfo())) {
            return false;
        }
        return AppSettings.getInstance().getUserInfo().getVipStatus() == 1;
    }

    /**
     * Sets availability from the response: ads enabled and plays below the limit, e.g. 2 of 5 is
     * true and 5 of 5 is false. When available, it shows the entry if an ad is ready, or hides it
     * and starts loading. When not available, the entry keeps its previous state.
     */
    private void onVideoStatusLoaded(ApiResponse response) throws Exception {
        if (response == null) {
            return;
        }
        VideoStatusResponse status = (VideoStatusResponse) response.getData();
        if (status == null) {
            return;
        }
        videoRewardAvailable = status.getEnableAd() == 1 && status.getPlayCount() < status.getWatchLimit();
        if (videoRewardAvailable) {
            if (coinAdListener == null) {
                initCoinAdListener();
            }
            if (AdManager.getProvider(activity).isRewardedReady(AdUnitIds.imRewardVideo)) {
                if (binding != null) {
                    ((FragmentMessageBinding) binding).conversationView.setVideoEntryHidden(false);
                }
            } else {
                if (binding != null) {
                    ((FragmentMessageBinding) binding).conversationView.setVideoEntryHidden(true);
                }
                AdManager.getProvider(activity).loadRewardedAd(AdUnitIds.imRewardVideo);
            }
        }
    }

    /**
     * Only preloads the rewarded ad: it returns when rewards are unavailable or an ad is already
     * ready, and skips the load when the binding is gone.
     */
    private void maybeShowCoinTip() {
        if (!videoRewardAvailable) {
            return;
        }
        if (AdManager.getProvider(activity).isRewardedReady(AdUnitIds.imRewardVideo)) {
            return;
        }
        if (binding != null) {
            AdManager.getProvider(activity).loadRewardedAd(AdUnitIds.imRewardVideo);
        }
    }

    /**
     * Stops any running animator first so only one drives the icon. The angle runs 0 to 360 over 1
     * s and repeats in REVERSE, so the icon swings back and forth linearly.
     */
    private void startRotateAnimation() {
        stopRotateAnimation();
        rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
        rotateAnimator.addUpdateListener(animation -> onRotateUpdate(animation));
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    /**
     * The first tick comes after 4 s, then one every 4 s. Ticks are observed on the main thread
     * because they move the pager.
     */
    private void startAutoScroll() {
        disposePoll();
        pollDisposable = Observable.interval(4, 4, java.util
                        .concurrent.TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onAutoScrollTick(tick),
                        throwable -> throwable.printStackTrace());
    }

    /**
     * Advances by one page and wraps to 0 at the adapter count, e.g. with count 5, page 4 goes to
     * 0. It does nothing before the adapter exists or with fewer than two banners.
     */
    private void scrollToNextBanner() {
        if (bannerAdapter == null) {
            return;
        }
        if (bannerItems.size() <= 0 || bannerItems.size() <= 1) {
            return;
        }
        int nextItem = bannerBinding.bannerPager.getCurrentItem() + 1;
        if (nextItem >= bannerAdapter.getCount()) {
            nextItem = 0;
        }
        bannerBinding.bannerPager.setCurrentItem(nextItem);
    }

    private boolean onTopTouch(View view, MotionEvent event) {
        return closeTopPanel();
    }

    /**
     * Dispatches the conversation view's action strings; unknown actions are ignored.
     */
    private void onMessageItemAction(View view, String act, ConversationItem
            item, int position) {
        switch (act) {
            case "ACTION_CLICK_VIDEO":
                onVideoAdClick();
                break;
            case "ACTION_CLICK_DELETE":
                binding.conversationView.delete(item);
                break;
            case "ACTION_CLICK_ITEM":
                // A tap while a panel is open only closes the panel and does not open the chat.
                if (closeTopPanel()) {
                    break;
                }
                // The chat opens only for users in IMUserCache; a missing user is logged and the
                // tap does nothing else.
                ImMessage user = IMUserCache.getInstance().getUser(item.userId);
                if (user != null) {
                    IMChatActivity.start(getActivity(), item.userId, user);
                } else {
                    ImLog.error("chat", "invalid user(user is null)");
                }
                break;
            // Toggles the pin flag on the item before telling the view. Pinning scrolls to the top
            // so the pinned row can be seen.
            case "ACTION_CLICK_TOP":
                closeTopPanel();
                if (item.top) {
                    item.top = false;
                    ((FragmentMessageBinding) binding).conversationView.cancelTop(item);
                } else {
                    item.top = true;
                    ((FragmentMessageBinding) binding).conversationView.setTop(item);
                    ((FragmentMessageBinding) binding).scrollView.scrollTo(0, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * When an ad is ready, pendingCoinTip is set before the ad is shown so the grant callback asks
     * for coins. The entry is hidden in both cases. Without a ready ad it starts a preload and
     * shows the no_video toast.
     */
    private void onVideoAdClick() {
        if (activity == null || binding == null) {
            return;
        }
        if (AdManager.getProvider(activity).isRewardedReady(AdUnitIds.imRewardVideo)) {
            pendingCoinTip = true;
            AdManager.getProvider(activity).showRewardedAd(AdUnitIds.imRewardVideo);
            ((FragmentMessageBinding) binding).conversationView.setVideoEntryHidden(true);
        } else {
            ((FragmentMessageBinding) binding).conversationView.setVideoEntryHidden(true);
            maybeShowCoinTip();
            ToastUtil.makeText(SocialApplication.getAppContext(),
                    getString(R.string.no_video), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the awarded coins in the reward dialog with rank 0. A null response or data leaves all
     * state unchanged.
     */
    private void onVideoRewardLoaded(ApiResponse response) throws Exception {
        if (response == null || response.getData() == null) {
            return;
        }
        VideoRewardResponse reward = (VideoRewardResponse) response.getData();
        showRankDialog(reward.getAward(), 0);
        // Videos left preload the next one. Otherwise the flag is cleared, so later tip and
        // load calls return early.
        if (reward.getLeftCount() > 0) {
            maybeShowCoinTip();
        } else {
            videoRewardAvailable = false;
        }
    }

    /**
     * Stops the spinning refresh icon one second after the presenter finishes loading.
     */
    @Override
    public void onLoadingFinished() {
        ((FragmentMessageBinding) binding).activeUserLayout.refreshButton.postDelayed(() -> stopRotateAnimation(),
                1000);
    }

    /**
     * Cancel of the user-match intro dialog only logs and dismisses.
     */
    private void onUserMatchCancelClick(BottomConfirmDialog dialog, View view) {
        MobclickAgent.onEvent(activity, "chat_usermatch_popup_cancel");
        dialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Wires the click and touch handlers and loads active users. It sets the lucky icon, rank
     * entry and online count, and starts ad work when ads are ready. Banner setup waits for the
     * conversation view's bind callback.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews(View rootView) {
        ((FragmentMessageBinding) binding).quickCallButton.setOnClickListener(view -> onStartMatchClick(view));
        ((FragmentMessageBinding) binding).conversationView.setItemClickCallback((view, action, item, position
        ) -> onMessageItemAction(view, action, item, position));
        ((FragmentMessageBinding) binding).topArea.setOnTouchListener((v, event) -> onTopTouch(v, event));
        ((FragmentMessageBinding) binding).bottomArea.setOnTouchListener((v, event) -> onBottomTouch(v, event));
        this.refreshActiveUsers();
        ((FragmentMessageBinding) binding).activeUserLayout.refreshButton.setOnClickListener(view -> onRefreshClick(view));
        // The lucky icon is shown only to non-VIP users in show mode 2; onShow repeats this check
        // on every show.
        if (!isVipUser() && AppSettings.getInstance().getConfigInfo().getShowMode() == 2) {
            ImageLoader.loadSvga("lucky_icon.svga", ((FragmentMessageBinding) binding).luckyIcon);
            ((FragmentMessageBinding) binding).luckyIcon.setVisibility(View.VISIBLE);
            ((FragmentMessageBinding) binding).luckyIcon.setOnClickListener(view -> onLuckyClick(view));
        } else {
            ((FragmentMessageBinding) binding).luckyIcon.setVisibility(View.GONE);
        }
        // && binds tighter than ||, so user type 3 shows the rank entry whatever the VIP status or
        // mode, while user type 1 also needs VIP status and show mode 2.
        if (isVipUser() && AppSettings.getInstance().getConfigInfo().getShowMode() == 2 && AppSettings.getInstance().getUserInfo().getUserType() == 1 || AppSettings.getInstance().getUserInfo().getUserType() == 3) {
            ((FragmentMessageBinding) binding).rankEntry.setVisibility(View.VISIBLE);
            ((FragmentMessageBinding) binding).rankEntry.setOnClickListener(view -> onRankClick(view));
        } else {
            ((FragmentMessageBinding) binding).rankEntry.setVisibility(View.GONE);
        }
        ((FragmentMessageBinding) binding).countText.setText(String
                .format(Locale.ENGLISH, String.valueOf(AppSettings.getInstance().getConfigInfo().getOnlineCount())));
        ((FragmentMessageBinding) binding).fastMatchButton
                .setOnClickListener(view -> onUserMatchClick(view));
        // Ad work starts here only when ads are ready; onShow runs the rewarded and native ad
        // steps again on each show.
        if (HomeActivity.adsReady) {
            requestVideoStatus();
            setupAdLimit();
        }
        ((FragmentMessageBinding) binding).conversationView.setBindCallback(() -> initBannerAndLoad());
    }

    /**
     * Logs the click events. The first click shows an intro dialog, and the flag is saved as soon
     * as the dialog is built; every later click opens fact match directly with true.
     */
    private void onUserMatchClick(View view) {
        MobclickAgent.onEvent(activity, "chat_usermatch_click");
        MobclickAgent.onEvent(activity,
                "user_match_fast_match_click");
        EventTracker.getInstance().logEvent("user_match_fast_match_click");
        if (!AppSettings.getInstance().isUserMatchDialogShown()) {
            MobclickAgent.onEvent(activity, "chat_usermatch_popup_show");
            final BottomConfirmDialog dialog = BottomConfirmDialog.newInstance(
                    getChildFragmentManager(),
                    true,
                    true,
                    getString(R.string.im_user_match),
                    getString(R.string.im_user_match_tip),
                    getString(R.string.im_user_match_tip_btn),
                    getString(R.string.cancel));
            dialog.build();
            dialog.setCancelListener(view1 -> onUserMatchCancelClick(dialog, view1));
            dialog.setOkListener(view12 -> onFactMatchContinueClick(dialog, view12));
            AppSettings.getInstance().setUserMatchDialogShown(true);
        } else {
            FactMatchActivity.open(activity, true);
        }
    }

    /**
     * Unlike closeTopPanel, calls dismissPanels without checking whether a panel is showing and
     * returns nothing.
     */
    public void hideTopPanelPublic() {
        if (binding != null && binding.conversationView != null) {
            binding.conversationView.dismissPanels();
        }
    }

    /**
     * Opens the lucky panel only while an activity is attached.
     */
    private void onLuckyClick(View view) {
        if (activity != null) {
            NineLuckyPanelActivity.start(activity);
        }
    }

    /**
     * The banner is inflated before the request starts, so bannerBinding exists by the time the
     * response is handled.
     */
    private void initBannerAndLoad() {
        initBanner();
        loadBanners();
    }

    /**
     * Starts the spin before the request; onLoadingFinished stops it a second after loading ends.
     */
    private void onRefreshClick(View view) {
        MobclickAgent.onEvent(SocialApplication.getApp(), "active_user_refresh");
        startRotateAnimation();
        presenter.loadActiveUsers();
    }

    /**
     * Presenter callback for the active-user list; a null response or empty list leaves the
     * layout's visibility as it was.
     */
    @Override
    public void onGiftListLoaded(ApiResponse<ArrayList<GiftItem>> response) {
        if (response == null) {
            return;
        }
        ArrayList<GiftItem> list = response.getData();
        // A non-empty list shows the active user layout. The adapter and its 5-column grid are
        // created once and reused.
        if (list != null && list.size() > 0) {
            ((FragmentMessageBinding) binding).activeUserLayout.getRoot().setVisibility(View.VISIBLE);
            if (matchAdapter == null) {
                matchAdapter = new MatchListAdapter();
                ((FragmentMessageBinding) binding).activeUserLayout.userList
                        .setLayoutManager(new CustomGridLayoutManager(SocialApplication.getApp(), 5));
                matchAdapter.bindToRecyclerView(((FragmentMessageBinding) binding).activeUserLayout.userList);
            }
            matchAdapter.setNewData(list);
        }
    }

    /**
     * User type 5 logs the VJ event, and a VIP of any type other than 3 or 5 logs the VIP event;
     * everyone else logs nothing. The rank screen opens in every case.
     */
    private void onRankClick(View view) {
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            MobclickAgent.onEvent(SocialApplication.getApp(), "rank_im_vj");
        } else if (AppSettings.getInstance().getUserInfo().getUserType() != 5
                && AppSettings.getInstance().getUserInfo().getUserType() != 3
                && isVipUser()) {
            MobclickAgent.onEvent(SocialApplication.getApp(), "rank_im_vip");
        }
        RankActivity.start(getActivity());
    }

    /**
     * Returns after hiding the tip when notifications are enabled or the guide was shown.
     * Otherwise it builds the dialog when the setting is on and unread count exceeds the
     * threshold, e.g. threshold 3 with 5 unread. Separately it shows the tip bar when the last
     * snooze is older than 72 h.
     */
    public void onRequestCoinPopup() {
        if (ActivityUtil.isNotificationEnabled(getActivity()) || guideShown) {
            ((FragmentMessageBinding) binding).notifyTipLayout.setVisibility(View.GONE);
            return;
        }
        if (AppSettings.getInstance().isNotifyDialog() && IMManager.getInstance().getUnreadCount() > AppSettings.getInstance().getShowNotifyDialogUnreadCount()) {
            matchDialog = BottomConfirmDialog.newInstance(getChildFragmentManager(),
                    true,
                    false,
                    getString(R.string.im_notify_title),
                    getString(R.string.im_notify_content),
                    getString(2131886454),
                    getString(2131887955));
            matchDialog.build();
            matchDialog.setCancelListener(view1 -> onWaitCancelClick(view1));
            matchDialog.setOkListener(view1 -> onWaitConfirmClick(view1));
        }
        // 72 * 60 * 60 * 1000 is 259,200,000 ms, which fits in int arithmetic.
        if (System.currentTimeMillis() - AppSettings.getInstance().getNotifyTime() > 72 * 60 * 60 * 1000) {
            ((FragmentMessageBinding) binding).notifyTipLayout.setVisibility(View.VISIBLE);
            ((FragmentMessageBinding) binding).notifyTipLayout.setOnClickListener(view -> onCloseTipClick(view));
            ((FragmentMessageBinding) binding).notifyTipClose.setOnClickListener(view -> onSnoozeTipClick(view));
        }
    }

    /**
     * Adds nothing beyond the base class behavior.
     */
    @Override
    protected void onFirstShow() {
        super.onFirstShow();
    }

    /**
     * Releases the conversation view's resources when the binding is still present.
     */
    public void disposeBannerView() {
        if (binding != null && binding.conversationView != null) {
            binding.conversationView.release();
        }
    }

    /**
     * Resizes the existing dots in place to match the selected page, with the same sizing as
     * refreshBannerIndicators; it returns when no dots exist yet.
     */
    private void updateIndicators(int currentItem) {
        int childCount = bannerBinding.indicatorLayout.getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = bannerBinding.indicatorLayout.getChildAt(i);
            int dp = DensityUtil.dp2px(4);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (currentItem == i) {
                // 选中
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = dp;
                params.height = dp;
            }
            view.setLayoutParams(params);
            view.setSelected(currentItem == i);
        }
    }

    /**
     * Loads active users only for VIP users of type 1; for everyone else the grid is never
     * requested here.
     */
    @Override
    public void refreshActiveUsers() {
        if (AppSettings.getInstance().getUserInfo().getVipStatus() == 1 && AppSettings.getInstance().getUserInfo().getUserType() == 1) {
            presenter.loadActiveUsers();
        }
    }

    /**
     * Only the pulse stops on hide; the banner timer keeps ticking until onDestroy.
     */
    @Override
    protected void onHide() {
        super.onHide();
        stopPulseAnimation();
    }

    /**
     * Cancels but keeps the reference; startPulseAnimation replaces it on the next show.
     */
    private void stopPulseAnimation() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    /**
     * The base class uses this to create the presenter that loads active users.
     */
    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenterImpl();
    }

    /**
     * Re-evaluates the visibility-dependent views on every show, then reruns the rewarded preload
     * and native ad placement when ads are ready.
     */
    @Override
    protected void onShow() {
        super.onShow();
        // Fast match is shown only to VIP users who are not type 5, in show mode 2, with the
        // fact-match button setting at 1.
        if (isVipUser() && AppSettings.getInstance().getUserInfo().getUserType() != 5 && AppSettings.getInstance().getConfigInfo().getShowMode() == 2) {
            if (AppSettings.getInstance().getShowFactmatchBtn() == 1) {
                setFastMatchVisible(true);
            } else {
                setFastMatchVisible(false);
            }
        } else {
            setFastMatchVisible(false);
        }
        // The quick-call button is shown only to user type 5 in show mode 2, and that visibility
        // is what showQuickCallGuide checks.
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5 && AppSettings.getInstance().getConfigInfo().getShowMode() == 2) {
            ((FragmentMessageBinding) binding).quickCallButton.setVisibility(View.VISIBLE);
        } else {
            ((FragmentMessageBinding) binding).quickCallButton.setVisibility(View.GONE);
        }
        if (!isVipUser() && AppSettings.getInstance().getConfigInfo().getShowMode() == 2) {
            // Reloads the SVGA only when it is not already animating, so repeated shows do not
            // restart the animation.
            if (!((FragmentMessageBinding) binding).luckyIcon.isAnimating()) {
                ImageLoader.loadSvga("lucky_icon.svga", ((FragmentMessageBinding) binding).luckyIcon);
                ((FragmentMessageBinding) binding).luckyIcon.setVisibility(View.VISIBLE);
            }
        } else {
            ((FragmentMessageBinding) binding).luckyIcon.setVisibility(View.GONE);
        }
        if (HomeActivity.adsReady) {
            maybeShowCoinTip();
            showAdBanner();
        }
    }

    /**
     * Hands the presenter the activity field, which may be null before attach or after detach.
     */
    @Override
    public Context getHostContext() {
        return activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The auto-scroll timer is disposed here rather than in onDestroyView.
        disposePoll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the placed native ad and unregisters both ad callbacks, so the provider does
        // not call back into a dead view.
        AdManager.getProvider(activity).destroyNativeAd(AdUnitIds.imNative, adCallback);
        AdManager.getProvider(activity).removeCallback(AdUnitIds.imNative, adLimitListener);
        AdManager.getProvider(activity).removeCallback(AdUnitIds.imRewardVideo, coinAdListener);
    }

    /**
     * Disposes the timer and clears the field, so a second call does nothing.
     */
    private void disposePoll() {
        if (pollDisposable != null) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
    }

    /**
     * These three ad hooks are required by MessageView, and this fragment takes no action on them.
     */
    @Override
    public void onAdsShown() {

    }

    @Override
    public void onAdsDismissed() {

    }

    @Override
    public void onAdsHidden() {

    }

    /**
     * Refreshes one conversation for a positive id; ids of zero or below are ignored.
     */
    @Subscribe
    public void onIMConversationEvent(IMConversationEvent event) {
        if (binding.conversationView != null && event.conversationId > 0) {
            binding.conversationView.refreshConversation(event.conversationId);
        }
    }

    /**
     * Handles only the quick-call guide event and passes every other event to the base class.
     */
    @Override
    public void onMessageEvent(String event) {
        switch (event) {
            case "EVENT_GUIDE_QUICK_CALL":
                showQuickCallGuide();
                break;
            default:
                super.onMessageEvent(event);
                break;
        }
    }

    /**
     * Lets the host drive the show and hide logic directly, for example when switching tabs.
     */
    public void setUserVisible(boolean value) {
        if (value) {
            onShow();
        } else {
            onHide();
        }
    }

    private void showRankDialog(int coin, int myRank) {
        // Uses the top activity's support fragment manager, so the dialog appears over whatever
        // screen is on top, such as after an ad. It falls back to this fragment's manager when the
        // top activity is not an AppCompatActivity.
        Activity activity1 = ActivityStack.getInstance().getTopActivity();
        FragmentManager fm = null;
        if (activity1 instanceof AppCompatActivity) {
            fm = ((AppCompatActivity) activity1).getSupportFragmentManager();
        }
        if (fm == null) {
            fm = getFragmentManager();
        }
        RewardDialog dialog = RewardDialog.newInstance(fm, coin, myRank);
        dialog.showDialog();
        dialog.setOnConfirmListener(view -> dialog.dismiss());
    }
}
