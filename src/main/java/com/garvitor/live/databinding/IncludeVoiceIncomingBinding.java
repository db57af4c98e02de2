/*
 * Holds eleven views of an inflated layout as final public fields, found by id once beneath the
 * root the constructor receives. The binding has no inflate method, variables or root tag.
 * Creating it and changing the views are both left to the caller.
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
 * Binds the included layout include_voice_incoming: the incoming part of activity_voice_call.
 */
public class IncludeVoiceIncomingBinding extends ViewDataBinding {
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNameAge;
    @NonNull
    public final ImageView ivCountry;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStatus;
    /**
     * This is a second ripple field with its own id, separate from rippleView, so the two can be
     * started or stopped independently.
     */
    @NonNull
    public final RippleView acceptRipple;
    @NonNull
    public final ImageView ivAccept;
    @NonNull
    public final View viewAcceptLabel;
    /**
     * ivDecline is a plain View, unlike ivAccept, so setting its image needs a cast.
     */
    @NonNull
    public final View ivDecline;

    public IncludeVoiceIncomingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so the base class tracks no observables.
        super(bindingComponent, root, 0);
        rippleView = root.findViewById(R.id.ripple_view);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvNameAge = root.findViewById(R.id.tv_name_age);
        ivCountry = root.findViewById(R.id.iv_country);
        tvCountry = root.findViewById(R.id.tv_country);
        tvPrice = root.findViewById(R.id.tv_price);
        tvStatus = root.findViewById(R.id.tv_status);
        acceptRipple = root.findViewById(R.id.accept_ripple);
        ivAccept = root.findViewById(R.id.iv_accept);
        viewAcceptLabel = root.findViewById(R.id.view_accept_label);
        ivDecline = root.findViewById(R.id.iv_decline);
    }
}
