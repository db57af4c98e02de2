/*
 * Exposes the plan list of the subscription layout as one field, resolved by id when the binding
 * wraps an inflated root; the root is then tagged with the binding.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

/**
 * Binds layout fragment_subscription (SubscriptionFragment): the plan grid.
 */
public class FragmentSubscriptionBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvProducts;

    public FragmentSubscriptionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout must contain rv_products, because findViewById returns null otherwise and
        // nothing checks it.
        rvProducts = root.findViewById(R.id.rv_products);
        setRootTag(root);
    }
}
