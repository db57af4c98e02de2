/*
 * Resolves a refresh wrapper and its list from a nearby-users layout root once, in the
 * constructor, then tags the root so the binding can be found from it again.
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

/**
 * Binds layout fragment_nearby (NearbyFragment): the nearby users grid.
 */
public class FragmentNearbyBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentNearbyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout must define both ids, because findViewById returns null when an id is absent
        // and nothing here checks the result.
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }
}
