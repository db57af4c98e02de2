/*
 * Abstract binding for a list screen that stacks a frame container, an icon, a MultiStateView, a
 * recycler view in a swipe-refresh container and a title. The constructor stores six of the seven
 * views as public fields under their parameter names; the TextView named viewPagerTag is not kept.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvitor.live.base.recyclerview.view.MultiStateView;

public abstract class MultiStateListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    protected MultiStateListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, ImageView icon, MultiStateView multiStateView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleText, TextView viewPagerTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.icon = icon;
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
