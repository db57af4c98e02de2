/*
 * Binds the single ImageView of a page layout and offers a static inflate through DataBindingUtil.
 * The root is tagged with the binding, so the binding can be recovered from the view.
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
 * Binds layout item_banner (BannerPageAdapter: one photo of the viewer).
 */
public class ItemBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBanner;

    /**
     * root must contain iv_banner, or ivBanner ends up null.
     */
    public ItemBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBanner = root.findViewById(R.id.iv_banner);
        // Tags root with this binding for later DataBindingUtil.getBinding calls.
        setRootTag(root);
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the caller adds the returned root to parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_banner, parent, attachToParent);
    }
}
