/*
 * Abstract base storing the name step's seven views, passed in by a subclass, in final fields set
 * once in the protected constructor.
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
 * Typed access to the name step: progress bar with its two parts, skip, close, continue and the name field.
 */
public abstract class ActivityRegisterFirstNameBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout edBottom;
    /**
     * edEmail is the only EditText among these fields, and edName is typed only as View.
     */
    @NonNull
    public final EditText edEmail;
    @NonNull
    public final View edName;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View rightView;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final TextView tvSubmit;

    /**
     * edName and rightView are both View, and tvContinue and tvSubmit are both TextView. A
     * subclass that swaps either pair still compiles and binds the wrong view.
     */
    protected ActivityRegisterFirstNameBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout edBottom, EditText edEmail, View edName, ImageView ivClose, View rightView, TextView tvContinue, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edBottom = edBottom;
        this.edEmail = edEmail;
        this.edName = edName;
        this.ivClose = ivClose;
        this.rightView = rightView;
        this.tvContinue = tvContinue;
        this.tvSubmit = tvSubmit;
    }
}
