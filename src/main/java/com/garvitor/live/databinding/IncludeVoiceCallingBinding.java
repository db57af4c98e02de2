/*
 * Collects eleven views beneath an existing root into final public fields, each looked up once in
 * the constructor. The binding adds no behaviour of its own. It has no inflate method and no root
 * tag, so whoever inflated the layout must create and keep it.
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
 * Binds the included layout include_voice_calling: the calling part of activity_voice_call.
 */
public class IncludeVoiceCallingBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View members such as visibility and alpha can be used without
     * a cast.
     */
    @NonNull
    public final View viewMask;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final SVGAImageView svgaConnecting;
    @NonNull
    public final TextView tvNameAge;
    @NonNull
    public final View layoutInfo;
    @NonNull
    public final ImageView ivCountry;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStatus;
    /**
     * Plain View despite its prefix, so ImageView members like setImageResource need a cast.
     */
    @NonNull
    public final View ivHangup;

    /**
     * Lookups are scoped to root. Ids that recur in other layouts of this package, such as
     * iv_avatar, resolve to the copy under this root.
     */
    public IncludeVoiceCallingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so no data changes reach this binding on their own.
        super(bindingComponent, root, 0);
        viewMask = root.findViewById(R.id.view_mask);
        rippleView = root.findViewById(R.id.ripple_view);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        svgaConnecting = root.findViewById(R.id.svga_connecting);
        tvNameAge = root.findViewById(R.id.tv_name_age);
        layoutInfo = root.findViewById(R.id.layout_info);
        ivCountry = root.findViewById(R.id.iv_country);
        tvCountry = root.findViewById(R.id.tv_country);
        tvPrice = root.findViewById(R.id.tv_price);
        tvStatus = root.findViewById(R.id.tv_status);
        ivHangup = root.findViewById(R.id.iv_hangup);
    }
}
