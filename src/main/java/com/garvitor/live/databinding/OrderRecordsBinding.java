/*
 * Caches the back button, the list, its pull-to-refresh wrapper and the multi-state container of
 * one screen, all resolved by id from the root in the constructor. Nothing is observed, so the
 * screen code sets contents and listeners on these views directly.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.view.MultiStateView;

/**
 * Binds layout order_records (OrderRecordsActivity): back and the paged order list.
 */
public class OrderRecordsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final MultiStateView stateLayout;

    public OrderRecordsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch for this layout.
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        stateLayout = root.findViewById(R.id.state_layout);
        setRootTag(root);
    }
}
