/*
 * Keeps the matching screen's animation, pulse, avatar, status and cancel views in final fields,
 * looked up once by id when the binding is made. Nothing is data-bound.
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
 * Binds layout activity_fact_match (FactMatchActivity): the matching animation, the partner's
 * picture, the status and cancel.
 */
public class ActivityFactMatchBinding extends ViewDataBinding {
    /**
     * SVGAImageView comes from the SVGA player library, so svga_view must be that class in the
     * layout.
     */
    @NonNull
    public final SVGAImageView svgaView;
    /**
     * ivPulse and btnCancel are typed only as View. Any view type fits their ids, but only View
     * methods are available without a cast.
     */
    @NonNull
    public final View ivPulse;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View btnCancel;

    public ActivityFactMatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        svgaView = root.findViewById(R.id.svga_view);
        ivPulse = root.findViewById(R.id.iv_pulse);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvStatus = root.findViewById(R.id.tv_status);
        btnCancel = root.findViewById(R.id.btn_cancel);
        setRootTag(root);
    }
}
