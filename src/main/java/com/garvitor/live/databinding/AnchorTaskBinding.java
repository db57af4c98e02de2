/*
 * Caches the anchor task screen's views: back, rules, score, and a RecyclerView together with a
 * SwipeRefreshLayout and a MultiStateView. All six are looked up once from the root.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.view.MultiStateView;

/**
 * Binds layout anchor_task (AnchorTaskActivity): back button, rules link, score, and the task
 * list in its pull-to-refresh and state views.
 */
public class AnchorTaskBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvRules;
    @NonNull
    public final TextView tvScore;
    /**
     * refreshLayout, loadingLayout and recyclerView are separate handles, so the screen can drive
     * pull-to-refresh, the shown state and the list contents independently.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final MultiStateView loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public AnchorTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvRules = root.findViewById(R.id.tv_rules);
        tvScore = root.findViewById(R.id.tv_score);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        loadingLayout = root.findViewById(R.id.loading_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }
}
