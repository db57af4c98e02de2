/*
 * Abstract binding for a list screen with a back button, a MultiStateView and a recycler view
 * inside a swipe-refresh container. The constructor stores four views, renaming backButton to
 * ivBack and multiStateView to stateView; the root layout and title text are not kept.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvitor.live.base.recyclerview.view.MultiStateView;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView backButton, MultiStateView multiStateView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = backButton;
        this.stateView = multiStateView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
