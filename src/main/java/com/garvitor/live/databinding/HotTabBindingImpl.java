/*
 * Supplies the concrete constructor for HotTabBinding by looking up the layout's views and handing
 * them to the superclass.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout hot_tab (LiveFragment, the live tab) to HotTabBinding.
 */
public class HotTabBindingImpl extends HotTabBinding {

    public HotTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Arguments are passed by position, so their order must match HotTabBinding's constructor.
        // The lookups are argument expressions, so they run before the superclass constructor is
        // entered.
        super(bindingComponent, root, 0, null, null, null, root.findViewById(R.id.left_layout),
                root.findViewById(R.id.right_layout), root.findViewById(R.id.svga_image),
                root.findViewById(R.id.tab_layout), root.findViewById(R.id.title_text),
                root.findViewById(R.id.v_title_line), root.findViewById(R.id.view_pager));
        setRootTag(root);
    }
}
