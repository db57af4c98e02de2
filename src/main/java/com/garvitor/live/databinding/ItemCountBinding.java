/*
 * Binds a count label and a gift image from a row layout, with a static inflate through
 * DataBindingUtil. The constructor resolves both views by id and tags the root, so the binding can
 * be fetched from the view later.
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

/**
 * Binds layout item_count (GiftAdapter: a received gift and how many came).
 */
public class ItemCountBinding extends ViewDataBinding {
    /**
     * A TextView, so a numeric count must be converted to text before setText. An int passed
     * directly would be read as a string resource id.
     */
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final ImageView ivGift;

    /**
     * tv_count and iv_gift must both be present under root.
     */
    public ItemCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvCount = root.findViewById(R.id.tv_count);
        ivGift = root.findViewById(R.id.iv_gift);
        // Stores the binding as root's tag for DataBindingUtil.getBinding.
        setRootTag(root);
    }

    @NonNull
    public static ItemCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the binding for R.layout.item_count, inflated against parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_count, parent, attachToParent);
    }
}
