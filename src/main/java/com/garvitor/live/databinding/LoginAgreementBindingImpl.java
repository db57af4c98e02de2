/*
 * Concrete binding that finds the agreement check image by id iv_agree in the given root and
 * passes it, with zero local fields, to the LoginAgreementBinding constructor.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds the included terms row (layout login_agreement) to LoginAgreementBinding.
 */
public class LoginAgreementBindingImpl extends LoginAgreementBinding {

    public LoginAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.iv_agree));
    }
}
