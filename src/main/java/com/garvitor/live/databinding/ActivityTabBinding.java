/*
 * Abstract data-binding holder for a screen with a back button, a tab strip, a divider line and a
 * right-to-left aware view pager. A generated subclass supplies the views through the constructor,
 * which keeps four of them as public final fields for callers to use directly.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.flyco.tablayout.CommonTabLayout;

public abstract class ActivityTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final View vLine;
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * The root ConstraintLayout is accepted here but not stored, so callers reach it only through
     * the binding's root view.
     */
    protected ActivityTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clParent, ImageView backButton, CommonTabLayout tabLayout, View vLine, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.vLine = vLine;
        this.viewPager = viewPager;
    }
}
