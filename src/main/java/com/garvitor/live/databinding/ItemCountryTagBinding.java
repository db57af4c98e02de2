/*
 * Binds three views of a chip layout and offers a static inflate through DataBindingUtil. The
 * constructor finds each view by id and tags the root with the binding. Callers set the flag, name
 * and container look through the fields.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout item_country_tag (ColorTagAdapter): a country chip.
 */
public class ItemCountryTagBinding extends ViewDataBinding {
    /**
     * Typed as a LinearLayout, so background or child changes need no cast. This is the container
     * inside the root, not the root itself.
     */
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final TextView tvName;

    /**
     * layout_content, iv_flag and tv_name must all exist under root.
     */
    public ItemCountryTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        layoutContent = root.findViewById(R.id.layout_content);
        ivFlag = root.findViewById(R.id.iv_flag);
        tvName = root.findViewById(R.id.tv_name);
        // Records this binding as root's tag for later retrieval.
        setRootTag(root);
    }

    @NonNull
    public static ItemCountryTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.item_country_tag through DataBindingUtil. attachToParent controls
        // whether parent adopts the view.
        return DataBindingUtil.inflate(inflater, R.layout.item_country_tag, parent, attachToParent);
    }
}
