/*
 * Concrete binding for live_tab_page that looks up eight views by id and hands them to the
 * LiveTabPageBinding constructor.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout live_tab_page to LiveTabPageBinding.
 */
public class LiveTabPageBindingImpl extends LiveTabPageBinding {

    public LiveTabPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ids are passed in the order btn_add, btn_custom, recycler_view, btn_ad_limit,
        // tab_layout, cl_live_tab, v_line, view_pager, which must match the parameter order of the
        // parent constructor.
        super(bindingComponent, root, 0, root.findViewById(R.id.btn_add), root.findViewById(R.id.btn_custom),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.btn_ad_limit),
                root.findViewById(R.id.tab_layout), root.findViewById(R.id.cl_live_tab),
                root.findViewById(R.id.v_line), root.findViewById(R.id.view_pager));
        setRootTag(root);
    }
}
