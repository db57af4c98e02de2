/*
 * Pairs a tab strip with a view pager from the square layout, and offers a static inflate that
 * creates the layout and its binding together.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.garvitor.live.R;

/**
 * Binds layout fragment_square: the square tab (SquareFragment).
 */
public class FragmentSquareBinding extends ViewDataBinding {
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public FragmentSquareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }

    @NonNull
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates fragment_square and returns the binding its mapper creates for
        // that layout, cast to this class. With attachToParent false the parent only supplies
        // layout parameters; with true the new root is also added to the parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_square, parent, attachToParent);
    }
}
