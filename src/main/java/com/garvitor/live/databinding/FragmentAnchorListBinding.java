/*
 * Exposes six views of the l_square_message layout, among them a RecyclerView alongside a
 * SwipeRefreshLayout and a MultiStateView, and can inflate that layout.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.view.MultiStateView;

/**
 * Binds layout l_square_message: the plaza's rich list (AnchorFollowFragment).
 */
public class FragmentAnchorListBinding extends ViewDataBinding {
    @NonNull
    public final TextView disabledTipView;
    @NonNull
    public final ImageView webEntryView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * SwipeRefreshLayout calls its refresh listener on a pull and keeps its spinner showing until
     * setRefreshing(false).
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * MultiStateView is the app's own view, so the element under state_view must be that class.
     */
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final ImageView backTopView;

    /**
     * Runs six lookups against an inflated root; an id absent from the layout leaves its field
     * null.
     */
    public FragmentAnchorListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        disabledTipView = root.findViewById(R.id.disabled_tip_view);
        webEntryView = root.findViewById(R.id.web_entry_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        stateView = root.findViewById(R.id.state_view);
        backTopView = root.findViewById(R.id.back_top_view);
        setRootTag(root);
    }

    @NonNull
    public static FragmentAnchorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.l_square_message, parent, attachToParent);
    }
}
