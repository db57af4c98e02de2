/*
 * Concrete binding for item_text: finds the views with ids text_time and divider and passes them,
 * in that order and with zero local fields, to the ItemTextBinding constructor.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout item_text to ItemTextBinding.
 */
public class ItemTextBindingImpl extends ItemTextBinding {

    public ItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.text_time), root.findViewById(R.id.divider));
        setRootTag(root);
    }
}
