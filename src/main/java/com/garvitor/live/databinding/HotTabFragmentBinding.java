/*
 * Binds the hot tab page: country tabs, a filter button, the pager, and a message tip made of a
 * layout, its text and a close image. The constructor resolves all six by id, then tags the root
 * so the binding can be recovered from that view.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

/**
 * Binds layout hot_tab_fragment (HotTabFragment): the country tabs and pages, the country picker button and the unread-message tip.
 */
public class HotTabFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FlycoTabLayout tabLayout;
    @NonNull
    public final ImageView filterButton;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout msgTipLayout;
    @NonNull
    public final TextView msgTipText;
    @NonNull
    public final ImageView msgTipClose;

    public HotTabFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.tab_layout);
        filterButton = root.findViewById(R.id.filter_button);
        viewPager = root.findViewById(R.id.view_pager);
        // The tip's three views are found independently, and nothing here ties them together;
        // showing or hiding them as a group is up to the caller.
        msgTipLayout = root.findViewById(R.id.msg_tip_layout);
        msgTipText = root.findViewById(R.id.msg_tip_text);
        msgTipClose = root.findViewById(R.id.msg_tip_close);
        setRootTag(root);
    }
}
