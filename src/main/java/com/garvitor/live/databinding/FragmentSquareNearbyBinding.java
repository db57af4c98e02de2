/*
 * Binds the square's nearby-list layout, a list and its refresh wrapper, which are found by id in
 * the constructor.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvitor.live.R;

/**
 * Binds layout fragment_square_nearby: the square's nearby list (SquareNearbyFragment).
 */
public class FragmentSquareNearbyBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentSquareNearbyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches the root and all its descendants. The generic findViewById casts to
        // the field's type, so an id that names a different kind of view fails here with
        // ClassCastException rather than later.
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        setRootTag(root);
    }

    @NonNull
    public static FragmentSquareNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation goes through DataBindingUtil, so the layout must be one the data-binding
        // mapper knows. With a null parent, attachToParent has no parent to attach to and the root
        // comes back detached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_square_nearby, parent, attachToParent);
    }
}
