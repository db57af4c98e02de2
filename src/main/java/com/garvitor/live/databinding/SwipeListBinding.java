/*
 * Abstract binding for a recycler view inside a swipe-refresh container that exposes no view
 * fields; its constructor only passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {
    protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
