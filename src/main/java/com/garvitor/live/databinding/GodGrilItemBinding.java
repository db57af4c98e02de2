/*
 * Binds one feed card: cover and avatar images, an animated live indicator, tag, name, country and
 * count texts, and a join image. The card can be created through the static inflate, which builds
 * its views and binding together, or by wrapping an existing card root with the constructor.
 * Either way every lookup runs once, so filling a row later only touches the stored fields.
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
 * Binds layout god_gril_item (GodGrilAdapter): a live feed card.
 */
public class GodGrilItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final SVGAImageView livingIcon;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView joinButton;

    public GodGrilItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        coverImage = root.findViewById(R.id.cover_image);
        // livingIcon is an SVGAImageView, and this class only stores the reference; loading or
        // starting its animation is left to the caller.
        livingIcon = root.findViewById(R.id.living_icon);
        tagText = root.findViewById(R.id.tag_text);
        avatar = root.findViewById(R.id.avatar);
        nameText = root.findViewById(R.id.name_text);
        countryText = root.findViewById(R.id.country_text);
        countText = root.findViewById(R.id.count_text);
        joinButton = root.findViewById(R.id.join_button);
        setRootTag(root);
    }

    @NonNull
    public static GodGrilItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the binding the data-binding mapper creates for god_gril_item, cast to this
        // class.
        return DataBindingUtil.inflate(inflater, R.layout.god_gril_item, parent, attachToParent);
    }
}
