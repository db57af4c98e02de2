/*
 * Drives the profile tab of the home screen. A presenter started from initViews and
 * refreshOnResume delivers the user record to onUserInfo, which fills the header, wallet and auth
 * views, stores the data in AppSettings and the shared MeInfo, and broadcasts string events over
 * EventBus. Three RxJava requests (banner list, announcement status, email submission) each keep
 * their Disposable in a field, and a four-second interval rotates the banner pager. Voice
 * playback, two chained first-run guides and a native ad slot share the binding, coordinated
 * through the voicePlaying, adAdded and guideController fields. Most taps reach onMenuClick, which
 * dispatches on the view id.
 */
package com.garvitor.live.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.IMManager;
import com.cloud.im.util.ImUserUtils;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdInstance;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.NativeAdWrapper;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.BannerItem;
import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.api.model.MessageStatus;
import com.garvitor.live.api.model.VideoCheckResponse;
import com.garvitor.live.api.model.VideoResponse;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.base.common.web.H5GameActivity;
import com.garvitor.live.base.common.web.WebViewActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.FragmentMeBinding;
import com.garvitor.live.game.GameBannerChecker;
import com.garvitor.live.manager.BeautyManager;
import com.garvitor.live.manager.FeatureSwitch;
import com.garvitor.live.ui.adsgetcoin.ADGetCoinActivity;
import com.garvitor.live.ui.adsgetcoin.NineLuckyPanelActivity;
import com.garvitor.live.ui.anchortask.AnchorTaskActivity;
import com.garvitor.live.ui.announcement.AnnouncementActivity;
import com.garvitor.live.ui.audio.AudioListActivity;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.me.activity.CoinDateActivity;
import com.garvitor.live.ui.me.activity.LivePricingActivity;
import com.garvitor.live.ui.me.activity.MeEditorActivity;
import com.garvitor.live.ui.me.activity.SettingActivity;
import com.garvitor.live.ui.audio.adapter.VoiceBannerAdapter;
import com.garvitor.live.ui.me.bean.MeInfo;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.me.record.RecordActivity;
import com.garvitor.live.ui.me.record.mannager.RecordManager;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.ui.mine.contract.MePresenter;
import com.garvitor.live.ui.mine.contract.MeView;
import com.garvitor.live.ui.mine.presenter.MePresenterImpl;
import com.garvitor.live.ui.order.OrderRecordsActivity;
import com.garvitor.live.ui.register.activity.RegisterEmailActivity;
import com.garvitor.live.ui.register.activity.RegisterPhotosActivity;
import com.garvitor.live.ui.signin.DailySignInActivity;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.ui.wallets.WalletsActivity;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.AudioPlayerController;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.utils.MessengerHelper;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.video.FUVideoRecordActivity;
import com.garvitor.live.video.VideoPreviewActivity;
import com.garvitor.live.widget.ChatRouter;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.zego.ui.FUBeautyActivity;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CustomAdapt, so the AutoSize library scales this screen using getSizeInDp and
 * isBaseOnWidth instead of the global defaults.
 */
public class MeFragment extends BaseFragment2<FragmentMeBinding, MePresenter, MeView> implements MeView, CustomAdapt {

