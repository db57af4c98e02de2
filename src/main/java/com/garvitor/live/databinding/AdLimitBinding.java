/*
 * Abstract data-binding holder for a layout built around an AdLimitLayout, exposing it together
 * with the content container, an SVGA animation view and two text views as public final fields. A
 * generated subclass passes every view to the constructor, which stores only these five.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.ads.AdLimitLayout;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class AdLimitBinding extends ViewDataBinding {
    @NonNull
    public final AdLimitLayout adLimitLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SVGAImageView svgaImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;

    protected AdLimitBinding(Object _bindingComponent, View _root, int _localFieldCount, AdLimitLayout adLimitLayout, LinearLayout checkboxLayout, ConstraintLayout contentLayout, ConstraintLayout titleLayout, SVGAImageView icon, TextView titleText, TextView hintText, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLimitLayout = adLimitLayout;
        this.contentLayout = contentLayout;
        // The argument named icon is exposed as svgaImage, so callers reach the animated image
        // through that field.
        this.svgaImage = icon;
        this.titleText = titleText;
        this.contentText = contentText;
    }
}
