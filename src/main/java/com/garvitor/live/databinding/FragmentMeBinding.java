/*
 * Collects the account page's views into 46 final fields filled from 45 ids, since two fields
 * share one id. All lookups run once in the constructor against an already inflated root. There is
 * no inflate helper and no binding variable, so the class only hands views to the code that fills
 * and wires them. Several fields are plain View or TextView, and each lookup is cast to its
 * field's type, so every element must be of the declared class or a subclass.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.ads.AdLimitLayout;
import com.garvitor.live.widget.NoScrollViewPager;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout fragment_me (MeFragment): the account header (ivMeBg, ivMeSetting, ivSetting,
 * layoutMeInfo, ivAvatar, tvMeName, layoutAuth, ivAuth, tvAuth, ivLevel, tvLevel, tvPricing,
 * tvFollowers, tvLikes, tvPreview, tvMeEdit), balances (goGetGem, tvGems, tvCoinBalance,
 * tvCoinsValue), the voice intro player (ivVoicePlay, ivVoiceIcon, pbVoiceLoading, svgaVoicePlay,
 * tvVoiceDuration, tvVoiceRecord), the intro video (layoutVideoRecord; ivMeVideoRecord, its tap,
 * and ivVideoStatus, its status image, are both iv_me_video_record), banners
 * (layoutBannerAnnouncement, meBannerPager, layoutBannerIndicator, viewAnnouncementDot), the ad
 * slot adLimitLayout and the menu entries (layoutSubscription, tvEarnings, layoutTaskCenter,
 * meDailySign, tvBeauty the beauty filter (tv_manage_account), layoutFreeCoins, ivLuckyPanel the
 * lucky panel (iv_mine_my_automatic_recharge), ivGameBanner, tvVoiceRooms the voice rooms
 * (tv_me_logs), ivMineOrder, tvMineEmail, ivMessenger).
 */
public class FragmentMeBinding extends ViewDataBinding {
    /**
     * Same AdLimitLayout type as DetailsBinding's adContainer, so the element under
     * ad_limit_layout must be that class.
     */
    @NonNull
    public final AdLimitLayout adLimitLayout;
    /**
     * A LinearLayout, so indicator views can be added to it as children.
     */
    @NonNull
    public final LinearLayout layoutBannerIndicator;
    @NonNull
    public final ImageView ivMeBg;
    /**
     * viewAnnouncementDot, goGetGem, layoutBannerAnnouncement, layoutAuth, layoutMeInfo and
     * layoutVideoRecord are plain View, so only View-level calls such as visibility and click
     * listeners apply without a cast.
     */
    @NonNull
    public final View viewAnnouncementDot;
    @NonNull
    public final View goGetGem;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivAuth;
    @NonNull
    public final ImageView ivMeSetting;
    /**
     * Typed View rather than ImageView, so setting an image on it needs a cast to the element's
     * actual class.
     */
    @NonNull
    public final View ivVoicePlay;
    @NonNull
    public final ImageView ivVoiceIcon;
    @NonNull
    public final ImageView ivMeVideoRecord;
    /**
     * Same view object as ivMeVideoRecord, so an image or listener set through one field is seen
     * through the other.
     */
    @NonNull
    public final ImageView ivVideoStatus;
    @NonNull
    public final TextView tvVoiceRecord;
    @NonNull
    public final View layoutBannerAnnouncement;
    @NonNull
    public final TextView tvPreview;
    /**
     * Also plain View, so at this type its loading state can only be shown or hidden through
     * visibility.
     */
    @NonNull
    public final View pbVoiceLoading;
    @NonNull
    public final TextView tvMineEmail;
    /**
     * layoutTaskCenter, layoutFreeCoins, layoutSubscription, meDailySign and ivMineOrder are
     * TextViews, so each takes text and compound drawables but not ImageView calls.
     */
    @NonNull
    public final TextView layoutTaskCenter;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final TextView tvBeauty;
    @NonNull
    public final TextView tvEarnings;
    @NonNull
    public final TextView tvVoiceRooms;
    @NonNull
    public final ImageView ivLuckyPanel;
    @NonNull
    public final ImageView ivGameBanner;
    @NonNull
    public final View layoutAuth;
    @NonNull
    public final TextView layoutFreeCoins;
    @NonNull
    public final ImageView ivMessenger;
    @NonNull
    public final TextView ivMineOrder;
    @NonNull
    public final TextView tvPricing;
    @NonNull
    public final View layoutMeInfo;
    @NonNull
    public final TextView meDailySign;
    @NonNull
    public final TextView layoutSubscription;
    /**
     * An SVGA animation view from the svgaplayer library; it plays only once an animation is
     * loaded and started.
     */
    @NonNull
    public final SVGAImageView svgaVoicePlay;
    @NonNull
    public final ImageView ivLevel;
    /**
     * tvCoinBalance, tvGems and tvCoinsValue are TextViews, and this binding writes none of them.
     */
    @NonNull
    public final TextView tvCoinBalance;
    @NonNull
    public final TextView tvGems;
    @NonNull
    public final TextView tvFollowers;
    @NonNull
    public final TextView tvLikes;
    @NonNull
    public final TextView tvMeEdit;
    @NonNull
    public final TextView tvMeName;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvCoinsValue;
    @NonNull
    public final TextView tvAuth;
    @NonNull
    public final TextView tvVoiceDuration;
    @NonNull
    public final View layoutVideoRecord;
    /**
     * The app's NoScrollViewPager, so the element under me_banner_pager must be that class.
     */
    @NonNull
    public final NoScrollViewPager meBannerPager;

