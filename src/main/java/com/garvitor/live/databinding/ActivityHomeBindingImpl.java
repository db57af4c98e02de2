/*
 * Looks up view_pager and tab_bar on the root and passes them to the abstract parent in its
 * parameter order. Each is cast to that parameter's type, NoSlideViewPager then LinearLayout.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout activity_home to ActivityHomeBinding.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.view_pager), root.findViewById(R.id.tab_bar));
        setRootTag(root);
    }
}
