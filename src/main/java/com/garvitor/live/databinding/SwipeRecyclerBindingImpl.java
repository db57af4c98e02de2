/*
 * Supplies a SwipeRecyclerBinding with a root container, an add button, a list and its refresh
 * wrapper, looked up by id from the root.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout hiyo_swipe_recycler (LocationHomeActivity) to SwipeRecyclerBinding.
 */
public class SwipeRecyclerBindingImpl extends SwipeRecyclerBinding {

    public SwipeRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Arguments are positional, so they must follow the parent constructor's order.
        super(bindingComponent, root, 0, root.findViewById(R.id.root_layout), root.findViewById(R.id.btn_add),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.refresh_layout));
        setRootTag(root);
    }
}
