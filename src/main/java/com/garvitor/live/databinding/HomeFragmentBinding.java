/*
 * Resolves the home page's tab strip, pager and two image buttons from one root in the
 * constructor, then tags the root. The pager and tabs come back unlinked, so the caller connects
 * them.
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
 * Binds layout home_fragment (HomeFragment): the hot and nearby tabs and pages, the VIP or gems button and the reward button.
 */
public class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FlycoTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ImageView vipButton;
    @NonNull
    public final ImageView rewardButton;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        // Both buttons are ImageViews, so their icons can be set directly; which image vipButton
        // shows is decided outside this class.
        vipButton = root.findViewById(R.id.vip_button);
        rewardButton = root.findViewById(R.id.reward_button);
        setRootTag(root);
    }
}
