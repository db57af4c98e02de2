/*
 * Declares the views of a tab page, a close image, a FlycoTabLayout strip, an indicator view and a
 * NoSlideViewPager, without looking them up; a subclass finds them and passes them to the
 * protected constructor.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.widget.NoSlideViewPager;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

/**
 * Tab page (layout main_tab): a close button, the tab strip, its indicator and a pager that does
 * not slide.
 */
public abstract class MainTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final FlycoTabLayout tabLayout;
    @NonNull
    public final View selectedIndicator;
    @NonNull
    public final NoSlideViewPager viewPager;

    /**
     * Views are stored in the order given, so a subclass must pass close button, tab strip,
     * indicator and pager in that order.
     */
    protected MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, FlycoTabLayout tabLayout, View selectedIndicator, NoSlideViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tabLayout = tabLayout;
        this.selectedIndicator = selectedIndicator;
        this.viewPager = viewPager;
    }
}
