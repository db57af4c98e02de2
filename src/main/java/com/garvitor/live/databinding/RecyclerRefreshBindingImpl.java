/*
 * Supplies a RecyclerRefreshBinding with a list screen's views, looked up by id from the root.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout recycler_refresh to RecyclerRefreshBinding.
 */
public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding {

    public RecyclerRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is cast to ConstraintLayout, so the layout's top element must be one or
        // construction throws ClassCastException; arguments are positional and must follow the
        // parent's parameter order.
        super(bindingComponent, root, 0, (ConstraintLayout) root, root.findViewById(R.id.back_button),
                root.findViewById(R.id.multi_state_view), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.refresh_layout), root.findViewById(R.id.title_text));
        setRootTag(root);
    }
}
