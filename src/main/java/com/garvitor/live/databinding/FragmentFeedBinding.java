/*
 * Holds the state view, the refresh layout and the RecyclerView of fragment_feed, found by id from
 * an inflated root.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.view.MultiStateView;

/**
 * Binds layout fragment_feed (HomeFeedFragment): one country's hot feed grid with its states.
 */
public class FragmentFeedBinding extends ViewDataBinding {
    /**
     * The app's MultiStateView, so the element under state_view must be that class.
     */
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Needs an adapter and a layout manager before it shows any items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        stateView = root.findViewById(R.id.state_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        // Tags root so data binding can return this binding for the view.
        setRootTag(root);
    }
}
