/*
 * Abstract binding for a Material TabLayout over a ViewPager, with a title bar and an image
 * button, exposing four of these views as public fields.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The RelativeLayout named item is stored as rlTitle and btnAdd as icon; the one named divider
     * is not kept.
     */
    protected TabViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnAdd, RelativeLayout divider, RelativeLayout item, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = btnAdd;
        this.rlTitle = item;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
