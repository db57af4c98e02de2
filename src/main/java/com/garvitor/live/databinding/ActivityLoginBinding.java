/*
 * Abstract base holding the sign-in screen's views. A subclass finds them and passes them to the
 * protected constructor, which stores each once in a final field.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the sign-in screen: the three sign-in buttons and the terms row.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final View btnDevice;
    @NonNull
    public final View btnFacebook;
    @NonNull
    public final View btnGoogle;
    @NonNull
    public final LoginAgreementBinding layoutAgreement;

    /**
     * The three buttons all have type View, so passing them in the wrong order still compiles. It
     * would silently swap which button each field refers to.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnDevice, View btnFacebook, View btnGoogle, LoginAgreementBinding layoutAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDevice = btnDevice;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.layoutAgreement = layoutAgreement;
    }
}
