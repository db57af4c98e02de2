package com.garvitor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.widget.NoSlideViewPager;

/**
 * Typed access to the home screen: the pager of the tab pages and the tab bar under it.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final NoSlideViewPager viewPager;
    @NonNull
    public final LinearLayout tabBar;

    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, NoSlideViewPager viewPager, LinearLayout tabBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabBar = tabBar;
    }
}
