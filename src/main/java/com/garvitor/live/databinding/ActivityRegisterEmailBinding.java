/*
 * Abstract base that stores the e-mail step's views, handed in by a subclass, in final fields set
 * once by the protected constructor.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the e-mail step: progress bar, title, skip, close, continue, the address field and its error mark.
 */
public abstract class ActivityRegisterEmailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout edBottom;
    @NonNull
    public final EditText edEmail;
    @NonNull
    public final TextView edTitle;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivError;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Two pairs share a type: ivClose and ivError are ImageView, and tvContinue and tvSubmit are
     * TextView. Arguments swapped within a pair compile and silently bind the wrong view.
     */
    protected ActivityRegisterEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout edBottom, EditText edEmail, TextView edTitle, ImageView ivClose, ImageView ivError, TextView tvContinue, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edBottom = edBottom;
        this.edEmail = edEmail;
        this.edTitle = edTitle;
        this.ivClose = ivClose;
        this.ivError = ivError;
        this.tvContinue = tvContinue;
        this.tvSubmit = tvSubmit;
    }
}
