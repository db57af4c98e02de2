/*
 * Exposes a tab strip and the pager beneath it, found by id from a dialog's root, for the caller
 * to fill with pages and tie together.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

/**
 * Binds layout quick_message_dialog (QuickMessageDialog): the tabs of quick replies and their
 * pages.
 */
public class QuickMessageDialogBinding extends ViewDataBinding {
    @NonNull
    public final FlycoTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public QuickMessageDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No adapter or link is set here; both views stay empty until the caller wires them.
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }
}
