/*
 * Gathers the 39 views of the details layout into final fields, so profile code can reach each one
 * directly instead of searching the view tree. All lookups run once in the constructor against an
 * inflated root, and the static inflate first builds that root from the layout resource. The views
 * mix platform widgets, AndroidX containers, SVGA animation views and the app's AdLimitLayout. The
 * binding holds no variables and writes nothing to the views, so filling and wiring them is left
 * to the code that owns the binding.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.ads.AdLimitLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout details (DetailsActivity: a user's profile).
 */
public class DetailsBinding extends ViewDataBinding {
    /**
     * viewPager and scrollView are AndroidX containers; the pager shows nothing until an adapter
     * is set.
     */
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivCopyId;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final TextView tvLikeCount;
    /**
     * svgaLike, svgaVideoCall, svgaVoicePlaying and svgaLive are SVGA animation views from the
     * svgaplayer library, separate from the static images beside them.
     */
    @NonNull
    public final SVGAImageView svgaLike;
    @NonNull
    public final ImageView ivSayHi;
    /**
     * layoutSayHi and the other layout fields typed View (all but layoutIndicator) expose only
     * View-level calls, such as visibility and click listeners, without a cast.
     */
    @NonNull
    public final View layoutSayHi;
    @NonNull
    public final SVGAImageView svgaVideoCall;
    @NonNull
    public final ImageView ivVoiceCall;
    @NonNull
    public final View layoutCallBar;
    @NonNull
    public final View layoutContent;
    @NonNull
    public final View layoutGift;
    /**
     * rvGifts, rvTags and rvAnchorInfo each need their own adapter and layout manager before they
     * show items.
     */
    @NonNull
    public final RecyclerView rvGifts;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final View layoutTag;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final View layoutBio;
    @NonNull
    public final TextView tvBio;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final View layoutAnchorInfo;
    @NonNull
    public final TextView tvAnchorInfo;
    @NonNull
    public final RecyclerView rvAnchorInfo;
    @NonNull
    public final View layoutVoice;
    @NonNull
    public final TextView tvVoiceDuration;
    @NonNull
    public final ImageView ivVoicePlay;
    @NonNull
    public final SVGAImageView svgaVoicePlaying;
    @NonNull
    public final View layoutVideo;
    /**
     * A platform VideoView, which needs a video path or URI and a start call before it plays.
     */
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageView ivVideoLoading;
    @NonNull
    public final SVGAImageView svgaLive;
    @NonNull
    public final LinearLayout layoutIndicator;
    /**
     * AdLimitLayout is the app's own type from its ads package.
     */
    @NonNull
    public final AdLimitLayout adContainer;

    /**
     * Each findViewById result is cast to its field's type. An element of another class under an
     * id throws ClassCastException here, and an absent id leaves the field null.
     */
    public DetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields are tracked, because the binding declares no variables.
        super(bindingComponent, root, 0);
        viewPager = root.findViewById(R.id.view_pager);
        scrollView = root.findViewById(R.id.scroll_view);
        ivBack = root.findViewById(R.id.iv_back);
        ivMenu = root.findViewById(R.id.iv_menu);
        ivCopyId = root.findViewById(R.id.iv_copy_id);
        ivInfo = root.findViewById(R.id.iv_info);
        ivLevel = root.findViewById(R.id.iv_level);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        ivLike = root.findViewById(R.id.iv_like);
        tvLikeCount = root.findViewById(R.id.tv_like_count);
        svgaLike = root.findViewById(R.id.svga_like);
        ivSayHi = root.findViewById(R.id.iv_say_hi);
        layoutSayHi = root.findViewById(R.id.layout_say_hi);
        svgaVideoCall = root.findViewById(R.id.svga_video_call);
        ivVoiceCall = root.findViewById(R.id.iv_voice_call);
        layoutCallBar = root.findViewById(R.id.layout_call_bar);
        layoutContent = root.findViewById(R.id.layout_content);
        layoutGift = root.findViewById(R.id.layout_gift);
        rvGifts = root.findViewById(R.id.rv_gifts);
        rvTags = root.findViewById(R.id.rv_tags);
        layoutTag = root.findViewById(R.id.layout_tag);
        tvTag = root.findViewById(R.id.tv_tag);
        layoutBio = root.findViewById(R.id.layout_bio);
        tvBio = root.findViewById(R.id.tv_bio);
        tvName = root.findViewById(R.id.tv_name);
        tvCountry = root.findViewById(R.id.tv_country);
        layoutAnchorInfo = root.findViewById(R.id.layout_anchor_info);
        tvAnchorInfo = root.findViewById(R.id.tv_anchor_info);
        rvAnchorInfo = root.findViewById(R.id.rv_anchor_info);
        layoutVoice = root.findViewById(R.id.layout_voice);
        tvVoiceDuration = root.findViewById(R.id.tv_voice_duration);
        ivVoicePlay = root.findViewById(R.id.iv_voice_play);
        svgaVoicePlaying = root.findViewById(R.id.svga_voice_playing);
        layoutVideo = root.findViewById(R.id.layout_video);
        videoView = root.findViewById(R.id.video_view);
        ivVideoLoading = root.findViewById(R.id.iv_video_loading);
        svgaLive = root.findViewById(R.id.svga_live);
        layoutIndicator = root.findViewById(R.id.layout_indicator);
        adContainer = root.findViewById(R.id.ad_container);
        // Tags root last so data binding can map the view back to this instance.
        setRootTag(root);
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.details, parent, attachToParent);
    }
}
