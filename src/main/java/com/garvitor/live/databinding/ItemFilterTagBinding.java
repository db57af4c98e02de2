/*
 * Wraps the single label of a filter tag view, found by id in the root given to the constructor,
 * and inflate() creates view and binding together.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout item_filter_tag: a country tag of the plaza (FilterTagAdapter).
 */
public class ItemFilterTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTag;

    public ItemFilterTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvTag = root.findViewById(R.id.tv_tag);
        setRootTag(root);
    }

    @NonNull
    public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the parent's layout params size the root but the
        // view is not added; with true it is added to the parent at once.
        return DataBindingUtil.inflate(inflater, R.layout.item_filter_tag, parent, attachToParent);
    }
}
