/*
 * Gson model holding ad and promotion tuning values, every one a long keyed by the exact
 * snake_case field name, since no field carries SerializedName. Gson binds each JSON key to the
 * field of the same name and leaves absent keys at 0. The camelCase getters return those values as
 * received. The class has no setters or validation, so callers decide what 0, negatives and units
 * mean.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class AdConfigResponse implements Serializable {
    /**
     * The field name is the wire key. Renaming this field, or any field here, makes Gson stop
     * filling it, and it stays 0 without any error.
     */
    private long ad_inter_user_detail_limit;
    private long ad_inter_user_detail_rate;
    /**
     * Gson reads each value as a long. A quoted number such as "30" and a whole float such as 30.0
     * are accepted, but 0.5 fails decoding instead of being rounded.
     */
    private long ad_native_hot_rate;
    private long ad_native_im_rate;
    private long ad_native_im_whole_clickable;
    private long ad_native_nearby_whole_clickable;
    private long ad_native_profile_bottom_rate;
    private long ad_native_profile_bottom_whole_clickable;
    private long ad_native_profile_out_rate;
    private long ad_native_splash_rate;
    private long ad_native_splash_whole_clickable;
    private long ad_profile_out_type_switch;
    private long ad_video_watch_interval;
    private long ad_vip_inter_limit;
    private long ad_vip_inter_rate;
    private long chat_native_hole_clickable;
    private long chat_native_rate;
    private long free_gems_fullscreen_limit;
    private long free_gems_fullscreen_rate;
    private long home_resume_interval;
    /**
     * Switch-style entries are longs too, not booleans, so a JSON true or false here fails
     * decoding.
     */
    private long home_splash_switch;
    private long keep_pay_native_hole_clickable;
    private long keep_pay_native_rate;
    private long live_fullscreen_interval;
    private long live_fullscreen_limit;
    private long live_fullscreen_rate;
    private long lucky_fullscreen_limit;
    private long lucky_fullscreen_rate;
    private long lucky_native_hole_clickable;
    private long lucky_native_rate;
    private long me_native_hole_clickable;
    private long me_native_rate;
    private long nearby_native_banner_limit;
    private long nearby_native_banner_rate;
    private long nearby_native_banner_show;
    private long profile_fullscreen_limit;
    private long profile_fullscreen_rate;
    private long star_native_hole_clickable;
    private long star_native_rate;
    private long video_fullscreen_limit;
    private long video_fullscreen_rate;
    private long vip_show_im_rv;

    /**
     * Getters appear grouped by area, not in field order. Each one is a plain read with no
     * fallback, so a missing key reads as 0 here.
     */
    public long getLuckyFullscreenLimit() {
        return this.lucky_fullscreen_limit;
    }

    public long getLuckyFullscreenRate() {
        return this.lucky_fullscreen_rate;
    }

    public long getLuckyNativeHoleClickable() {
        return this.lucky_native_hole_clickable;
    }

    public long getLuckyNativeRate() {
        return this.lucky_native_rate;
    }

    public long getMeNativeHoleClickable() {
        return this.me_native_hole_clickable;
    }

    public long getMeNativeRate() {
        return this.me_native_rate;
    }

    public long getNearbyNativeBannerLimit() {
        return this.nearby_native_banner_limit;
    }

    public long getNearbyNativeBannerRate() {
        return this.nearby_native_banner_rate;
    }

    public long getNearbyNativeBannerShow() {
        return this.nearby_native_banner_show;
    }

    public long getProfileFullscreenLimit() {
        return this.profile_fullscreen_limit;
    }

    public long getProfileFullscreenRate() {
        return this.profile_fullscreen_rate;
    }

    public long getStarNativeHoleClickable() {
        return this.star_native_hole_clickable;
    }

    public long getStarNativeRate() {
        return this.star_native_rate;
    }

    public long getVideoFullscreenLimit() {
        return this.video_fullscreen_limit;
    }

    public long getVideoFullscreenRate() {
        return this.video_fullscreen_rate;
    }

    public long getVipShowImRv() {
        return this.vip_show_im_rv;
    }

    public long getAdInterUserDetailLimit() {
        return this.ad_inter_user_detail_limit;
    }

    public long getAdInterUserDetailRate() {
        return this.ad_inter_user_detail_rate;
    }

    public long getAdNativeImRate() {
        return this.ad_native_im_rate;
    }

    public long getAdNativeImWholeClickable() {
        return this.ad_native_im_whole_clickable;
    }

    public long getAdNativeNearbyWholeClickable() {
        return this.ad_native_nearby_whole_clickable;
    }

    public long getAdNativeProfileBottomRate() {
        return this.ad_native_profile_bottom_rate;
    }

    public long getAdNativeProfileBottomWholeClickable() {
        return this.ad_native_profile_bottom_whole_clickable;
    }

    public long getAdNativeProfileOutRate() {
        return this.ad_native_profile_out_rate;
    }

    public long getAdNativeSplashRate() {
        return this.ad_native_splash_rate;
    }

    public long getAdNativeSplashWholeClickable() {
        return this.ad_native_splash_whole_clickable;
    }

    public long getAdProfileOutTypeSwitch() {
        return this.ad_profile_out_type_switch;
    }

    /**
     * Returned as the raw number. Nothing here fixes its unit or limits its range, so a 0 interval
     * reaches callers unchanged.
     */
    public long getAdVideoWatchInterval() {
        return this.ad_video_watch_interval;
    }

    public long getAdVipInterLimit() {
        return this.ad_vip_inter_limit;
    }

    public long getAdVipInterRate() {
        return this.ad_vip_inter_rate;
    }

    public long getChatNativeHoleClickable() {
        return this.chat_native_hole_clickable;
    }

    public long getChatNativeRate() {
        return this.chat_native_rate;
    }

    public long getFreeGemsFullscreenLimit() {
        return this.free_gems_fullscreen_limit;
    }

    public long getFreeGemsFullscreenRate() {
        return this.free_gems_fullscreen_rate;
    }

    public long getHomeResumeInterval() {
        return this.home_resume_interval;
    }

    /**
     * Callers test this switch by its numeric value, since the class keeps no boolean form of it.
     */
    public long getHomeSplashSwitch() {
        return this.home_splash_switch;
    }

    public long getKeepPayNativeHoleClickable() {
        return this.keep_pay_native_hole_clickable;
    }

    public long getKeepPayNativeRate() {
        return this.keep_pay_native_rate;
    }

    public long getLiveFullscreenLimit() {
        return this.live_fullscreen_limit;
    }

    public long getLiveFullscreenRate() {
        return this.live_fullscreen_rate;
    }
}
