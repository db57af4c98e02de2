/*
 * Abstract binding for the live tab page: a LiveTabLayout strip over a right-to-left aware view
 * pager, a recycler view, a divider line and two image buttons. The constructor renames several
 * views on the way in, so field names do not match parameter names.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.booking.rtlviewpager.RtlViewPager;
import com.garvitor.live.widget.tab.LiveTabLayout;

public abstract class LiveTabPageBinding extends ViewDataBinding {
    /** The live-start button (btnAdd). */
    @NonNull
    public final ImageView container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LiveTabLayout tabLayout;
    @NonNull
    public final View vLine;
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * btnCustom becomes icon and the ConstraintLayout named btnAdLimit becomes rootLayout;
     * clLiveTab is not kept.
     */
    protected LiveTabPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnAdd, ImageView btnCustom, RecyclerView recyclerView, ConstraintLayout btnAdLimit, LiveTabLayout tabLayout, ConstraintLayout clLiveTab, View vLine, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = btnAdd;
        this.icon = btnCustom;
        this.recyclerView = recyclerView;
        this.rootLayout = btnAdLimit;
        this.tabLayout = tabLayout;
        this.vLine = vLine;
        this.viewPager = viewPager;
    }
}