    /**
     * Runs 46 lookups for 46 fields against an inflated root. An id absent from the layout leaves
     * its field null, and an element of another class throws ClassCastException.
     */
    public FragmentMeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields are tracked, because the binding declares no variables.
        super(bindingComponent, root, 0);
        // R is not imported in this file, so every id is written with its full package.
        adLimitLayout = root.findViewById(com.garvitor.live.R.id.ad_limit_layout);
        layoutBannerIndicator = root.findViewById(com.garvitor.live.R.id.layout_banner_indicator);
        ivMeBg = root.findViewById(com.garvitor.live.R.id.iv_me_bg);
        viewAnnouncementDot = root.findViewById(com.garvitor.live.R.id.view_announcement_dot);
        goGetGem = root.findViewById(com.garvitor.live.R.id.go_get_gem);
        ivAvatar = root.findViewById(com.garvitor.live.R.id.iv_avatar);
        ivAuth = root.findViewById(com.garvitor.live.R.id.iv_auth);
        ivMeSetting = root.findViewById(com.garvitor.live.R.id.iv_me_setting);
        ivVoicePlay = root.findViewById(com.garvitor.live.R.id.iv_voice_play);
        ivVoiceIcon = root.findViewById(com.garvitor.live.R.id.iv_voice_icon);
        ivMeVideoRecord = root.findViewById(com.garvitor.live.R.id.iv_me_video_record);
        ivVideoStatus = root.findViewById(com.garvitor.live.R.id.iv_me_video_record);
        tvVoiceRecord = root.findViewById(com.garvitor.live.R.id.tv_voice_record);
        layoutBannerAnnouncement = root.findViewById(com.garvitor.live.R.id.layout_banner_announcement);
        tvPreview = root.findViewById(com.garvitor.live.R.id.tv_preview);
        pbVoiceLoading = root.findViewById(com.garvitor.live.R.id.pb_voice_loading);
        tvMineEmail = root.findViewById(com.garvitor.live.R.id.tv_mine_email);
        layoutTaskCenter = root.findViewById(com.garvitor.live.R.id.layout_task_center);
        ivSetting = root.findViewById(com.garvitor.live.R.id.iv_setting);
        tvBeauty = root.findViewById(com.garvitor.live.R.id.tv_manage_account);
        tvEarnings = root.findViewById(com.garvitor.live.R.id.tv_earnings);
        tvVoiceRooms = root.findViewById(com.garvitor.live.R.id.tv_me_logs);
        ivLuckyPanel = root.findViewById(com.garvitor.live.R.id.iv_mine_my_automatic_recharge);
        ivGameBanner = root.findViewById(com.garvitor.live.R.id.iv_game_banner);
        layoutAuth = root.findViewById(com.garvitor.live.R.id.layout_auth);
        layoutFreeCoins = root.findViewById(com.garvitor.live.R.id.layout_free_coins);
        ivMessenger = root.findViewById(com.garvitor.live.R.id.iv_messenger);
        ivMineOrder = root.findViewById(com.garvitor.live.R.id.iv_mine_order);
        tvPricing = root.findViewById(com.garvitor.live.R.id.tv_pricing);
        layoutMeInfo = root.findViewById(com.garvitor.live.R.id.layout_me_info);
        meDailySign = root.findViewById(com.garvitor.live.R.id.me_daily_sign);
        layoutSubscription = root.findViewById(com.garvitor.live.R.id.layout_subscription);
        svgaVoicePlay = root.findViewById(com.garvitor.live.R.id.svga_voice_play);
        ivLevel = root.findViewById(com.garvitor.live.R.id.iv_level);
        tvCoinBalance = root.findViewById(com.garvitor.live.R.id.tv_coin_balance);
        tvGems = root.findViewById(com.garvitor.live.R.id.tv_gems);
        tvFollowers = root.findViewById(com.garvitor.live.R.id.tv_followers);
        tvLikes = root.findViewById(com.garvitor.live.R.id.tv_likes);
        tvMeEdit = root.findViewById(com.garvitor.live.R.id.tv_me_edit);
        tvMeName = root.findViewById(com.garvitor.live.R.id.tv_me_name);
        tvLevel = root.findViewById(com.garvitor.live.R.id.tv_level);
        tvCoinsValue = root.findViewById(com.garvitor.live.R.id.tv_coins_value);
        tvAuth = root.findViewById(com.garvitor.live.R.id.tv_auth);
        tvVoiceDuration = root.findViewById(com.garvitor.live.R.id.tv_voice_duration);
        layoutVideoRecord = root.findViewById(com.garvitor.live.R.id.layout_video_record);
        meBannerPager = root.findViewById(com.garvitor.live.R.id.me_banner_pager);
        // Tags root with this binding once all fields are set.
        setRootTag(root);
    }
}
