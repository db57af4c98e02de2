/*
 * Resolves twelve views under an already-inflated root into final public fields, once, in the
 * constructor. Callers update text and icons through these fields, and the binding keeps nothing
 * else. No inflate helper or root tag is provided, so the owner must keep the instance.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds the included layout include_voice_connected: the connected part of activity_voice_call.
 */
public class IncludeVoiceConnectedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNameAge;
    @NonNull
    public final ImageView ivCountry;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final View layoutCountdown;
    @NonNull
    public final SVGAImageView svgaCountdown;
    @NonNull
    public final TextView tvCountdown;
    /**
     * ivMic and ivSpeaker are ImageViews, so their images can be swapped directly. ivGift and
     * ivHangup below are plain Views and need a cast for that.
     */
    @NonNull
    public final ImageView ivMic;
    @NonNull
    public final ImageView ivSpeaker;
    @NonNull
    public final View ivGift;
    @NonNull
    public final View ivHangup;

    /**
     * root must contain all twelve ids. findViewById returns null for any that are missing.
     */
    public IncludeVoiceConnectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields: nothing here listens for property changes.
        super(bindingComponent, root, 0);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvNameAge = root.findViewById(R.id.tv_name_age);
        ivCountry = root.findViewById(R.id.iv_country);
        tvCountry = root.findViewById(R.id.tv_country);
        tvDuration = root.findViewById(R.id.tv_duration);
        layoutCountdown = root.findViewById(R.id.layout_countdown);
        svgaCountdown = root.findViewById(R.id.svga_countdown);
        tvCountdown = root.findViewById(R.id.tv_countdown);
        ivMic = root.findViewById(R.id.iv_mic);
        ivSpeaker = root.findViewById(R.id.iv_speaker);
        ivGift = root.findViewById(R.id.iv_gift);
        ivHangup = root.findViewById(R.id.iv_hangup);
    }
}
