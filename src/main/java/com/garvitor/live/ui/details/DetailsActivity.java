/*
 * Shows one user's profile page: it reads the launch extras, asks the presenter for the user's
 * details, and binds the reply into the photo banner, tag and gift lists, voice clip, intro video,
 * and the call, like and say-hi buttons. The presenter answers through onDetailsResult and
 * onConcernsResult. Liking, saying hi and closing the menu each ask it to reload, so bindDetails
 * can run several times over the same views. Native and interstitial ads start from initData, the
 * ad provider's callback and finish, and VIP viewers skip them. For user type 5 a delayed request
 * may open a call invite over the top screen, and onDestroy undoes the handler, subscription,
 * shared player and ad registrations.
 */
package com.garvitor.live.ui.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.IMManager;
import com.cloud.im.model.ImMessage;
import com.cloud.im.store.dao.IMUserCache;
import com.cloud.im.log.IMLog;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdInstance;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.NativeAdWrapper;
import com.garvitor.live.ads.NativeInterActivity;
import com.garvitor.live.ads.RandomUtils;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.InviteTarget;
import com.garvitor.live.api.model.LiveItem;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.DetailsBinding;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.helper.ActionGate;
import com.garvitor.live.helper.LiveStateManager;
import com.garvitor.live.helper.NameUtil;
import com.garvitor.live.ui.audio.AudioRoomActivity;
import com.garvitor.live.ui.audio.AudioRoomGuard;
import com.garvitor.live.ui.audio.floatview.FloatViewManager;
import com.garvitor.live.ui.audio.room.RoomExitHelper;
import com.garvitor.live.ui.details.adapter.LabelAdapter;
import com.garvitor.live.ui.details.adapter.DetailsBannerPageAdapter;
import com.garvitor.live.ui.details.adapter.GiftAdapter;
import com.garvitor.live.ui.details.adapter.InterestTagAdapter;
import com.garvitor.live.ui.details.contract.DetailsView;
import com.garvitor.live.ui.details.dialog.ProfileMenuDialog;
import com.garvitor.live.ui.details.dialog.ReportDialog;
import com.garvitor.live.ui.details.dialog.UserInfoDialog;
import com.garvitor.live.ui.details.presenter.DetailsPresenter;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.event.ChatEvent;
import com.garvitor.live.ui.event.LikeEvent;
import com.garvitor.live.ui.giftfeed.GiftTabActivity;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.message.dialog.InviteDialog;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.AudioPlayerController;
import com.garvitor.live.utils.ClipboardUtil;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.EventStats;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.utils.lifecycle.ActivityStack;
import com.garvitor.live.widget.CustomGridLayoutManager;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.zego.ui.LiveActivity;
import com.garvitor.live.zego.ui.VideoCallActivity;
import com.garvitor.live.zego.ui.VoiceCallActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailsActivity extends BaseMvpActivity<DetailsBinding, DetailsPresenter, DetailsView>
        implements DetailsView, ViewPager.OnPageChangeListener {
    /**
     * Row index of the user in the list that opened this page; it names the shared-element
     * transition and is sent back in like and chat events.
     */
    private int listPosition;
    /**
     * Distance from the launch extras, or -1 when none was passed; only values above -1 are
     * appended to the country line.
     */
    private double distanceKm;
    private String[] albumUrls;
    /**
     * Set when the launcher supplied an album, so later detail loads keep those banner photos
     * instead of replacing them.
     */
    private boolean albumPreset;
    private int fromType;
    private int countryId;
    private String transitionName;
    private String avatarUrl;
    private long userId;
    /**
     * True while the say-hi pop animation runs; taps on say-hi are ignored until it ends.
     */
    private boolean sayHiAnimating;
    private boolean likeBlocked;
    private DetailsBannerPageAdapter bannerAdapter;
    private AudioPlayerController audioPlayer;
    private Disposable disposable;
    private AdInstance adInstance;
    /**
     * Video position saved in onPause and restored in onResume.
     */
    private int playbackPosition;
    private AdManager.AdCallback adCallback;
    /**
     * Whether the ad container currently holds a native ad; while true, loadNativeAd only requests
     * a fresh ad rather than swapping.
     */
    private boolean adShown;
    /**
     * Set once finish has run so late ad callbacks stop filling the container.
     */
    private boolean finished;
    private ValueAnimator likeAnimator;
    private ProfileMenuDialog profileMenu;
    /**
     * Banner image URLs; once the adapter exists it holds at least one entry, which the modulo
     * steps in the page callbacks rely on.
     */
    private List<String> photoUrls;
    /**
     * Source code sent with like and say-hi requests: 1 for fromType 1000, 2 for fromType 1001,
     * otherwise 0.
     */
    private int sourceType = 0;
    /**
     * Guards the delayed invite so repeated detail reloads schedule it at most once.
     */
    private boolean inviteScheduled;

    /**
     * Each launcher adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because
     * Android refuses to start an activity from such a context without a new task.
     */
    public static void start(Context context, long uid, int position, double distance, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", uid);
        intent.putExtra("USER_POSITION", position);
        intent.putExtra("USER_DISTANCE", distance);
        intent.putExtra("USER_FROM_TYPE", fromType);
        context.startActivity(intent);
    }

    /**
     * Passes the album so the banner can show at once, and passes the transition options so the
     * tapped list image animates into the pager.
     */
    public static void startWithAlbum(Context context, long uid, int position, double distance,
                                      ActivityOptionsCompat options, String[] urls, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", uid);
        intent.putExtra("USER_POSITION", position);
        intent.putExtra("USER_DISTANCE", distance);
        intent.putExtra("USER_ALBUM", urls);
        intent.putExtra("USER_FROM_TYPE", fromType);
        context.startActivity(intent, options == null ? null : options.toBundle());
    }

    public static void startWithPhotos(Context context, long uid, int position, String[] urls, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", uid);
        intent.putExtra("USER_POSITION", position);
        intent.putExtra("USER_ALBUM", urls);
        intent.putExtra("USER_FROM_TYPE", fromType);
        context.startActivity(intent);
    }

    /**
     * The avatar passed here is compared with the loaded one in onDetailsResult to decide whether
     * others must be told of a change.
     */
    public static void startWithAvatar(Context context, long uid, String avatar) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", uid);
        intent.putExtra("AVATAR", avatar);
        context.startActivity(intent);
    }

    public static void startWithCountry(Context context, long uid, int position,
                                        ActivityOptionsCompat options, String[] urls, int fromType, int country) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", uid);
        intent.putExtra("USER_POSITION", position);
        intent.putExtra("USER_ALBUM", urls);
        intent.putExtra("USER_FROM_TYPE", fromType);
        intent.putExtra("USER_COUNTRY_ID", country);
        context.startActivity(intent, options == null ? null : options.toBundle());
    }

    public static void startSimple(Context context, long uid, int position, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", uid);
        intent.putExtra("USER_POSITION", position);
        intent.putExtra("USER_FROM_TYPE", fromType);
        context.startActivity(intent);
    }

    /**
     * Builds on createIntent with fromType 0 and then adds the list position.
     */
    public static void open(Context context, long uid, int position) {
        context.startActivity(createIntent(context, uid, 0).putExtra("USER_POSITION", position));
    }

    public static Intent createIntent(Context context, long uid, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", uid);
        intent.putExtra("USER_FROM_TYPE", fromType);
        return intent;
    }

    /**
     * Runs the delayed invite check; onDestroy clears its queue so the check never fires after the
     * page is gone.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        super.initView();
        try {
            Intent intent = getIntent();
            // Missing extras fall back to 0 for ids and positions and -1 for distance; a launcher
            // that omits the album leaves albumUrls null.
            userId = intent.getLongExtra("USER_ID", 0L);
            listPosition = intent.getIntExtra("USER_POSITION", 0);
            distanceKm = intent.getDoubleExtra("USER_DISTANCE", -1);
            // Must match the transition name the list gave its image, e.g. position 3 gives
            // "image_3".
            transitionName = "image_" + listPosition;
            albumUrls = intent.getStringArrayExtra("USER_ALBUM");
            fromType = intent.getIntExtra("USER_FROM_TYPE", 0);
            countryId = intent.getIntExtra("USER_COUNTRY_ID", 0);
            avatarUrl = intent.getStringExtra("AVATAR");
            if (fromType == 1000) {
                sourceType = 1;
            } else if (fromType == 1001) {
                sourceType = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // An album from the launcher fills the banner before the network reply, and it also sets
        // albumPreset so setupPhotos leaves it alone.
        if (albumUrls != null && albumUrls.length > 0) {
            setupPhotosFromArray(albumUrls);
        }
        binding.viewPager.setTransitionName(transitionName);
        setupTransparentStatusBar(true);
        // The reply arrives in onDetailsResult; everything that depends on the user's data waits
        // for it.
        presenter.loadDetails(userId);

        ApiResultChecker.fixScrollConflict(binding.viewPager, binding.scrollView);

        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivMenu.setOnClickListener(this::onMenuClick);
        binding.ivCopyId.setOnClickListener(this::onCopyIdClick);
        audioPlayer = new AudioPlayerController(binding.tvVoiceDuration, binding.ivVoicePlay);

        // Only a viewer of user type 3 gets the copy-id button.
        if (AppSettings.getInstance().getUserInfo().getUserType() == 3) {
            binding.ivCopyId.setVisibility(View.VISIBLE);
        } else {
            binding.ivCopyId.setVisibility(View.GONE);
        }

        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, ox, oy) -> {
            int scrollViewHeight = v.getChildAt(0).getMeasuredHeight();
            int contentHeight = v.getMeasuredHeight();
        });

        // Delayed so the pager has been measured; it then scrolls down by half the pager height.
        binding.scrollView.postDelayed(this::scrollHalfBanner, 500);
        setupAdContainer();
        loadNativeAd();
        preloadProfileAd();
        showUserDetailAd();
    }

    /**
     * Moves the banner by dir pages and wraps past the end to the first page, e.g. with 3 photos
     * on page 2 and dir 1 it goes to page 0.
     */
    public void switchBanner(int dir) {
        if (bannerAdapter == null) {
            return;
        }
        if (photoUrls.size() <= 0) {
            return;
        }
        int current = binding.viewPager.getCurrentItem();
        current = current + dir;
        if (current >= bannerAdapter.getCount()) {
            current = 0;
        }
        binding.viewPager.setCurrentItem(current);
    }

    private void scrollHalfBanner() {
        // For example, a pager 1200 px tall scrolls the page to y = 600.
        binding.scrollView.smoothScrollTo(0, (int) (0.5F * binding.viewPager.getHeight()));
    }

    /**
     * Registers a callback on the details native-ad unit so newly loaded ads reach the container.
     * onDestroy removes the same callback object, which is why it is kept in a field.
     */
    private void setupAdContainer() {
        if (AdManager.shouldSkipAds()) return;
        if (isAdFree()) {
            return;
        }
        // Both values come from remote settings and go straight to the container; when its limit
        // listener fires, showLimitAd requests another ad.
        binding.adContainer.setLimitAction((int) AppSettings.getInstance().getAdNativeProfileBottomWholeClickable());
        binding.adContainer.setShowRate((int) AppSettings.getInstance().getAdNativeProfileBottomRate());
        binding.adContainer.setLimitListener(this::showLimitAd);
        adCallback = new AdManager.AdCallback() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                // A newly loaded ad clears adShown, so the next loadNativeAd replaces the ad on
                // screen instead of only requesting.
                adShown = false;
                if (AdManager.getProvider(DetailsActivity.this).hasNativeAd(AdUnitIds.detailsNative)) {
                    loadNativeAd();
                } else {
                    AdManager.getProvider(DetailsActivity.this).loadNativeAd(AdUnitIds.detailsNative);
                }
            }

            @Override
            public void onResult(boolean success) {
                super.onResult(success);
                if (success) {
                    loadNativeAd();
                }
            }
        };
        AdManager.getProvider(this).addCallback(AdUnitIds.detailsNative, adCallback);
    }

    private void showLimitAd() {
        AdManager.getProvider(this).loadNativeAd(AdUnitIds.detailsNative);
    }

    /**
     * Shows a cached native ad when none is on screen, otherwise asks the provider to load one;
     * the load result comes back through adCallback, which calls this method again.
     */
    private void loadNativeAd() {
        if (AdManager.shouldSkipAds()) return;
        if (finished) {
            return;
        }
        if (isAdFree()) {
            return;
        }
        // while an ad is already shown, only a new one is requested
        if (!adShown && AdManager.getProvider(this).hasNativeAd(AdUnitIds.detailsNative)) {
            adInstance = AdManager.getProvider(this).takeNativeAd(AdUnitIds.detailsNative);
            // Only NativeAdWrapper instances carry a view to insert; any other instance leaves the
            // container as it was.
            if (adInstance instanceof NativeAdWrapper) {
                binding.adContainer.removeAllViews();
                binding.adContainer.addView(((NativeAdWrapper) adInstance).view);
                binding.adContainer.setVisibility(View.VISIBLE);
                adShown = true;
            }
        } else {
            AdManager.getProvider(this).loadNativeAd(AdUnitIds.detailsNative);
        }
    }

    /**
     * Loads the exit interstitial ahead of time so showProfileInterstitial can usually show it
     * right away on finish.
     */
    private void preloadProfileAd() {
        if (AdManager.shouldSkipAds()) return;

        if (isAdFree()) {
            return;
        }

        if (!AdManager.getProvider(this).isInterstitialReady(AdUnitIds.profileInter)) {
            AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.profileInter);
        }
    }

    /**
     * Shows the entry interstitial only when today's count is at most the daily limit and the
     * random draw is below the rate, e.g. rate 30 accepts a draw of 29 and rejects 30. If the ad
     * is not ready it is only loaded, and the count is not raised.
     */
    private void showUserDetailAd() {
        if (AdManager.shouldSkipAds()) return;

        if (isAdFree()) {
            return;
        }
        int random = RandomUtils.randomInRange(0, 100);
        long adInterUserDetailRate = AppSettings.getInstance().getAdConfig().getAdInterUserDetailRate();
        long adInterUserDetailToday = AppSettings.getInstance().getAdInterUserDetailToday();
        long adInterUserDetailLimit = AppSettings.getInstance().getAdConfig().getAdInterUserDetailLimit();
        boolean isToShowAd = adInterUserDetailToday <= adInterUserDetailLimit && random < adInterUserDetailRate;

        IMLog.log("ad user detail", "adInterUserDetailRate = " + adInterUserDetailRate);
        IMLog.log("ad user detail", "adInterUserDetailToday = " + adInterUserDetailToday);
        IMLog.log("ad user detail", "adInterUserDetailLimit = " + adInterUserDetailLimit);
        IMLog.log("ad user detail", "random = " + random);
        IMLog.log("ad user detail", "isToShowAd = " + isToShowAd);
        if (isToShowAd) {
            if (AdManager.getProvider(this).isInterstitialReady(AdUnitIds.userDetailInter)) {
                AdManager.getProvider(this).showInterstitialAd(AdUnitIds.userDetailInter);
                AppSettings.getInstance().incrementAdInterUserDetailToday();
            } else {
                AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.userDetailInter);
            }
        }
    }

    /**
     * 个人资料页插屏广告
     */
    private void showProfileInterstitial() {
        if (AdManager.shouldSkipAds()) return;

        if (isAdFree()) {
            return;
        }
        //个人资料页退出
        MobclickAgent.onEvent(this, "inter_profile_finish");
        int random = RandomUtils.randomInRange(0, 100);
        long adInterUserDetailRate = AppSettings.getInstance().getAdConfig().getProfileFullscreenRate();
        long adInterUserDetailToday = AppSettings.getInstance().getAdInterProfileToday();
        long adInterUserDetailLimit = AppSettings.getInstance().getAdConfig().getProfileFullscreenLimit();
        boolean isToShowAd = adInterUserDetailToday <= adInterUserDetailLimit && random < adInterUserDetailRate;
        IMLog.log("ad user detail", "adInterUserDetailRate = " + adInterUserDetailRate);
        IMLog.log("ad user detail", "adInterUserDetailToday = " + adInterUserDetailToday);
        IMLog.log("ad user detail", "adInterUserDetailLimit = " + adInterUserDetailLimit);
        IMLog.log("ad user detail", "random = " + random);
        IMLog.log("ad user detail", "isToShowAd = " + isToShowAd);
        if (isToShowAd) {
            //个人资料页显示
            MobclickAgent.onEvent(this, "inter_profile_show");
            if (AppSettings.getInstance().getAdProfileOutTypeSwitch() == 1) {
                if (AdManager.getProvider(this).isInterstitialReady(AdUnitIds.profileInter)) {
                    AdManager.getProvider(this).showInterstitialAd(AdUnitIds.profileInter);
                    AppSettings.getInstance().incrementAdInterProfileToday();
                    //个人资料页显示成功
                    MobclickAgent.onEvent(this, "inter_profile_show_success");
                } else {
                    AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.profileInter);
                    //个人资料页显示失败
                    MobclickAgent.onEvent(this, "inter_profile_show_failed");
                }
            } else {
                NativeInterActivity.launch(this);
                AppSettings.getInstance().incrementAdInterProfileToday();
                MobclickAgent.onEvent(this, "inter_profile_show_success");
            }
        }
    }

    @Override
    public void showNetworkError() {
        ToastUtils.show(false, getString(R.string.network_failure_toast), R.mipmap.ic_toast_fail);
    }

    @Override
    public void showFailure() {
        ToastUtils.show(false, getString(R.string.network_failure_toast), R.mipmap.ic_toast_fail);
    }

    @Override
    public void finish() {
        showProfileInterstitial();
        super.finish();
        finished = true;
    }

    @Override
    public void onDetailsResult(ApiResponse<UserDetail> response) {
        if (response.getCode() == 200) {
            bindDetails(response.getData());
            ImMessage user = ChatHelper.toChatUser(response.getData());
            IMUserCache.getInstance().save(user);
            // Only launches that passed an avatar can trigger this; when the server's avatar
            // differs, the updated user is posted on EventBus so subscribers can refresh.
            if (avatarUrl != null && !avatarUrl.equals(user.getAvatar())) {
                EventBus.getDefault().post(user);
            }
        } else if (response.getCode() == 2000) {
            ToastUtils.show(false, getString(R.string.user_detail_not_exist), R.mipmap.ic_toast_fail);
            finish();
        }
    }

    /**
     * Runs again after every reload, so each listener and visibility here is set anew from the
     * latest data rather than added.
     */
    private void bindDetails(UserDetail detail) {
        setupTagLists(detail);
        setupPhotos(detail);

        setupVideo(detail);
        // With no received gifts, the gift section is hidden only when this user's type equals the
        // viewer's type. The next check then forces it visible for the viewer's own profile and
        // for user type 2.
        if (detail.getReceivedGifts() == null || detail.getReceivedGifts().isEmpty() || detail.getReceivedGifts().size() <= 0) {
            if (detail.getUserType() == AppSettings.getInstance().getUserInfo().getUserType())
                binding.layoutGift.setVisibility(View.GONE);
            else
                binding.layoutGift.setVisibility(View.VISIBLE);
        }
        if (detail.getUid() == AppSettings.getInstance().getUserInfo().getUserId() || detail.getUserType() == 2) {
            binding.layoutGift.setVisibility(View.VISIBLE);
        }

        binding.layoutContent.setVisibility(View.VISIBLE);
        // Built from the loaded uid and block state; showProfileMenu falls back to a plain menu if
        // it is opened before this runs.
        profileMenu = ProfileMenuDialog.newInstance(getSupportFragmentManager(),
                detail.getUid(), detail.getPullBlack());

        String subtitle = detail.getUserName() + AppUtils2.getContext().getString(R.string.separator) + detail.getAge();
        binding.tvName.setText(subtitle);
        if (detail.isVip()) {
            AppUtils2.setImageRes(binding.ivLevel, R.mipmap.ic_vip_icon);
        } else {
            AppUtils2.setImageRes(binding.ivLevel, R.mipmap.profile_level_user);
        }
        Glide.with(binding.ivAvatar)
                .load(detail.getRealPic())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(4)))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(binding.ivAvatar);
        // A localized country name from the country code wins over the server's text; a distance
        // such as 3.5 then gives "name" + separator + "3.5km".
        String displayName = detail.getCountry();
        String remarkName = NameUtil.getCountryName(detail.getCountryCode());
        if (!TextUtils.isEmpty(remarkName)) {
            displayName = remarkName;
        }
        if (distanceKm > -1) {
            displayName = displayName + AppUtils2.getContext().getString(R.string.separator) + distanceKm + "km";
        }
        binding.tvCountry.setText(displayName);

        // A condensed copy of the user for the info dialog and the like and say-hi state.
        LiveItem anchor = new LiveItem();
        anchor.setAge(detail.getAge());
        anchor.setAvatar(detail.getRealPic());
        anchor.setNickname(detail.getUserName());
        anchor.setUid(detail.getUid());
        anchor.setSmallAvatar(detail.getRealPic());
        anchor.setCountry(detail.getCountry());
        anchor.setLiked(detail.getIsLiked());
        anchor.setVip(detail.isVip());
        anchor.setHiStatus(detail.getIsSayHi());

        EventStats.getInstance().logBehavior("t_user_behavior",
                "e_view_profile",
                fromType,
                detail.getUid());
        // The video button posts a CallEvent with 2 and the voice button posts one with 1; both
        // use 10002, and a subscriber elsewhere starts the call.
        binding.svgaVideoCall.setOnClickListener(view -> {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "profile_video_call");
            EventStats.getInstance().logBehavior("t_user_behavior",
                    "e_call_video",
                    1011,
                    detail.getUid());
            AnalyticsManager.getInstance().setSource("vip_details_video");
            AnalyticsManager.getInstance().setSource("gems_details_video");
            AnalyticsManager.getInstance().setSource("profile");
            CallEvent.source = "_detail";
            EventBus.getDefault().post(new CallEvent(detail.getUid(), 2,
                    ChatHelper.toChatUser(detail),
                    10002));
            if (detail.getUserType() == 4) {
                EventTracker.getInstance().logEvent("AI_Video_Call_click");
            } else if (detail.getUserType() == 5) {
                EventTracker.getInstance().logEvent("Anchor_Video_Call_click");
            }
        });

        binding.ivVoiceCall.setOnClickListener(view -> {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "profile_voice_call");
            AnalyticsManager.getInstance().setSource("profile");
            EventStats.getInstance().logBehavior("t_user_behavior",
                    "e_call_audio",
                    1011,
                    detail.getUid());
            CallEvent.source = "_detail";
            EventBus.getDefault().post(new CallEvent(detail.getUid(), 1,
                    ChatHelper.toChatUser(detail),
                    10002));
            if (detail.getUserType() == 4) {
                EventTracker.getInstance().logEvent("AI_Audio_Call_click");
            } else if (detail.getUserType() == 5) {
                EventTracker.getInstance().logEvent("Anchor_Audio_Call_click");
            }
        });

        // A one-element array, because the click lambda must flip the state between clicks and a
        // captured local cannot be reassigned. Here the profile_icon_dislike image marks the liked
        // state.
        final boolean[] liked = {anchor.isLiked()};
        if (liked[0]) {
            binding.ivLike.setImageResource(R.mipmap.profile_icon_dislike);
        } else {
            binding.ivLike.setImageResource(R.mipmap.profile_icon_like);
        }

        binding.tvLikeCount.setText(String.valueOf(detail.getLikeMeCount()));
        binding.ivLike.setOnClickListener(view -> {
            handleLikeClick(liked[0], detail, view);
            liked[0] = !liked[0];
        });

        // A hi status of 1 shows the gold button, and tapping it opens the chat instead of sending
        // a hi; the value is fixed per bind, so the reload after saying hi refreshes it.
        final boolean isgold = anchor.getHiStatus() == 1;
        if (isgold) {
            binding.ivSayHi.setImageResource(R.mipmap.ic_profile_say_hi_gold);
        } else {
            binding.ivSayHi.setImageResource(R.mipmap.ic_profile_say_hi);
        }

        binding.layoutSayHi.setOnClickListener(view -> handleSayHiClick(isgold, detail, view));

        bannerAdapter.setOnClickListener(this::openPhotoViewer);

        if (TextUtils.isEmpty(detail.getVoiceUrl())) {
            binding.layoutVoice.setVisibility(View.GONE);
        } else {
            binding.layoutVoice.setVisibility(View.VISIBLE);
            binding.tvVoiceDuration.setVisibility(View.GONE);
            binding.layoutVoice.setOnClickListener(view -> onAudioClick(detail, view));
        }

        String bio = detail.getDescription();
        // User type 5 never shows the bio; other users show it only when it is non-empty.
        if (detail.getUserType() == 5) {
            binding.layoutBio.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(bio)) {
                binding.layoutBio.setVisibility(View.VISIBLE);
                binding.tvBio.setText(bio);
            } else {
                binding.layoutBio.setVisibility(View.GONE);
            }
        }
        UserDetail.TagModel bubble = detail.getIWantModel();
        if (bubble != null) {
            binding.layoutTag.setVisibility(View.VISIBLE);
            // Looks for a local string named after the tag id, e.g. id 7 gives "tag_7", and falls
            // back to the server's tag name when none exists.
            String key = "tag_" + bubble.getId();
            String v = DensityUtil.getStringByName(key);
            if (TextUtils.isEmpty(v)) {
                v = bubble.getTagName();
            }
            binding.tvTag.setText(v);
        } else {
            binding.layoutTag.setVisibility(View.GONE);
        }

        // On your own profile the call bar, menu and like controls are hidden. For user type 2
        // only the call bar and menu are hidden. For everyone else all are shown, with the info
        // button added for VIP viewers.
        if (detail.getUid() == AppSettings.getInstance().getUserInfo().getUserId()) {
            binding.layoutCallBar.setVisibility(View.INVISIBLE);
            binding.ivMenu.setVisibility(View.INVISIBLE);
            binding.ivLike.setVisibility(View.INVISIBLE);
            binding.tvLikeCount.setVisibility(View.INVISIBLE);
        } else if (detail.getUserType() == 2) {
            binding.layoutCallBar.setVisibility(View.INVISIBLE);
            binding.ivMenu.setVisibility(View.INVISIBLE);
            binding.ivLike.setVisibility(View.VISIBLE);
            binding.tvLikeCount.setVisibility(View.VISIBLE);
        } else {
            binding.layoutCallBar.setVisibility(View.VISIBLE);
            binding.ivMenu.setVisibility(View.VISIBLE);
            binding.ivLike.setVisibility(View.VISIBLE);
            binding.tvLikeCount.setVisibility(View.VISIBLE);
            if (AppSettings.getInstance().getUserInfo().getVipStatus() == 1) {
                binding.ivInfo.setVisibility(View.VISIBLE);
            }
            com.garvitor.live.analytics.EventTracker.getInstance().logEvent("view_profile");
            EventTracker.getInstance().logEvent("view_profile");
        }
        binding.ivInfo.setOnClickListener(view -> onInfoClick(anchor, view));
        // A room id above 0 shows the animated live badge, which opens that audio room.
        if (detail.getRoomId() > 0) {
            binding.svgaLive.setVisibility(View.VISIBLE);
            ImageLoader.loadSvga("details_live.svga", binding.svgaLive);
            binding.svgaLive.setOnClickListener(view -> onLiveClick(detail, view));
        } else {
            binding.svgaLive.setVisibility(View.INVISIBLE);
        }

        showVideoSvga();
    }

    /**
     * Uses the album when present and otherwise a single entry with the main picture, so the
     * banner always has at least one page.
     */
    private void setupPhotos(UserDetail detail) {
        if (albumPreset) return;
        String[] albums = detail.getAlbum();
        photoUrls = new ArrayList<>();
        if (albums != null && albums.length > 0) {
            photoUrls.addAll(Arrays.asList(albums));
        } else {
            photoUrls.add(detail.getRealPic());
        }
        bannerAdapter = new DetailsBannerPageAdapter(photoUrls);
        binding.viewPager.setAdapter(bannerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setCurrentItem(0);
        setupIndicators();
    }

    /**
     * Skipped on your own profile, which also means your own profile never schedules an invite.
     */
    private void setupVideo(UserDetail detail) {
        if (AppSettings.getInstance().getUserInfo().getUserId() == detail.getUid()) {
            return;
        }
        if (ApiResultChecker.isNotEmpty(detail.getVideoUrl())) {
            IMLog.d("video record", "uid: " + userId + " url: " + detail.getVideoUrl());
            binding.layoutVideo.setVisibility(View.VISIBLE);
            String proxyUrl = detail.getVideoUrl();
            binding.videoView.setVideoURI(Uri.parse(proxyUrl));
            binding.videoView.start();
            // Prepared and error listeners are set after start; the loading image hides and
            // looping begins when preparation completes.
            binding.videoView.setOnPreparedListener(this::onVideoPrepared);
            binding.videoView.setOnErrorListener(this::onVideoError);
            binding.layoutVideo.setOnClickListener(view -> {
                com.garvitor.live.analytics.EventTracker.getInstance().logEvent("hot_video_pop_call");
                EventStats.getInstance().logBehavior("t_user_behavior",
                        "e_call_video",
                        1011,
                        detail.getUid());
                CallEvent.source = "user_detail_video";
                EventBus.getDefault().post(new CallEvent(detail.getUid(), 2,
                        ChatHelper.toChatUser(detail),
                        10002));
            });
            com.garvitor.live.analytics.EventTracker.getInstance().logEvent("hot_video_load");
        } else {
            binding.layoutVideo.setVisibility(View.GONE);
            IMLog.d("video record", "uid: " + userId + " url is null");
        }

        // Five seconds after a type-5 profile loads, the invite check runs once; onDestroy removes
        // it if the page closes first.
        if (detail.getUserType() == 5 && !inviteScheduled) {
            inviteScheduled = true;
            handler.postDelayed(() -> tryInviteRecommend(detail), 5000);
        }
    }

    private void setupPhotosFromArray(String[] urls) {
        albumPreset = true;
        photoUrls = new ArrayList<>();
        photoUrls.addAll(Arrays.asList(urls));
        bannerAdapter = new DetailsBannerPageAdapter(photoUrls);
        binding.viewPager.setAdapter(bannerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setCurrentItem(0);
        setupIndicators();
    }

    /**
     * Fills the interest, gift and label lists. The own profile and user type 2 get a fixed sample
     * list of five gifts when none were received, and everyone else without gifts has the list
     * hidden.
     */
    private void setupTagLists(UserDetail detail) {
        ArrayList<UserDetail.TagTitleModel> tags = detail.getTags();
        if (tags != null && tags.size() > 0) {
            InterestTagAdapter tagAdapter = new InterestTagAdapter();
            tagAdapter.bindToRecyclerView(binding.rvTags);
            CustomLinearLayoutManager flexboxLayoutManager1 = new CustomLinearLayoutManager(this);
            binding.rvTags.setLayoutManager(flexboxLayoutManager1);
            tagAdapter.setNewData(tags);
        }
        ArrayList<UserDetail.ReceivedGift> gifts = detail.getReceivedGifts();
        if (gifts != null && gifts.size() > 0) {
            GiftAdapter giftAdapter = new GiftAdapter();
            giftAdapter.bindToRecyclerView(binding.rvGifts);
            // A grid of 5 columns.
            CustomGridLayoutManager flexboxLayoutManager2 = new CustomGridLayoutManager(getApplicationContext(), 5);
            binding.rvGifts.setLayoutManager(flexboxLayoutManager2);
            giftAdapter.setNewData(gifts);
        } else {
            if (detail.getUid() == AppSettings.getInstance().getUserInfo().getUserId() || detail.getUserType() == 2) {
                ArrayList<UserDetail.ReceivedGift> gifts2 = new ArrayList<>();
                gifts2.add(new UserDetail.ReceivedGift("19", 1, "https://gaga-live-image.gaga.live/b6ec943260c64b49b0b4482cbf3b47c0.png"));
                gifts2.add(new UserDetail.ReceivedGift("39", 2, "https://gaga-live-image.gaga.live/afe50348ce144fe5963292d54f8c0b62.png"));
                gifts2.add(new UserDetail.ReceivedGift("99", 3, "https://gaga-live-image.gaga.live/11b19cca4677448882b06024fa8e97cf.png"));
                gifts2.add(new UserDetail.ReceivedGift("499", 4, "https://gaga-live-image.gaga.live/bcad5f6a081b4f68a7c0882adb4aac76.png"));
                gifts2.add(new UserDetail.ReceivedGift("69", 6, "https://gaga-live-image.gaga.live/3e2dd8196b8f402d9c5ff44945b56d54.png"));
                GiftAdapter giftAdapter = new GiftAdapter();
                giftAdapter.bindToRecyclerView(binding.rvGifts);
                CustomGridLayoutManager flexboxLayoutManager2 = new CustomGridLayoutManager(getApplicationContext(), 5);
                binding.rvGifts.setLayoutManager(flexboxLayoutManager2);
                giftAdapter.setNewData(gifts2);
            } else
                binding.rvGifts.setVisibility(View.GONE);
        }

        binding.layoutGift.setOnClickListener(view -> openGiftTab(detail, view));
        if (detail.getUserType() == 5) {
            String share_gift = getString(R.string.gift_wall_text);
            binding.tvAnchorInfo.setText(String.format(share_gift, detail.getAnchorScore()));
            binding.layoutAnchorInfo.setVisibility(View.VISIBLE);
            if (detail.getLabelJsons() != null && detail.getLabelJsons().size() > 0) {
                LabelAdapter eventAdapter = new LabelAdapter();
                eventAdapter.bindToRecyclerView(binding.rvAnchorInfo);
                // Wraps labels into rows and turns off its own vertical scrolling so the outer
                // scroll view handles scrolling.
                FlexboxLayoutManager flexboxLayoutManager3 = new FlexboxLayoutManager(SocialApplication.getAppContext(), FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                binding.rvAnchorInfo.setLayoutManager(flexboxLayoutManager3);
                eventAdapter.setNewData(detail.getLabelJsons());
            } else {
                binding.layoutAnchorInfo.setVisibility(View.GONE);
            }
        } else {
            binding.layoutAnchorInfo.setVisibility(View.GONE);
        }
    }

    private void openGiftTab(UserDetail user, View view) {
        if (!NetworkUtils.isConnected(getContext())) {
            ToastUtils.showToast(1000);
            return;
        }
        GiftTabActivity.start(this, user);
    }

    /**
     * Works like a toggle on the shared player: while it plays, a tap stops it and resets the
     * controls; otherwise it loads the URL asynchronously and onAudioPrepared starts it.
     */
    private void playAudio(String url) {
        try {
            MediaPlayer mediaPlayer = LiveStateManager.getInstance().getPlayer();
            if (mediaPlayer == null) return;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
                resetVoicePlayer();
            } else {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(this::onAudioPrepared);
                mediaPlayer.setOnCompletionListener(this::onAudioCompletion);
                mediaPlayer.setOnErrorListener(this::onAudioError);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onAudioError(MediaPlayer mp, int what, int extra) {
        resetVoicePlayer();
        // Returning false means the error is not handled here, so Android then calls the
        // completion listener, which resets the same controls again.
        return false;
    }

    private boolean onVideoError(MediaPlayer mp, int what, int extra) {
        binding.videoView.stopPlayback();
        // Returning true marks the error as handled, so the video view shows no error dialog of
        // its own.
        return true;
    }

    private void onAudioPrepared(MediaPlayer mp) {
        // Shows only the seconds within a minute, e.g. 75000 ms gives 75 s, then 75 % 60 = 15,
        // shown as 15''. A zero duration leaves the clip unstarted.
        int timeMs = mp.getDuration();
        if (timeMs != 0) {
            int timeSec = (timeMs / 1000) % 60;
            String timeStr = timeSec + "''";
            audioPlayer.onStartPlay();
            binding.tvVoiceDuration.setText(timeStr);
            binding.svgaVoicePlaying.setVisibility(View.VISIBLE);
            ImageLoader.loadSvga("record_play.svga", binding.svgaVoicePlaying);
            binding.ivVoicePlay.setVisibility(View.INVISIBLE);
            mp.start();
        }
    }

    private void onVideoPrepared(MediaPlayer mp) {
        IMLog.d("video record", "detail prepared");
        com.garvitor.live.analytics.EventTracker.getInstance().logEvent("hot_video_load_succ");
        binding.ivVideoLoading.setVisibility(View.GONE);
        mp.setLooping(true);
    }

    private void onAudioCompletion(MediaPlayer mp) {
        resetVoicePlayer();
    }

    private void resetVoicePlayer() {
        binding.tvVoiceDuration.setVisibility(View.GONE);
        binding.svgaVoicePlaying.stopAnimation();
        binding.svgaVoicePlaying.setVisibility(View.INVISIBLE);
        binding.ivVoicePlay.setVisibility(View.VISIBLE);
        audioPlayer.onStopPlay();
    }

    private void showUserInfo(LiveItem user) {
        if (user != null) {
            UserInfoDialog.newInstance(getSupportFragmentManager(), ChatHelper.toChatUser(user)).showInfo();
        }
    }

    /**
     * Builds one dot per photo. The selected dot wraps its background's size; the others are 4 dp
     * squares, and each has a 4 dp right margin.
     */
    private void setupIndicators() {
        binding.layoutIndicator.removeAllViews();
        int count = photoUrls.size();
        int currentItem = binding.viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(activity);
            int size = DensityUtil.dp2px(4);
            imageView.setBackgroundResource(R.drawable.shape_radius2_grey6);
            LinearLayout.LayoutParams params;
            if (currentItem % count == i) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(size, size);
            }
            params.rightMargin = size;
            binding.layoutIndicator.addView(imageView, params);
            imageView.setSelected((currentItem % count) == i);
        }
    }

    /**
     * Resizes the existing dots in place instead of rebuilding them; index is expected to be the
     * page number already reduced by the photo count.
     */
    private void updateIndicator(int index) {
        int count = binding.layoutIndicator.getChildCount();
        if (count <= 0) return;
        for (int i = 0; i < count; i++) {
            View childAt = binding.layoutIndicator.getChildAt(i);
            int size = DensityUtil.dp2px(4);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            if (index == i) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = size;
                params.height = size;
            }
            childAt.setLayoutParams(params);
            childAt.setSelected(index == i);
        }
    }

    @Override
    public void onConcernsResult(ApiResponse<String> result) {
        // A finished like or unlike request reloads the details so the like count and state rebind
        // from the server.
        presenter.loadDetails(userId);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        RxUtils.dispose(disposable);
        LiveStateManager.getInstance().release();
        // Two plain string events tell subscribers that this page has closed.
        EventBus.getDefault().post("EVENT_FINISH_DETAIL");
        if (likeAnimator != null) {
            likeAnimator.removeAllListeners();
            likeAnimator.removeAllUpdateListeners();
            likeAnimator.cancel();
            likeAnimator = null;
        }
        EventBus.getDefault().post("SHOW_ANCHOR_DIALOG");
        AdManager.getProvider(this).destroyNativeAd(AdUnitIds.detailsNative, adInstance);
        AdManager.getProvider(this).removeCallback(AdUnitIds.detailsNative, adCallback);
    }

    @Subscribe
    public void onEvent(BannerSwitchEvent event) {
        switchBanner(event.getPosition());
    }

    @Override
    protected DetailsPresenter createPresenter() {
        return new DetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.details;
    }

    @Override
    protected boolean isSecureWindow() {
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo keeps the index inside the dot range, e.g. position 4 with 3 photos selects
        // dot 1.
        updateIndicator(position % photoUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void tryInviteRecommend(UserDetail user) {
        if (canShowInvite()) {
            loadInviteRecommend(String.valueOf(user.getUid()));
        }
    }

    /**
     * Each request carries a fresh random UUID and the current time; the reply is handled on the
     * main thread.
     */
    private void loadInviteRecommend(String msg) {
        disposable = ServiceFactory.getServerService().inviteRecommend(UUID.randomUUID().toString(), System.currentTimeMillis(),
                msg)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInviteResponse, this::onInviteError);
    }

    private void onInviteResponse(ApiResponse response) throws Exception {
        if (ApiResultChecker.isNotNull(response)) {
            if (ApiResultChecker.isNotNull(response.getData())) {
                // A null reply or null data shows nothing; either way the subscription is disposed
                // afterward.
                showInviteDialog((InviteTarget) response.getData());
            }
        }
        RxUtils.dispose(disposable);
    }

    private void onInviteError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.dispose(disposable);
    }

    private void showInviteDialog(InviteTarget owner) {
        // The dialog goes onto whatever activity is on top, and it is skipped while a room, call
        // or live screen is in front. The cast assumes that activity is an AppCompatActivity.
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top == null
                || top instanceof AudioRoomActivity
                || top instanceof VoiceCallActivity
                || top instanceof VideoCallActivity
                || top instanceof LiveActivity) {
            return;
        }
        InviteDialog dialog = InviteDialog.newInstance(((AppCompatActivity) top).getSupportFragmentManager(), owner);
        dialog.showInvite();
        dialog.setOnCallClickListener(view -> {
            dialog.dismiss();
            CallEvent.source = "user_detail_invite";
            EventBus.getDefault().post(new CallEvent(owner.getUserId(), 2, ChatHelper.toInviteUser(owner),
                    10005));
        });
        // Keeps the home screen's flag true only while this dialog is open.
        dialog.setOnDismissListener(dialogInterface -> HomeActivity.inviteDialogShowing = false);
        HomeActivity.inviteDialogShowing = true;
        MobclickAgent.onEvent(this, "invite_view");
        EventStats.getInstance().logEvent("invite_view");
        // Pauses and hides this page's intro video so it does not play under the invite.
        if (binding.layoutVideo.getVisibility() == View.VISIBLE) {
            binding.videoView.pause();
            binding.layoutVideo.setVisibility(View.GONE);
        }
    }

    private boolean canShowInvite() {
        // Needs the viewer not to be type 5, the invite switch at 1 and invite mode 2.
        long inviteSwitch = AppSettings.getInstance().getLiveVideoInviteSwitch();
        return AppSettings.getInstance().getUserInfo().getUserType() != 5 && inviteSwitch == 1
                && AppSettings.getInstance().getConfigInfo().getInviteMode() == 2;
    }

    private void showVideoSvga() {
        ImageLoader.loadSvga("video_2.svga", binding.svgaVideoCall);
    }

    /**
     * liked is the state before the tap. A liked user is unliked and an unliked one is liked, and
     * the list hears of the change through a LikeEvent with the row position.
     */
    private void handleLikeClick(boolean liked, UserDetail detail, View view) {
        if (likeBlocked) return;
        if (liked) {
            presenter.removeConcerns2(detail.getUid());
            EventBus.getDefault().post(new LikeEvent(listPosition, true, detail.getUid()));
        } else {
            EventStats.getInstance().logBehavior("t_user_behavior",
                    "e_like",
                    1011,
                    detail.getUid());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "profile_like");
            presenter.addConcerns(detail.getUid(), sourceType);
            EventBus.getDefault().post(new LikeEvent(listPosition, false, detail.getUid()));
        }
        setLikeState(liked);
    }

    /**
     * Unliking swaps straight to the unliked icon. Liking hides the icon, plays the like animation
     * once, and shows the liked icon when it finishes.
     */
    private void setLikeState(boolean liked) {
        if (liked) {
            binding.ivLike.setImageResource(R.mipmap.profile_icon_like);
        } else {
            binding.ivLike.setVisibility(View.INVISIBLE);
            binding.svgaLike.setVisibility(View.VISIBLE);
            ImageLoader.loadSvga("like.svga", binding.svgaLike);
            binding.svgaLike.setLoops(1);
            binding.svgaLike.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                @Override
                public void onFinished() {
                    binding.svgaLike.setVisibility(View.INVISIBLE);
                    binding.ivLike.setVisibility(View.VISIBLE);
                    binding.ivLike.setImageResource(R.mipmap.profile_icon_dislike);
                }

                @Override
                public void onStep(int i, double v) {
                }

                @Override
                public void onRepeat() {
                }
            });
        }
    }

    /**
     * The hi is sent only when ActionGate allows it. It then notifies the list through a
     * ChatEvent, plays the pop animation and reloads the details so the button turns gold.
     */
    private void handleSayHiClick(boolean isgold, UserDetail detail, View view) {
        if (sayHiAnimating) return;
        if (isgold) {
            IMChatActivity.start(SocialApplication.getAppContext(), detail.getUid(), ChatHelper.toChatUser(detail));
        } else {
            if (ActionGate.canSendHi()) {
                com.garvitor.live.analytics.EventTracker.getInstance().logEvent("sayhi");
                EventTracker.getInstance().logEvent("sayhi");
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "profile_sayhi");
                EventStats.getInstance().logBehavior("t_user_behavior",
                        "e_say_hi",
                        1011,
                        detail.getUid());
                IMManager.getInstance().sayHi(detail.getUid(), ChatHelper.toChatUser(detail), sourceType);
                EventBus.getDefault().post(new ChatEvent(listPosition, detail.getUid(), ChatHelper.toChatUser(detail),
                        fromType, countryId));
                playLikeAnimation();
                presenter.loadDetails(detail.getUid());
            }
        }
    }

    private void playLikeAnimation() {
        // Over 700 ms the say-hi button shrinks from 1 to 0, grows to 1.3, then settles back at 1.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0, 1.3F, 1);
        animator.addUpdateListener(this::updateLikeScale);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sayHiAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                sayHiAnimating = true;
            }
        });
        animator.setDuration(700);
        animator.start();
    }

    private void updateLikeScale(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        binding.layoutSayHi.setScaleX(scale);
        binding.layoutSayHi.setScaleY(scale);
        // the button is swapped to the gold icon while it is shrunk
        if (scale < 0.1F) {
            binding.ivSayHi.setImageResource(R.mipmap.ic_profile_say_hi_gold);
        }
    }

    private boolean isAdFree() {
        // Missing user info counts as not ad-free, so ads still run.
        if (AppSettings.getInstance().getUserInfo() == null) {
            return false;
        }
        return AppSettings.getInstance().getUserInfo().getVipStatus() == 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared audio and resets its controls, because the clip is not resumed; only
        // the video position is kept for onResume.
        LiveStateManager.getInstance().stop();
        resetVoicePlayer();
        playbackPosition = binding.videoView.getCurrentPosition();
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.seekTo(playbackPosition);
        binding.videoView.start();
    }

    private void onReportMenuClick(View view) {
        // Tries dismissAllowingStateLoss first and falls back to a plain dismiss if that throws,
        // then opens the report dialog either way.
        try {
            profileMenu.dismissAllowingStateLoss();
        } catch (Exception e) {
            try {
                profileMenu.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        showReportDialog();
    }

    private void showReportDialog() {
        ReportDialog reportDialog = ReportDialog.newInstance(getSupportFragmentManager(), userId);
        reportDialog.setOnSubmitClickListener(v -> openReportDetails(reportDialog, v));
        reportDialog.showReport();
    }

    private void openReportDetails(ReportDialog dialog, View view) {
        ReportDetailsActivity.start(this, userId);
        dialog.dismissAllowingStateLoss();
    }

    private void showProfileMenu() {
        if (profileMenu == null) {
            // Listeners are set on every open, so a menu built here or in bindDetails behaves the
            // same.
            profileMenu = ProfileMenuDialog.create(getSupportFragmentManager());
        }
        profileMenu.setOnReportClickListener(this::onReportMenuClick);
        profileMenu.setDismissListener(this::onRecommendDismiss);
        profileMenu.showMenu();
    }

    private void onRecommendDismiss(DialogInterface dialog) {
        // Closing the menu reloads the details so the page rebinds from the server.
        presenter.loadDetails(userId);
    }

    private void onMenuClick(View view) {
        showProfileMenu();
    }

    private void onBackClick(View view) {
        finishPage();
    }

    private void onCopyIdClick(View view) {
        ClipboardUtil.copy(this, String.valueOf(userId), false);
    }

    private void onInfoClick(LiveItem item, View view) {
        showUserInfo(item);
    }

    private void onLiveClick(UserDetail detail, View view) {
        // Only when entry is allowed, any room still running in the floating window is exited
        // before the new room opens.
        if (AudioRoomGuard.canEnterRoom(this)) {
            // leave the room that is still running in the floating window
            if (FloatViewManager.getInstance().isShowing()) {
                RoomExitHelper.exitRoom(FloatViewManager.getInstance().getRoom());
            }
            FloatViewManager.getInstance().setShowing(false);
            AudioRoomActivity.start(this, detail.getRoomId(), detail.getRoomName());
        }
    }

    private void openPhotoViewer(int index) {
        if (photoUrls != null) {
            String[] urlStrings = new String[photoUrls.size()];
            for (int i = 0; i < photoUrls.size(); i++) {
                urlStrings[i] = photoUrls.get(i);
            }
            // Renames the pager to match the shared-element name given to the photo viewer, so the
            // open animation links the two.
            binding.viewPager.setTransitionName("image");
            DetailsPhotosActivity.start(this, urlStrings, index,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.viewPager, "image"));
        }
    }

    private void onAudioClick(UserDetail detail, View view) {
        playAudio(detail.getVoiceUrl());
    }
}
