/*
 * Holds the one input view that makes up the gift dialog, resolved by id from the root the binding
 * is built over.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.input.IMInputView;
import com.garvitor.live.R;

/**
 * Binds layout dialog_gift (the call screens' GiftDialog): the input view's gift panel.
 */
public class GiftDialogBinding extends ViewDataBinding {
    @NonNull
    public final IMInputView inputView;

    public GiftDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout's input_view must be an IMInputView or a subclass of it; otherwise this typed
        // assignment throws ClassCastException.
        inputView = root.findViewById(R.id.input_view);
        setRootTag(root);
    }
}
