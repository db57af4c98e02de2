/*
 * Holds the one message text view of a row, found by id in the constructor, and inflate() creates
 * the row from item_message together with its binding.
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
 * Binds layout item_message (LabelAdapter: an anchor label and its count).
 */
public class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMessage;

    public ItemMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvMessage = root.findViewById(R.id.tv_message);
        // Links root to this binding, so it can be fetched from the view later without searching
        // again.
        setRootTag(root);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_message, parent, attachToParent);
    }
}
