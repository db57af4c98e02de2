/*
 * Declares the typed views of the age step without finding them; a subclass looks them up and
 * passes them in, and the protected constructor stores each in a final field.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the age step: progress bar, back, continue and register buttons, the chosen age and the picker's place.
 */
public abstract class RegisterBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final TextView ageText;
    @NonNull
    public final View backBtn;
    @NonNull
    public final View continueBtn;
    /**
     * This is only the slot; nothing here puts a picker in it.
     */
    @NonNull
    public final FrameLayout pickerContainer;
    @NonNull
    public final View progressEmpty;
    @NonNull
    public final View progressFilled;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final View registerBtn;

    /**
     * Five parameters are plain View, so any view class fits them, while ageText, pickerContainer
     * and progressLayout must be a TextView, FrameLayout and LinearLayout.
     */
    protected RegisterBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ageText, View backBtn, View continueBtn, FrameLayout pickerContainer, View progressEmpty, View progressFilled, LinearLayout progressLayout, View registerBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageText = ageText;
        this.backBtn = backBtn;
        this.continueBtn = continueBtn;
        this.pickerContainer = pickerContainer;
        this.progressEmpty = progressEmpty;
        this.progressFilled = progressFilled;
        this.progressLayout = progressLayout;
        this.registerBtn = registerBtn;
    }
}
