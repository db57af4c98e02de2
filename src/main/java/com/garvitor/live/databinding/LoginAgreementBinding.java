package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the terms row of the sign-in screen: its check box.
 */
public abstract class LoginAgreementBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAgree;

    protected LoginAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAgree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAgree = ivAgree;
    }
}
