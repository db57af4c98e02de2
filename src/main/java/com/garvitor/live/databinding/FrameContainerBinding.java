/*
 * Abstract binding for a layout that combines a frame container, a MultiStateView, a recycler view
 * and a swipe-refresh container. The constructor hands the root to ViewDataBinding and keeps only
 * the FrameLayout as a public field.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvitor.live.base.recyclerview.view.MultiStateView;

public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;

    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, MultiStateView multiStateView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
    }
}
