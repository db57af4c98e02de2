/*
 * Holds a ranking screen's back view, four text toggles and a list inside a multi-state container,
 * all found by id from the root at construction so the activity can update them without repeated
 * lookups.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.view.MultiStateView;

/**
 * Binds layout rank_activity (RankActivity): the hero/charmer and daily/weekly switches and the
 * ranking list in its state view.
 */
public class RankActivityBinding extends ViewDataBinding {
    /**
     * ivBack is typed as plain View, so only View methods such as setting a click listener apply
     * without a cast, and the layout may use any view class for it.
     */
    @NonNull
    public final View ivBack;
    @NonNull
    public final TextView tvHeroes;
    @NonNull
    public final TextView tvCharmers;
    @NonNull
    public final TextView tvDaily;
    @NonNull
    public final TextView tvWeekly;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final RecyclerView rvRank;

    public RankActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvHeroes = root.findViewById(R.id.tv_heroes);
        tvCharmers = root.findViewById(R.id.tv_charmers);
        tvDaily = root.findViewById(R.id.tv_daily);
        tvWeekly = root.findViewById(R.id.tv_weekly);
        stateView = root.findViewById(R.id.state_view);
        // rvRank is looked up from the same root as stateView, since findViewById searches the
        // whole subtree and reaches the list inside the container.
        rvRank = root.findViewById(R.id.rv_rank);
        setRootTag(root);
    }
}