    /**
     * Recorded clip length in milliseconds, read from RecordManager by toggleVoicePlay and used
     * only to build the seconds label.
     */
    private int voiceDuration;
    /**
     * Time in milliseconds of the last call that isFastClick accepted. It starts at 0, so the
     * first call is always accepted.
     */
    private long lastClickTime;
    private AudioPlayerController voicePlayer;
    /**
     * toggleVoicePlay reads this flag to choose between starting and stopping. Callers that want
     * playback stopped set it to true before calling, which forces the stop branch.
     */
    private boolean voicePlaying = false;
    private String tag = "MeFragment";
    private boolean autoScrolling;
    /**
     * Handle of the pending banner-list request. loadBanners replaces it on each call, and
     * onBannerList, onBannerError and onDestroyView dispose it.
     */
    private Disposable bannerDisposable;
    private Disposable statusDisposable;
    /**
     * Handle of the banner rotation interval. cancelBannerTimer disposes it and sets it to null,
     * so only one interval runs at a time.
     */
    private Disposable carouselDisposable;
    /**
     * Replaced as a whole by each successful banner response. Its size decides whether the banner
     * area shows, whether swiping is allowed, and the modulus used to map pager positions to
     * indicator dots.
     */
    private List<BannerItem> bannerItems = new ArrayList<>();
    private MeInfo meInfo;
    private VoiceBannerAdapter bannerAdapter;
    /**
     * Video entry from the last onVideoResult, or null. onPermissionGranted uses it to choose
     * between recording and previewing.
     */
    private VideoCheckResponse videoInfo;
    /**
     * Whole video response from the last onVideoResult. It is null until that callback runs, and
     * is set only for type 5 users. The live report guide reads it to decide what follows.
     */
    private VideoResponse videoResult;
    /**
     * Controller of the video record guide, kept so an event or the permission request can remove
     * the guide while it is on screen.
     */
    private Controller guideController;
    private Disposable emailDisposable;
    /**
     * True once a native ad view has been put into adLimitLayout. showAdBanner then requests a
     * fresh ad instead of taking another, and the ad callback's onLoaded clears it again.
     */
    private boolean adAdded;
    private AdInstance adView;
    /**
     * Baseline vipStatus captured in initData. onUserInfo compares each response against it so
     * EVENT_SUBSCRIPTION_SUCCESS is posted once, when the status first changes from 0 to 1.
     */
    private int subscriptionStatus;
    private AdManager.AdCallback adListener;
    private Drawable levelDrawable;
    /**
     * Each message handled advances the pager one page and schedules the next message 2000 ms
     * later, so once a message arrives the loop keeps itself going. The handler is bound to the
     * looper of the thread that constructs the fragment.
     */
    @SuppressLint("HandlerLeak")
    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            binding.meBannerPager.setCurrentItem(binding.meBannerPager.getCurrentItem() + 1);
            autoScrollHandler.sendEmptyMessageDelayed(0, 2000);
            autoScrolling = true;
        }
    };

    @Override
    protected int getLayoutId() {
        return 2131558647;
    }

    @Override
    protected MePresenter createPresenter() {
        return new MePresenterImpl();
    }

    /**
     * Returns true if called again within the given interval.
     */
    public synchronized boolean isFastClick(long howlong) {
        long cutTime = System.currentTimeMillis();
        // Only an accepted call moves lastClickTime, so a burst of calls is measured from the
        // first one. For example, with lastClickTime 10000 and howlong 2000, a call at 11500 gives
        // 1500 and returns true, leaving lastClickTime at 10000. A call at 12100 gives 2100,
        // returns false and stores 12100.
        long timeD = cutTime - lastClickTime;
        if (timeD < howlong) {
            return true;
        } else {
            lastClickTime = cutTime;
        }
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // Seeds subscriptionStatus before any user response arrives, so a later response showing
        // vipStatus 1 can be recognised as a change.
        subscriptionStatus = AppSettings.getInstance().getUserInfo().getVipStatus();
        LogUtils.d("initData", "Me-initData");
    }

    @Override
    public void onRetry() {
        loadMessageStatus();
    }

    @Override
    protected void initViews(View rootView) {
        // Every listener below goes to the same onMenuClick, which tells the views apart by id. A
        // view added here also needs a matching case there.
        binding.goGetGem.setOnClickListener(this::onMenuClick);
        binding.layoutMeInfo.setOnClickListener(this::onMenuClick);
        binding.tvVoiceRecord.setOnClickListener(this::onMenuClick);
        binding.ivMeSetting.setOnClickListener(this::onMenuClick);
        binding.layoutBannerAnnouncement.setOnClickListener(this::onMenuClick);
        binding.ivAvatar.setOnClickListener(this::onMenuClick);
        binding.ivVoicePlay.setOnClickListener(this::onMenuClick);
        binding.layoutSubscription.setOnClickListener(this::onMenuClick);
        binding.tvPreview.setOnClickListener(this::onMenuClick);
        binding.tvVoiceRooms.setOnClickListener(this::onMenuClick);
        binding.tvEarnings.setOnClickListener(this::onMenuClick);
        binding.tvBeauty.setOnClickListener(this::onMenuClick);
        binding.ivMineOrder.setOnClickListener(this::onMenuClick);
        binding.tvMeEdit.setOnClickListener(this::onMenuClick);
        binding.ivMessenger.setOnClickListener(this::onMenuClick);
        binding.layoutFreeCoins.setOnClickListener(this::onMenuClick);
        binding.ivMeVideoRecord.setOnClickListener(this::onMenuClick);
        binding.tvMineEmail.setOnClickListener(this::onMenuClick);
        binding.ivLuckyPanel.setOnClickListener(this::onMenuClick);

        binding.layoutTaskCenter.setOnClickListener(this::onMenuClick);
        binding.ivSetting.setOnClickListener(this::onMenuClick);
        // meDailySign is hidden in every branch. Its click listener is attached only when the daily
        // task switch is on and the user is type 1 with authStatus 1.
        if (1 == AppSettings.getInstance().getDailyTaskSwitch()) {
            UserInfo userInfo = AppSettings.getInstance().getUserInfo();
            // The daily sign entry becomes visible with a click listener only when the daily task
            // switch is 1 and the stored user info has userType 1 and vipStatus 1. Any other
            // combination hides it.
            if (userInfo.getUserType() == 1 && userInfo.getVipStatus() == 1) {
                binding.meDailySign.setVisibility(View.VISIBLE);
                binding.meDailySign.setOnClickListener(this::onMenuClick);
            } else {
                binding.meDailySign.setVisibility(View.GONE);
            }
        } else {
            binding.meDailySign.setVisibility(View.GONE);
        }
        // meInfo and voicePlayer are assigned before presenter.start, because onUserInfo writes
        // into meInfo and the voice controls depend on voicePlayer.
        meInfo = MeInfo.getInstance();
        voicePlayer = new AudioPlayerController(binding.tvVoiceDuration, binding.ivVoiceIcon);

        binding.tvMeEdit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvMeEdit.getPaint().setAntiAlias(true);
        presenter.start();
        // layoutFreeCoins is hidden only when gameBannerType is 1. ivMessenger is hidden whatever
        // the type is.
        binding.layoutFreeCoins.setVisibility(1 == AppSettings.getInstance().getConfigInfo().getGameBannerType() ? View.GONE : View.VISIBLE);
        binding.ivMessenger.setVisibility(1 == AppSettings.getInstance().getConfigInfo().getGameBannerType() ? View.GONE : View.GONE);
        // initBanner must run before loadBanners. It creates bannerAdapter, which refreshBanners
        // later calls refresh on when the response arrives.
        initBanner();
        loadBanners();
        // Ad callbacks are registered only while HomeActivity reports itself active. If it is not,
        // initAds is skipped here, and showAdBanner performs the same check on each visit.
        if (HomeActivity.isHomeActive) {
            initAds();
        }

    }

    @Override
    public void showEmpty() {
        ToastUtils.show(false, getString(2131887500), 2131231769);
    }

    @Override
    public void showError() {

    }

    @Override
    protected void refreshOnResume() {
        super.refreshOnResume();
        // Resumes that arrive within 2000 ms of the last accepted one are dropped. For example, a
        // resume at 12500 after one accepted at 11000 is ignored, and the presenter is not
        // restarted.
        if (isFastClick(2000)) {
            return;
        }
        // The presenter is stopped before being started again, so a resume never leaves two
        // presenter runs going at once.
        stopAuthCheck();
        presenter.start();
    }

    @Override
    protected void onFragmentPaused() {
        super.onFragmentPaused();
    }

    @Override
    public void onUserInfo(ApiResponse<UserInfo> resp) {
        // A code other than 200 shows a toast and returns. That skips everything below, including
        // the email, coin value and background section after this if block.
        if (resp.getCode() == 200) {
            IMManager.getInstance().syncUser(ChatHelper.toChatUser(resp.getData()));
            binding.tvGems.setText(String.valueOf(resp.getData().getGems()));
            binding.tvMeName.setText(resp.getData().getUserName());
            // The coin balance is formatted with Locale.ENGLISH and a leading comma, so a balance
            // of 150 shows as ",150" whatever the device locale is.
            binding.tvCoinBalance.setText(String.format(Locale.ENGLISH, ",%d", resp.getData().getCoinBalance()));
            // The rate-VIP flag is only ever set to 1 here, for VIP users whose type is neither 3
            // nor 5. It is never cleared by this method.
            if (resp.getData().getUserType() != 3 && resp.getData().getUserType() != 5 && resp.getData().getVipStatus() == 1) {
                AppSettings.getInstance().setShowRateVip(1);
            }
            if (!TextUtils.isEmpty(resp.getData().getHeadPic())) {
                // The current avatar drawable serves as the placeholder, so the old picture stays
                // on screen until the new one loads. When headPic is empty, the avatar is left as
                // it is.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(binding.ivAvatar.getDrawable()).skipMemoryCache(false);
                Glide.with(this).load(resp.getData().getHeadPic()).apply(options).into(binding.ivAvatar);
            }
            // The stored user info is replaced before the events below are posted, so subscribers
            // that read AppSettings see this response.
            AppSettings.getInstance().setUserInfo(resp.getData());
            EventBus.getDefault().post("EVENT_USER_INFO_UPDATED");
            EventBus.getDefault().post("EVENT_UPDATE_AUDIO_ROOM_ICON");
            // MeInfo is a shared singleton. It is reset and then refilled field by field from this
            // response, with an empty about text stored as an empty bio.
            meInfo.reset();
            meInfo.setUid(resp.getData().getUserId());
            meInfo.setLevel(resp.getData().getLevel());
            meInfo.setGender(resp.getData().getGender());
            meInfo.setAge(resp.getData().getAge());
            if (TextUtils.isEmpty(resp.getData().getAbout())) {
                meInfo.setBio("");
            } else {
                meInfo.setBio(resp.getData().getAbout());
            }
            meInfo.setAuthStatus(resp.getData().getVipStatus());
            // vipStatus has three paths: 0, 1, and any other value. Each sets the auth label,
            // icon, text colour and background, and the type 5 checks inside pick which earnings
            // and pricing views appear.
            if (resp.getData().getVipStatus() == 0) {
                binding.tvAuth.setText(getString(2131886782));
                binding.ivAuth.setVisibility(View.GONE);
                binding.layoutAuth.setBackground(getResources().getDrawable(2131231124));
                binding.tvBeauty.setVisibility(View.GONE);
            } else if (resp.getData().getVipStatus() == 1) {
                binding.tvAuth.setText(getString(2131886115));
                binding.ivAuth.setVisibility(View.VISIBLE);
                binding.tvAuth.setTextColor(getResources().getColor(2131099751));
                binding.layoutAuth.setBackground(getResources().getDrawable(2131231125));
                if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
                    binding.layoutSubscription.setVisibility(View.GONE);
                    binding.tvEarnings.setVisibility(View.VISIBLE);
                    binding.tvPricing.setVisibility(View.VISIBLE);
                    binding.ivLevel.setVisibility(View.VISIBLE);
                    // Level codes 0 to 5 each select an icon. Any other code leaves ivLevel
                    // showing whatever image it had before.
                    int levelCode = resp.getData().getLevelCode();
                    if (0 == levelCode) {
                        binding.ivLevel.setImageResource(2131231597);
                    } else if (1 == levelCode) {
                        binding.ivLevel.setImageResource(2131231598);
                    } else if (2 == levelCode) {
                        binding.ivLevel.setImageResource(2131231599);
                    } else if (3 == levelCode) {
                        binding.ivLevel.setImageResource(2131231600);
                    } else if (4 == levelCode) {
                        binding.ivLevel.setImageResource(2131231601);
                    } else if (5 == levelCode) {
                        binding.ivLevel.setImageResource(2131231602);
                    }
                    // The level and pricing listeners are set again on each successful response
                    // for type 5 VIP users. Each new listener replaces the previous one.
                    binding.ivLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WebViewActivity.start(getActivity(), "https://levels.example/privileges");
                            MobclickAgent.onEvent(SocialApplication.getInstance(), "me_level_click");
                        }
                    });
                    binding.tvLevel.setText(String.valueOf(resp.getData().getLevel()));
                    binding.tvPricing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LivePricingActivity.start(getActivity());
                        }
                    });
                } else {
                    binding.layoutSubscription.setVisibility(View.GONE);
                    binding.tvEarnings.setVisibility(View.GONE);
                    binding.tvPricing.setVisibility(View.GONE);
                    binding.ivLevel.setVisibility(View.GONE);
                }
            } else {
                binding.tvAuth.setText(getString(2131886636));
                binding.ivAuth.setVisibility(View.GONE);
                binding.tvAuth.setTextColor(getResources().getColor(2131099748));
                binding.layoutAuth.setBackground(getResources().getDrawable(2131231124));
                if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
                    binding.layoutSubscription.setVisibility(View.GONE);
                    binding.tvEarnings.setVisibility(View.VISIBLE);
                    binding.tvBeauty.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutSubscription.setVisibility(View.GONE);
                    binding.tvEarnings.setVisibility(View.GONE);
                    binding.tvBeauty.setVisibility(View.GONE);
                }
            }
            // This overrides the tvBeauty visibility set in the auth branches above. The final state
            // depends only on FeatureSwitch.
            binding.tvBeauty.setVisibility(FeatureSwitch.isEnabled() ? View.VISIBLE : View.GONE);
            if (resp.getData().getFollowerCount() == 0) {
                binding.tvFollowers.setTextColor(getResources().getColor(2131099751));
            } else {
                binding.tvFollowers.setTextColor(getResources().getColor(2131099751));
            }
            binding.tvFollowers.setText(String.valueOf(resp.getData().getFollowerCount()));
            // The balance is stored in MeInfo as text, for example 150 becomes "150", unlike the
            // formatted ",150" shown in tvCoinBalance.
            meInfo.setCoinBalance("" + resp.getData().getCoinBalance());
            meInfo.setLatitude(resp.getData().getLatitude());
            meInfo.setNickname(resp.getData().getUserName());
            meInfo.getTagList().clear();
            meInfo.setCountryCode(resp.getData().getCountryCode());
            meInfo.setTags(resp.getData().getTags());
            meInfo.setCoverUrl(resp.getData().getCoverUrl());
            // The preview entry appears only when the response carries a non-empty cover URL,
            // because DetailsActivity is opened for this user's own profile.
            if (TextUtils.isEmpty(resp.getData().getCoverUrl())) {
                binding.tvPreview.setVisibility(View.GONE);
            } else {
                binding.tvPreview.setVisibility(View.VISIBLE);
            }
            if (AppSettings.getInstance().getConfigInfo().getHideStatus() == 1) {
                binding.ivSetting.setVisibility(View.GONE);
            } else {
                binding.ivSetting.setVisibility(View.GONE);
            }

            AppSettings.getInstance().setSplashHome(false);

            EventBus.getDefault().post("EVENT_ME_UPDATE_TAGS");
            EventBus.getDefault().post("EVENT_UPDATE_HOME_BOTTOM_BTN");

            // updateCounters reads the stored user info, which already holds this response, so the
            // likes count and the task center visibility match it.
            updateCounters();
            // Example: initData saw vipStatus 0 and this response has 1, so subscriptionStatus
            // becomes 1 and the success event is posted. A later response that is still 1 posts
            // nothing.
            if (subscriptionStatus == 0 && resp.getData().getVipStatus() == 1) {
                subscriptionStatus = 1;
                EventBus.getDefault().post("EVENT_SUBSCRIPTION_SUCCESS");
            }
        } else {
            ToastUtils.show(false, getString(2131886695), 2131231766);
            return;
        }

        if (1L == AppSettings.getInstance().getMeAddEmailShow()) {
            if (TextUtils.isEmpty(resp.getData().getAbout())) {
                binding.tvMineEmail.setVisibility(View.GONE);
            } else {
                binding.tvMineEmail.setVisibility(View.GONE);
            }
        } else {
            binding.tvMineEmail.setVisibility(View.GONE);
        }
        // The coins value text takes the configured coins value as its format argument. The icon
        // beside it depends on levelIconType: one drawable for type 3 and another for every other
        // value.
        binding.tvCoinsValue.setText(String.format(getString(2131887466), String.valueOf(AppSettings.getInstance().getConfigInfo().getCoinsValue())));
        if (AppSettings.getInstance().getConfigInfo().getLevelIconType() != 3) {
            levelDrawable = AppUtils2.getDrawable(2131231668);
        } else if (AppSettings.getInstance().getConfigInfo().getLevelIconType() == 3) {
            levelDrawable = AppUtils2.getDrawable(2131231890);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are set to
        // its intrinsic minimum size first. Without this the icon would not appear.
        levelDrawable.setBounds(0, 0, levelDrawable.getMinimumWidth(), levelDrawable.getMinimumHeight());
        binding.tvCoinsValue.setCompoundDrawables(null, null, levelDrawable, null);
        binding.tvCoinsValue.setCompoundDrawablePadding(10);
        // The background image loads into ivMeBg with its corners rounded to 4 dp converted to
        // pixels. The Glide request is tied to that view rather than to the fragment.
        Glide.with(this.binding.ivMeBg).load(resp.getData().getBackgroundUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(this.binding.ivMeBg);
    }

    private void loadBanners() {
        // Each call sends a fresh random UUID and the current time along with the request. The
        // response is handled on the main thread, because onBannerList touches views.
        bannerDisposable = ServiceFactory.getServerService().bannerList(6, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onBannerList(resp), err -> onBannerError(err));
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (AppSettings.getInstance().getUserInfo().getUserType() != 5 && AppSettings.getInstance().getUserInfo().getVipStatus() == 1) {
            binding.tvMeEdit.setVisibility(View.INVISIBLE);
        } else {
            binding.tvMeEdit.setVisibility(View.INVISIBLE);
        }
        MobclickAgent.onEvent(SocialApplication.getInstance(), "tab_me");
        // Counters and the game banner are refreshed on every visit from stored settings, without
        // waiting for a new user response.
        updateCounters();
        updateGameBanner();
        if (HomeActivity.isHomeActive) {
            showAdBanner();
        }
    }

    @Override
    public Context getViewContext() {
        // The presenter gets the host activity through this method, so it can be null whenever the
        // fragment's activity field is.
        return activity;
    }

    @Override
    public void onDestroyView() {
        // Teardown stops any voice playback, cancels the pending banner request and the rotation
        // interval, and releases the native ad and its callback for slot adSlotS, matching what
        // initViews and initAds set up.
        super.onDestroyView();
        RecordManager.getInstance().stop();
        RxUtils.dispose(bannerDisposable);
        cancelBannerTimer();
        AdManager.getProvider(activity).destroyNativeAd(AdUnitIds.adSlotS, adView);
        AdManager.getProvider(activity).removeCallback(AdUnitIds.adSlotS, adListener);
    }

    @Override
    public void onMessageEvent(String message) {
        // Events arrive as plain strings from the fragment's EventBus subscription. Each branch
        // compares the exact text, and unknown strings are ignored.
        if ("EVENT_ME_UPDATE_USER_INFO".equals(message)) {
            // This stops the presenter and reloads banners. The presenter is not restarted here; a
            // later resume or EVENT_SHOW_AUTH_DIALOG starts it again.
            stopAuthCheck();
            loadBanners();
        } else if ("EVENT_SHOW_AUTH_DIALOG".equals(message)) {
            presenter.start();
        } else if ("EVENT_GUIDE_LIVE_REPORT".equals(message)) {
            showLiveReportGuide();
        } else if ("EVENT_GUIDE_VIDEO_ME_REMOVE_GUIDE".equals(message)) {
            if (null != guideController) {
                guideController.remove();
            }
        } else if ("EVENT_ME_USERNAME_ADD_EAMIL".equals(message)) {
            submitEmail();
        } else if ("SHOW_ME_AUDIO".equals(message)) {
            // This mirrors the tv_voice_record tap. Setting voicePlaying to true makes
            // toggleVoicePlay take its stop branch, so any playing clip stops and the controls
            // reset while RecordActivity opens.
            EventBus.getDefault().post("FINISH_LIVE");
            MobclickAgent.onEvent(activity, "me_voice_record");
            startActivity(new Intent(getActivity(), RecordActivity.class));
            voicePlaying = true;
            toggleVoicePlay();
        }

    }

    private void updateCounters() {
        // Both values come from the stored user info, so they reflect the most recent successful
        // onUserInfo, or whatever was saved before it.
        UserInfo userInfo = AppSettings.getInstance().getUserInfo();
        binding.tvLikes.setText(String.valueOf(userInfo.getLikes()));
        // layoutTaskCenter is shown only for type 5 users, based on the stored user info rather
        // than the latest response.
        binding.layoutTaskCenter.setVisibility(userInfo.getUserType() == 5 ? View.VISIBLE : View.GONE);
    }

    private void stopAuthCheck() {
        presenter.stop();
    }

    private void toggleVoicePlay() {
        // When idle, this shows the spinner, writes the length label and asks RecordManager to
        // prepare this user's clip. When flagged as playing, it stops the player, hides the
        // animation and label, and stops RecordManager.
        if (!voicePlaying) {
            binding.svgaVoicePlay.setVisibility(View.INVISIBLE);
            binding.ivVoiceIcon.setVisibility(View.INVISIBLE);
            binding.pbVoiceLoading.setVisibility(View.VISIBLE);
            voiceDuration = RecordManager.getRecordDuration(meInfo.getUserId());
            // Durations are shown in whole seconds, truncated, except from 29 seconds on, where
            // one is added. For example, 15800 ms shows 15'' and 29400 ms shows 30''.
            if (voiceDuration / 1000 >= 29) {
                binding.tvVoiceDuration.setText(String.format("%s''", (voiceDuration / 1000) + 1));
            } else {
                binding.tvVoiceDuration.setText(String.format("%s''", voiceDuration / 1000));
            }
            // The flag is raised as soon as preparing starts, so a second toggle during loading,
            // if one got past the spinner check, would stop playback instead of starting it twice.
            voicePlaying = true;
            RecordManager.getInstance().play(meInfo.getUserId(), new RecordManager.RecordListener() {
                @Override
                public void onStart() {
                    LogUtils.d("onStart ", "onStart");
                }

                @Override
                public void onStop() {

                }

                // On completion the flag is forced to true, so the recursive toggleVoicePlay call
                // takes the stop branch and returns the controls to their idle state.
                @Override
                public void onComplete() {
                    voicePlayer.stop();
                    voicePlaying = true;
                    toggleVoicePlay();
                }
            }, () -> {
                startVoicePlayback();
            });
        } else {
            voicePlayer.stop();
            binding.tvVoiceDuration.setVisibility(View.GONE);
            binding.svgaVoicePlay.stopAnimation();
            binding.svgaVoicePlay.setVisibility(View.GONE);
            binding.ivVoiceIcon.setVisibility(View.VISIBLE);
            binding.pbVoiceLoading.setVisibility(View.GONE);
            voicePlaying = false;
            RecordManager.getInstance().stop();
        }
    }


    private void refreshBanners() {
        // An empty list hides the banner area. Otherwise the adapter, the indicator dots, the
        // swipe lock and the rotation interval are all rebuilt from the new list.
        if (this.bannerItems.size() > 0) {
            binding.layoutBannerAnnouncement.setVisibility(View.VISIBLE);
            bannerAdapter.refresh(getActivity(), this.bannerItems);
            buildIndicators();
            // With fewer than two banners, swiping is disabled and the indicator row
            // layoutBannerIndicator is hidden. The timer is still started, but nextBanner ignores
            // its ticks.
            if (this.bannerItems == null || this.bannerItems.size() < 2) {
                binding.meBannerPager.setScroll(false);
                binding.layoutBannerIndicator.setVisibility(View.GONE);
            } else {
                binding.layoutBannerIndicator.setVisibility(View.VISIBLE);
                binding.meBannerPager.setScroll(true);
            }
            // The timer restarts on each refresh. startBannerTimer cancels any earlier interval,
            // so repeated refreshes never stack timers.
            startBannerTimer();
        } else {
            binding.layoutBannerAnnouncement.setVisibility(View.GONE);
        }
    }

    private void showLiveReportGuide() {

        // The guide is built only while the fragment is shown, the binding exists and tvEarnings is
        // visible. Otherwise the event is dropped.
        if (!hidden && null != binding && binding.tvEarnings.getVisibility() == View.VISIBLE) {
            // The guide is tagged live_report and highlights tvEarnings as a rounded rectangle,
            // with the relative layout shown above it.
            Builder guideBuilder = NewbieGuide.with(MeFragment.this);
            guideBuilder.setLabel("live_report");
            guideBuilder.setShowCounts(1);
            guideBuilder.alwaysShow(true);
            GuidePage guidePage = GuidePage.newInstance();
            guidePage.addHighLight(binding.tvEarnings, HighLight.Shape.ROUND_RECTANGLE, 5, DensityUtil.dp2px(5), new RelativeGuide(2131559101, Gravity.TOP, 0));
            guideBuilder.addGuidePage(guidePage);
            guideBuilder.setOnGuideChangedListener(new OnGuideChangedListener() {
                private void retryRecordGuide() {
                    showVideoRecordGuide();
                }

                private void retryRecordGuideNoInfo() {
                    showVideoRecordGuide();
                }

                @Override
                public void onShowed(Controller controller) {

                }

                // The next step depends on the stored video response. If there is none, live start
                // is signalled and the guide flag is saved. If there is a response with no video,
                // or the video has status 0, the record guide is shown 50 ms later from
                // tvEarnings' queue. Any other status signals live start.
                @Override
                public void onRemoved(Controller controller) {
                    if (null == videoResult || null == videoResult.getVideo()) {
                        if (null != videoResult && null == videoResult.getVideo()) {
                            binding.tvEarnings.postDelayed(() -> retryRecordGuideNoInfo(), 50);
                        } else {
                            EventBus.getDefault().post("EVENT_SHOW_LIVE_START");
                            AppSettings.getInstance().setShowGuid(true);
                        }
                    } else if (videoResult.getVideo().getStatus() == 0) {
                        binding.tvEarnings.postDelayed(() -> retryRecordGuide(), 50);
                    } else {
                        EventBus.getDefault().post("EVENT_SHOW_LIVE_START");
                        AppSettings.getInstance().setShowGuid(true);
                    }
                }
            });
            guideBuilder.show();
        }
    }

    private void showAdBanner() {
        // The ad shows only when ads are not skipped, home is active, the activity and binding
        // exist and the user is not VIP. The same conditions are checked on every visit.
        if (!AdManager.shouldSkipAds() && HomeActivity.isHomeActive && activity != null && !isVipUser() && binding != null) {
            // When an ad is already on screen, this falls through to loadNativeAd. A fresh ad is
            // then requested, and the callback's onLoaded later clears adAdded so it can replace
            // the current one.
            if (!adAdded && AdManager.getProvider(activity).hasNativeAd(AdUnitIds.adSlotS)) {
                adView = AdManager.getProvider(activity).takeNativeAd(AdUnitIds.adSlotS);
                // Only NativeAdWrapper results are shown. Any other result is still kept in adView
                // for release in onDestroyView, but adAdded stays false.
                if (adView instanceof NativeAdWrapper) {
                    binding.adLimitLayout.removeAllViews();
                    binding.adLimitLayout.addView(((NativeAdWrapper) adView).view);
                    binding.adLimitLayout.setVisibility(View.VISIBLE);
                    adAdded = true;
                }
            } else {
                AdManager.getProvider(activity).loadNativeAd(AdUnitIds.adSlotS);
            }
        }
    }

    private void showVideoRecordGuide() {
        // Same preconditions as the live report guide, but keyed on layoutVideoRecord, which
        // onVideoResult shows only for type 5 users.
        if (!hidden && null != binding && binding.layoutVideoRecord.getVisibility() == View.VISIBLE) {
            HighlightOptions.Builder builder = new HighlightOptions.Builder();
            // A tap on the highlighted layoutVideoRecord asks for the record permissions instead of
            // closing the guide.
            builder.setOnClickListener(view -> {
                requestRecordPermission(view);
            });
            // Two highlights cover the same view: the one with options carries the tap handler,
            // and the second draws the rounded outline.
            HighlightOptions controllerOptions = builder.build();
            Builder guideBuilder = NewbieGuide.with(MeFragment.this);
            guideBuilder.setLabel("video_record");
            guideBuilder.setShowCounts(1);
            guideBuilder.alwaysShow(true);
            GuidePage guidePage = GuidePage.newInstance();
            guidePage.addHighLightWithOptions(binding.layoutVideoRecord, controllerOptions);
            guidePage.addHighLight(binding.layoutVideoRecord, HighLight.Shape.ROUND_RECTANGLE, 5, DensityUtil.dp2px(5), null);
            // Tapping outside does not dismiss this guide. It is removed through the highlight tap
            // in requestRecordPermission or by the EVENT_GUIDE_VIDEO_ME_REMOVE_GUIDE event.
            guidePage.setEverywhereCancelable(false);
            guidePage.setLayoutRes(2131559105);
            guidePage.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                @Override
                public void onLayoutInflated(View view, Controller controller) {
                }
            });
            guideBuilder.addGuidePage(guidePage);
            guideBuilder.setOnGuideChangedListener(new OnGuideChangedListener() {
                @Override
                public void onShowed(Controller controller) {

                }

                @Override
                public void onRemoved(Controller controller) {
                    // Removal of the record guide, however it happens, always leads on to the live
                    // start event.
                    EventBus.getDefault().post("EVENT_SHOW_LIVE_START");
                }
            });
            // The controller is stored so that later code can take this guide down.
            guideController = guideBuilder.show();
        }
    }

    private void startBannerTimer() {
        cancelBannerTimer();
        // The first tick comes 4 seconds after subscribing and then one every 4 seconds. Ticks are
        // moved to the main thread before nextBanner changes the pager.
        carouselDisposable = Observable.interval(4, 4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((tick) -> onTimerTick(tick), (error) -> error.printStackTrace());
    }

    protected void cancelBannerTimer() {
        if (this.carouselDisposable != null) {
            this.carouselDisposable.dispose();
            this.carouselDisposable = null;
        }
    }

    public void nextBanner() {
        // With fewer than two banners, ticks do nothing. Otherwise the pager moves forward one
        // page, wrapping to page 0 at the adapter's count. For example, with a count of 3 and
        // current page 2, the next page would be 3, so it wraps to 0.
        if (bannerAdapter == null) {
            return;
        } else if (this.bannerItems.size() > 0 && this.bannerItems.size() > 1) {
            int nextPage = binding.meBannerPager.getCurrentItem() + 1;
            if (nextPage >= bannerAdapter.getCount()) nextPage = 0;
            binding.meBannerPager.setCurrentItem(nextPage);
        }

    }

    private void updateBannerIndicator(int newPos) {
        // The selected dot gets wrap_content size, so its background drawable sets the size, while
        // every other dot is fixed at 4 dp square. newPos must already be reduced modulo the
        // banner count.
        final int count = binding.layoutBannerIndicator.getChildCount();
        if (count <= 0) return;
        for (int x = 0; x < count; x++) {
            View child = binding.layoutBannerIndicator.getChildAt(x);
            int px = DensityUtil.dp2px(4);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (newPos == x) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {

                params.width = px;
                params.height = px;
            }
            child.setLayoutParams(params);
            // setSelected lets the dot background switch its look by selected state, to match the
            // size change above.
            child.setSelected(newPos == x);
        }
    }

    private void updateGameBanner() {
        // Both branches show ivLuckyPanel only when gameBannerType is 2, and both keep ivGameBanner
        // hidden. The enabled branch also logs the show event and gives ivGameBanner its click
        // handler.
        if (GameBannerChecker.isEnabled()) {
            // Only this branch logs the show event, and only it gives ivGameBanner a click
            // listener.
            MobclickAgent.onEvent(SocialApplication.getInstance(), "game_banner_show");
            if (AppSettings.getInstance().getConfigInfo().getGameBannerType() == 2) {
                binding.ivLuckyPanel.setVisibility(View.VISIBLE);
                binding.ivGameBanner.setVisibility(View.GONE);
            } else {
                binding.ivLuckyPanel.setVisibility(View.GONE);
                binding.ivGameBanner.setVisibility(View.GONE);
            }
            ConfigInfo configInfo = AppSettings.getInstance().getConfigInfo();
            // configInfo is read once here, so a tap opens the game URL from the config as it
            // stood when the fragment was last made visible.
            binding.ivGameBanner.setOnClickListener(v -> {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "game_banner_click");
                H5GameActivity.start(SocialApplication.getInstance(), configInfo.getCatGameUrl(), AppUtils2.getString(2131887688));
            });
        } else {
            if (AppSettings.getInstance().getConfigInfo().getGameBannerType() == 2) {
                binding.ivLuckyPanel.setVisibility(View.VISIBLE);
                binding.ivGameBanner.setVisibility(View.GONE);
            } else {
                binding.ivLuckyPanel.setVisibility(View.GONE);
                binding.ivGameBanner.setVisibility(View.GONE);
            }
        }
    }

    private void loadMessageStatus() {
        // The status request keeps its own handle, so a pending banner request is not affected
        // by it.
        statusDisposable = ServiceFactory.getServerService().messageStatus(AppSettings.getInstance().getUserInfo().getUserType(),
                UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onMessageStatus(resp), err -> onMessageStatusError(err));
    }


    private void initBanner() {
        // The banner area stays hidden until a non-empty banner list arrives.
        this.binding.layoutBannerAnnouncement.setVisibility(View.GONE);
        bannerAdapter = new VoiceBannerAdapter();
        this.binding.meBannerPager.setAdapter(bannerAdapter);
        // The pager starts at Integer.MAX_VALUE / 2, which is 1073741823. Positions are then
        // reduced modulo the banner count in onPageSelected and buildIndicators.
        this.binding.meBannerPager.setCurrentItem(Integer.MAX_VALUE / 2);
        this.binding.meBannerPager.setClipChildren(false);

        bannerAdapter.setItemClickListener((v, bannerItem, index) -> onBannerClick(v, bannerItem, index));
        this.binding.meBannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The size check guards the modulo against division by zero. Example: with 3
                // banners, page 1073741824 gives 1073741824 % 3 = 1, so the second dot is
                // selected.
                if (bannerItems.size() > 0) {
                    updateBannerIndicator(position % bannerItems.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void buildIndicators() {
        // Old dots are removed first, so refreshing with a new list leaves exactly one dot per
        // banner.
        this.binding.layoutBannerIndicator.removeAllViews();
        final int size = bannerItems.size();
        int pos = binding.meBannerPager.getCurrentItem();
        for (int x = 0; x < size; x++) {
            ImageView view = new ImageView(getActivity());
            int px = DensityUtil.dp2px(4);
            view.setBackgroundResource(2131231024);
            // The dot for the current page modulo the banner count starts selected. The modulo
            // sits inside the loop, so an empty list never divides by zero.
            int cur = pos % size;
            LinearLayout.LayoutParams params;
            if (cur == x) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(px, px);
            }
            params.rightMargin = px;
            this.binding.layoutBannerIndicator.addView(view, params);
            view.setSelected(cur == x);
        }
    }

    private void initAds() {
        // Each guard returns early, leaving adListener null. onDestroyView then passes null to
        // removeCallback.
        if (AdManager.shouldSkipAds()) return;
        if (!HomeActivity.isHomeActive) return;
        if (null == activity) return;
        if (isVipUser()) return;
        // The ad configuration values are narrowed to int before being handed to adLimitLayout.
        this.binding.adLimitLayout.setLimitAction((int) AppSettings.getInstance().getAdConfig().getMeNativeHoleClickable());
        this.binding.adLimitLayout.setShowRate((int) AppSettings.getInstance().getAdConfig().getMeNativeRate());
        // When adLimitLayout reports that a limit was reached, closeAds requests a new ad for the
        // same slot.
        this.binding.adLimitLayout.setLimitListener(() -> closeAds());
        adListener = new AdManager.AdCallback() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                adAdded = false;
                if (AdManager.getProvider(activity).hasNativeAd(AdUnitIds.adSlotS)) {
                    showAdBanner();
                } else {
                    AdManager.getProvider(activity).loadNativeAd(AdUnitIds.adSlotS);
                }
            }

            @Override
            public void onResult(boolean loaded) {
                super.onResult(loaded);
                if (loaded) showAdBanner();
            }
        };
        // The callback stays registered for the slot until onDestroyView removes it.
        AdManager.getProvider(activity).addCallback(AdUnitIds.adSlotS, adListener);

    }

    private boolean isVipUser() {
        // IM users are never treated as VIP, whatever their vipStatus, so ads can still be shown
        // to them.
        if (ImUserUtils.isImUser(AppSettings.getInstance().getUserInfo())) return false;
        return AppSettings.getInstance().getUserInfo().getVipStatus() == 1;
    }

    private void onEmailError(Throwable err) throws Exception {
        err.printStackTrace();
        // Success and failure both end by disposing the email request handle.
        RxUtils.dispose(emailDisposable);
    }

    private void onEmailResult(ApiResponse resp) throws Exception {
        if (resp.getCode() == 200) {
            ToastUtils.show(false, getString(2131887010), 2131231764);
        } else {
            ToastUtils.show(false, getString(2131887009), 2131231766);
        }
        RxUtils.dispose(emailDisposable);
    }

    private void onPermissionGranted(List<String> permissions) {
        // A missing video, or one with status 0, opens the recorder and logs the event. Any other
        // status opens a preview of the existing video with its URL and status.
        if (videoInfo == null || videoInfo.getStatus() == 0) {
            FUVideoRecordActivity.start(getContext());
            EventTracker.getInstance().logEvent("host_record_video");
        } else {
            VideoPreviewActivity.start(activity, videoInfo.getVideoUrl(), videoInfo.getStatus());
        }
    }

    private void onBannerClick(View v, BannerItem item, int index) {
        // With no network, a toast is shown and the banner URL is not opened.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.showToast(1000);
            return;
        }
        ChatRouter.open(activity, item.getUrl());
    }


    private void closeAds() {
        // Closing the ad does not remove the current view. It only asks for a new native ad, which
        // the registered callback then shows.
        AdManager.getProvider(activity).loadNativeAd(AdUnitIds.adSlotS);
    }

    private void onBannerList(ApiResponse<List<BannerItem>> resp) throws Exception {
        // Only a successful response replaces the list and rebuilds the banner views. A failed one
        // keeps the old banners on screen.
        if (ApiResultChecker.isSuccess(resp)) {
            bannerItems.clear();
            bannerItems = resp.getData();
            refreshBanners();
        }
        RxUtils.dispose(bannerDisposable);
    }

    private void onBannerError(Throwable err) throws Exception {
        err.printStackTrace();
        RxUtils.dispose(bannerDisposable);
    }

    private void onMessageStatus(ApiResponse<MessageStatus> resp) throws Exception {
        // The dot shows when the server's count exceeds the stored announcement id. For example, a
        // count of 5 against a stored 3 shows the dot and posts EVENT_YES_ME_DOT, while a count of
        // 3 hides it.
        if (resp.getData().getCount() > AppSettings.getInstance().getAnnouncementId()) {
            binding.viewAnnouncementDot.setVisibility(View.VISIBLE);
            EventBus.getDefault().post("EVENT_YES_ME_DOT");
        } else {
            binding.viewAnnouncementDot.setVisibility(View.GONE);
            EventBus.getDefault().post("EVENT_NO_ME_DOT");
        }
    }

    private void onMessageStatusError(Throwable err) throws Exception {
        err.printStackTrace();
        RxUtils.dispose(statusDisposable);
    }

    private void startVoicePlayback() {
        // This is the prepared callback passed to RecordManager.play. Playback and the animation
        // start only after preparation.
        LogUtils.d("onStart ", "PreparedPlay");
        voicePlayer.play();
        binding.pbVoiceLoading.setVisibility(View.GONE);
        binding.svgaVoicePlay.setVisibility(View.VISIBLE);
        binding.ivVoiceIcon.setVisibility(View.INVISIBLE);
        // Runs once playback is prepared. It hides pbVoiceLoading, which lets voice play taps
        // through again.
        binding.tvVoiceDuration.setVisibility(View.VISIBLE);
        ImageLoader.loadSvga("record_play.svga", binding.svgaVoicePlay);
    }

    private void submitEmail() {
        // The email sent is whatever MeInfo currently holds. The result is reported by toast in
        // onEmailResult.
        emailDisposable = ServiceFactory.getServerService().addEmail(meInfo.getEmail(), UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onEmailResult(resp), err -> onEmailError(err));
    }


    private void onMenuClick(View view) {
        // Many branches post FINISH_LIVE before opening another screen, and some also log an
        // analytics event.
        switch (view.getId()) {
            case R.id.layout_me_info:
                startActivity(new Intent(getActivity(), MeEditorActivity.class));
                MobclickAgent.onEvent(activity, "me_info_edit");
                break;
            case R.id.tv_preview:
                MobclickAgent.onEvent(activity, "me_preview");
                DetailsActivity.open(getActivity(), this.meInfo.getUid(), 1);
                break;
            case R.id.tv_me_edit:
                EventBus.getDefault().post("FINISH_LIVE");
                MobclickAgent.onEvent(activity, "me_photo_edit");
                RegisterPhotosActivity.start(getActivity(), 1);
                break;
            case R.id.tv_voice_record:
                EventBus.getDefault().post("FINISH_LIVE");
                MobclickAgent.onEvent(activity, "me_voice_record");
                startActivity(new Intent(getActivity(), RecordActivity.class));
                voicePlaying = true;
                toggleVoicePlay();
                break;
            case R.id.go_get_gem:
                MobclickAgent.onEvent(activity, "me_item_gem");
                // Example: level 1 opens the wallet, and so does any type 5 user. Any other level
                // for a non type 5 user opens the subscription screen with source vip_me_wallet.
                if (this.meInfo.getLevel() != 1 && AppSettings.getInstance().getUserInfo().getUserType() != 5) {
                    AnalyticsManager.getInstance().setSource("vip_me_wallet");
                    SubscriptionActivity.start(activity);
                } else {
                    WalletsActivity.start(activity);
                }
                break;
            case R.id.iv_messenger:
                EventBus.getDefault().post("FINISH_LIVE");
                MessengerHelper.Manager.getInstance().openUrl(activity, "https://messenger.example/page");
                break;
            case R.id.iv_me_setting:
            case R.id.iv_setting:
                EventBus.getDefault().post("FINISH_LIVE");
                SettingActivity.start(activity);
                break;
            case R.id.iv_voice_play:
                MobclickAgent.onEvent(activity, "me_voice_play");
                // While pbVoiceLoading is visible, toggleVoicePlay has started preparing but
                // startVoicePlayback has not run yet. Taps in that window are ignored so playback
                // is not started twice.
                if (binding.pbVoiceLoading.getVisibility() != View.VISIBLE) {
                    toggleVoicePlay();
                }

                break;
            case R.id.iv_me_video_record:
                EventBus.getDefault().post("FINISH_LIVE");
                // Camera and storage permissions are requested together. Only when they are
                // granted does onPermissionGranted choose between recording and preview. Denial
                // does nothing.
                PermissionRequest requestVideoRecordPermission = AndPermission.with(activity).runtime()
                        .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE");
                requestVideoRecordPermission.onGranted(grantedPermissions -> onPermissionGranted(grantedPermissions));
                requestVideoRecordPermission.onDenied(deniedPermissions -> {
                });
                requestVideoRecordPermission.start();
                break;
            case R.id.tv_manage_account:
                EventBus.getDefault().post("FINISH_LIVE");
                // Beauty mode 2 opens the beauty screen. Mode 0 only shows a toast, and any other
                // mode shows the same toast and then toggles the mode.
                int beautyState = BeautyManager.getInstance().getMode();
                if (beautyState == 2) {
                    startActivity(new Intent(getActivity(), FUBeautyActivity.class));
                } else if (beautyState == 0) {
                    ToastUtil.show(getString(2131886848));
                } else {
                    ToastUtil.show(getString(2131886848));
                    BeautyManager.getInstance().toggle();
                }
                break;
            case R.id.tv_earnings:
                EventBus.getDefault().post("FINISH_LIVE");
                CoinDateActivity.start(activity);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "me_livereport_click");
                break;
            case R.id.layout_subscription:
                MobclickAgent.onEvent(activity, "me_item_vip");
                // Users at level 1 get a toast instead of the subscription screen, and the method
                // returns without setting a source.
                if (this.meInfo.getLevel() == 1) {
                    ToastUtils.show(false, getString(2131887758), 2131231764);
                    return;
                }
                AnalyticsManager.getInstance().setSource("vip_me_banner");
                SubscriptionActivity.start(activity);
                break;

            case R.id.me_daily_sign:
                DailySignInActivity.start(getActivity());
                break;
            case R.id.iv_mine_my_automatic_recharge:
                EventBus.getDefault().post("FINISH_LIVE");
                startActivity(new Intent(getActivity(), NineLuckyPanelActivity.class));
                break;
            case R.id.layout_free_coins:
                MobclickAgent.onEvent(activity, "free_gem");
                ADGetCoinActivity.start2(activity);
                break;
            case R.id.tv_mine_email:
                RegisterEmailActivity.start(getActivity(), 2);
                break;
            case R.id.layout_banner_announcement:
                AnnouncementActivity.start(activity);
                break;
            case R.id.tv_me_logs:
                AudioListActivity.launch(SocialApplication.getInstance());
                break;
            case R.id.iv_mine_order:
                OrderRecordsActivity.start(activity);
                break;
            case R.id.layout_task_center:
                AnchorTaskActivity.start(SocialApplication.getInstance());
                break;
            default:
                break;
        }
    }

    private void requestRecordPermission(View view) {
        // This is reached from the record guide's highlight tap. Granting sets the start-guide
        // flag and opens the recorder.
        PermissionRequest requestRecordPermission = AndPermission.with(activity).runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE");
        requestRecordPermission.onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                LogUtils.d("onAction:", data.toString());
                AppSettings.getInstance().setStartGuid(true);
                FUVideoRecordActivity.start(activity);
            }
        });
        requestRecordPermission.onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                LogUtils.d("onAction2:", data.toString());
            }
        });
        requestRecordPermission.start();
        // The guide is removed right after the request starts, without waiting for the permission
        // result.
        if (null != guideController) guideController.remove();
    }

    private void onTimerTick(Long tick) throws Exception {
        // The tick value is ignored. Each tick simply advances the banner, subject to nextBanner's
        // size check.
        nextBanner();
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume goes through refreshOnResume, whose 2000 ms throttle limits how often the
        // presenter restarts.
        refreshOnResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d(tag, "Me-onStart");
    }

    @Override
    public void onVideoResult(ApiResponse<VideoResponse> resp) {
        // Only type 5 users see layoutVideoRecord. The result is kept for the live report guide to
        // decide which guide comes next.
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            binding.layoutVideoRecord.setVisibility(View.VISIBLE);
            // Both fields are replaced on every response for type 5 users. A response without a
            // video stores null in videoInfo, which later sends taps to the recorder.
            videoInfo = resp.getData().getVideo();
            videoResult = resp.getData();
            if (videoInfo != null) {
                // Types outside 0 to 3 leave ivVideoStatus's image unchanged.
                switch (videoInfo.getStatus()) {
                    case 0:
                        binding.ivVideoStatus.setImageResource(2131232755);
                        break;
                    case 1:
                        binding.ivVideoStatus.setImageResource(2131232775);
                        break;
                    case 2:
                        binding.ivVideoStatus.setImageResource(2131232773);
                        break;
                    case 3:
                        binding.ivVideoStatus.setImageResource(2131232761);
                        break;
                    default:
                        break;
                }
            }
        } else {
            binding.layoutVideoRecord.setVisibility(View.GONE);
        }
    }
}
