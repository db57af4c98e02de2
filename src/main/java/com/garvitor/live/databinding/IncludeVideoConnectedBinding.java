/*
 * Exposes twelve views of an inflated layout as final public fields, each resolved once by id
 * beneath the root passed in. The binding holds no state beyond these references. Every change to
 * what is shown is made by callers through the fields.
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
 * Binds the included layout include_video_connected: the connected part of video_call_layout.
 */
public class IncludeVideoConnectedBinding extends ViewDataBinding {
    /**
     * Held as a plain View, so a caller that needs a subclass API must cast it.
     */
    @NonNull
    public final View smallVideoView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNameAge;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final View countdownView;
    @NonNull
    public final SVGAImageView svgaCountdown;
    /**
     * The four controls from here down are plain View fields, so only View members such as
     * setOnClickListener are reachable without a cast.
     */
    @NonNull
    public final View btnMic;
    @NonNull
    public final View btnSwitch;
    @NonNull
    public final View btnGift;
    @NonNull
    public final View btnHangup;

    public IncludeVideoConnectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero as the observed-field count, so no property callbacks are set up.
        super(bindingComponent, root, 0);
        smallVideoView = root.findViewById(R.id.small_video_view);
        ivCover = root.findViewById(R.id.iv_cover);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvNameAge = root.findViewById(R.id.tv_name_age);
        tvIntro = root.findViewById(R.id.tv_intro);
        tvTimer = root.findViewById(R.id.tv_timer);
        countdownView = root.findViewById(R.id.countdown_view);
        svgaCountdown = root.findViewById(R.id.svga_countdown);
        btnMic = root.findViewById(R.id.btn_mic);
        btnSwitch = root.findViewById(R.id.btn_switch);
        btnGift = root.findViewById(R.id.btn_gift);
        btnHangup = root.findViewById(R.id.btn_hangup);
    }
}
