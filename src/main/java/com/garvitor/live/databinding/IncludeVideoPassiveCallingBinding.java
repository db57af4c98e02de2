/*
 * Binds twelve views under a supplied root, found once by id in the constructor and kept as final
 * public fields. Inflation, data and listeners are all left to the caller. No root tag is set, so
 * the owner must keep this object to reach the views again.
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

/**
 * Binds the included layout include_video_passive_calling: the incoming part of video_call_layout.
 */
public class IncludeVideoPassiveCallingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    /**
     * This field and rippleView have the same type but come from different ids, so each can be
     * driven separately.
     */
    @NonNull
    public final RippleView outerRipple;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNameAge;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvCallStatus;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View btnAccept;
    /**
     * Typed as a plain View despite its prefix, so calling setText on it needs a cast to TextView.
     */
    @NonNull
    public final View tvAccept;
    @NonNull
    public final View btnDecline;
    @NonNull
    public final View tvDecline;

    public IncludeVideoPassiveCallingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields: the base class tracks no observables here.
        super(bindingComponent, root, 0);
        ivCover = root.findViewById(R.id.iv_cover);
        outerRipple = root.findViewById(R.id.outer_ripple);
        rippleView = root.findViewById(R.id.ripple_view);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvNameAge = root.findViewById(R.id.tv_name_age);
        tvIntro = root.findViewById(R.id.tv_intro);
        tvCallStatus = root.findViewById(R.id.tv_call_status);
        tvStatus = root.findViewById(R.id.tv_status);
        btnAccept = root.findViewById(R.id.btn_accept);
        tvAccept = root.findViewById(R.id.tv_accept);
        btnDecline = root.findViewById(R.id.btn_decline);
        tvDecline = root.findViewById(R.id.tv_decline);
    }
}
