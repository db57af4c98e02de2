/*
 * Declares typed view fields for the gender registration step. A subclass finds the views and
 * passes them to the protected constructor, which stores each one in a final field. Because the
 * class is abstract, it can be created only through a subclass such as
 * ActivityRegisterGenderBindingImpl.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the gender step: progress bar, the male and female tiles with their marks, skip, close and continue.
 */
public abstract class ActivityRegisterGenderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout guideBottom;
    @NonNull
    public final View guideCenter;
    @NonNull
    public final View guideLeft;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivFemale;
    @NonNull
    public final ImageView ivFemale2;
    @NonNull
    public final ImageView ivMale;
    @NonNull
    public final ImageView ivMale2;
    /**
     * layoutMale and layoutFemale are typed as plain View, so callers get only View methods on the
     * two tile containers unless they cast.
     */
    @NonNull
    public final View layoutFemale;
    @NonNull
    public final View layoutMale;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Each view parameter is stored unchanged in the field of the same name. _localFieldCount goes
     * to ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    protected ActivityRegisterGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout guideBottom, View guideCenter, View guideLeft, ImageView ivClose, ImageView ivFemale, ImageView ivFemale2, ImageView ivMale, ImageView ivMale2, View layoutFemale, View layoutMale, TextView tvContinue, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideBottom = guideBottom;
        this.guideCenter = guideCenter;
        this.guideLeft = guideLeft;
        this.ivClose = ivClose;
        this.ivFemale = ivFemale;
        this.ivFemale2 = ivFemale2;
        this.ivMale = ivMale;
        this.ivMale2 = ivMale2;
        this.layoutFemale = layoutFemale;
        this.layoutMale = layoutMale;
        this.tvContinue = tvContinue;
        this.tvSubmit = tvSubmit;
    }
}
