/*
 * Finds the sign-in views on the root, builds the terms row's own binding from layout_agreement,
 * and passes all four to the parent in its declared order.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout activity_login to ActivityLoginBinding.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn_device),
                root.findViewById(R.id.btn_facebook),
                root.findViewById(R.id.btn_google),
                new LoginAgreementBindingImpl(bindingComponent, root.findViewById(R.id.layout_agreement)));
        // Tags the root with this binding so DataBindingUtil can find it from the view.
        setRootTag(root);
    }
}
