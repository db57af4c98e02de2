/*
 * Binds the single ImageView of a photo page layout and offers a static inflate through
 * DataBindingUtil. The root is tagged with the binding, so it can be found again from the view.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout item_details_banner (DetailsBannerPageAdapter: one profile photo).
 */
public class ItemDetailsBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPhoto;

    /**
     * root must contain iv_photo, otherwise ivPhoto is null.
     */
    public ItemDetailsBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivPhoto = root.findViewById(R.id.iv_photo);
        // Stores this binding on root for DataBindingUtil.getBinding.
        setRootTag(root);
    }

    @NonNull
    public static ItemDetailsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false leaves adding the page view to parent for the caller.
        return DataBindingUtil.inflate(inflater, R.layout.item_details_banner, parent, attachToParent);
    }
}
