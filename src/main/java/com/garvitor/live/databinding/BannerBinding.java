/*
 * Binds the banner above the room grid: a NoScrollViewPager for the pages and a LinearLayout for
 * the dots, built either from a root or through inflate on layout voice_banner.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.garvitor.live.widget.NoScrollViewPager;

/**
 * Binds layout voice_banner (AudioRoomFragment): the banner carousel above the room grid and its
 * dots.
 */
public class BannerBinding extends ViewDataBinding {
    /**
     * bannerPager is a NoScrollViewPager rather than a plain ViewPager, so the assignment casts to
     * that class and the layout must use it.
     */
    @NonNull
    public final NoScrollViewPager bannerPager;
    @NonNull
    public final LinearLayout indicatorLayout;

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bannerPager = root.findViewById(R.id.banner_pager);
        indicatorLayout = root.findViewById(R.id.indicator_layout);
        setRootTag(root);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout passed is voice_banner rather than one named after the class, so
        // DataBindingUtil must map voice_banner to BannerBinding for the returned cast to succeed.
        return DataBindingUtil.inflate(inflater, R.layout.voice_banner, parent, attachToParent);
    }
}
