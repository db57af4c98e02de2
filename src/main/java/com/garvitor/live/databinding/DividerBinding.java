/*
 * Abstract binding for a list layout of a recycler view inside a swipe-refresh container plus a
 * divider view; the constructor keeps only the divider as a public field.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class DividerBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    protected DividerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }
}
