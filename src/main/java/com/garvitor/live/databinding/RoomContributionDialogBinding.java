/*
 * Resolves a tab strip, the pager it heads and a close image from a dialog's root by id; nothing
 * here fills the pager or ties the tabs to it.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

/**
 * Binds layout room_contribution_dialog (RoomContributionDialog): the daily and weekly tabs,
 * their pages and close.
 */
public class RoomContributionDialogBinding extends ViewDataBinding {
    @NonNull
    public final FlycoTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ImageView closeButton;

    public RoomContributionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        // The close image does nothing until a click listener is set on it.
        closeButton = root.findViewById(R.id.close_button);
        setRootTag(root);
    }
}
