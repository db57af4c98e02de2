/*
 * A concrete binding for a card layout: the constructor finds its image, text and SVGA views by
 * id, and the static inflate builds the card and returns the binding.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout item_hot_user (HotUserAdapter): a hot-user card with its video, like and say-hi buttons.
 */
public class SvgaCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivSayHi;
    @NonNull
    public final SVGAImageView svgaBoost;

    public SvgaCardBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvName = root.findViewById(R.id.tv_name);
        ivVideo = root.findViewById(R.id.iv_video);
        ivLike = root.findViewById(R.id.iv_like);
        ivSayHi = root.findViewById(R.id.iv_say_hi);
        // svgaBoost is found but nothing here loads or plays it.
        svgaBoost = root.findViewById(R.id.svga_boost);
        setRootTag(root);
    }

    @NonNull
    public static SvgaCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is item_hot_user, not one named after this class, so the data binding
        // mapping from that layout to this class must hold or the returned cast fails.
        return DataBindingUtil.inflate(inflater, R.layout.item_hot_user, parent, attachToParent);
    }
}
