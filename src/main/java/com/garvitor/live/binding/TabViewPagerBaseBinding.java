/*
 * Holds the top bar, back image, tab layout, divider and pager of a tabbed screen as public final
 * fields. A subclass fills these once, in its constructor.
 */
package com.garvitor.live.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.flyco.tablayout.CommonTabLayout;

public abstract class TabViewPagerBaseBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * binding tracks. The views are stored exactly as passed, without checks.
     */
    protected TabViewPagerBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout topLayout
        , ImageView backImage
        , CommonTabLayout tabLayout
        , View dividerView
        , RtlViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount );
        this.topLayout = topLayout;
        this.backImage = backImage;
        this.tabLayout = tabLayout;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }

}
