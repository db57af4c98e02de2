package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.widget.NoSlideViewPager;

/**
 * Typed access to the home screen: the pager of the tab pages.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final NoSlideViewPager viewPager;

    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, NoSlideViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
