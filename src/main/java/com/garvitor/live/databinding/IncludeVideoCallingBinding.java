/*
 * Wraps eleven views of an already-inflated layout as final public fields, each resolved once by
 * id beneath the given root. There is no inflate helper and no root tag here. The owner must
 * inflate the layout itself and keep this object to reach the views.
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
import com.garvitor.live.widget.RippleView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds the included layout include_video_calling: the calling part of video_call_layout.
 */
public class IncludeVideoCallingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final View bgMask;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final ImageView ivAvatar;
    /**
     * This is a view type from the SVGA player library. The binding only stores the reference and
     * starts no playback.
     */
    @NonNull
    public final SVGAImageView svgaConnecting;
    @NonNull
    public final TextView tvNameAge;
    @NonNull
    public final View infoLayout;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvCallStatus;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View btnHangup;

    /**
     * Each lookup searches only root and its descendants. Ids such as iv_cover that recur in other
     * layouts of this package therefore resolve to the view inside this root.
     */
    public IncludeVideoCallingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so nothing in this binding schedules a rebind.
        super(bindingComponent, root, 0);
        ivCover = root.findViewById(R.id.iv_cover);
        bgMask = root.findViewById(R.id.bg_mask);
        rippleView = root.findViewById(R.id.ripple_view);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        svgaConnecting = root.findViewById(R.id.svga_connecting);
        tvNameAge = root.findViewById(R.id.tv_name_age);
        infoLayout = root.findViewById(R.id.info_layout);
        tvIntro = root.findViewById(R.id.tv_intro);
        tvCallStatus = root.findViewById(R.id.tv_call_status);
        tvStatus = root.findViewById(R.id.tv_status);
        btnHangup = root.findViewById(R.id.btn_hangup);
    }
}
