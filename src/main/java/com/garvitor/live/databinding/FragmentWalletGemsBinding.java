/*
 * Keeps the gem page's balance text, earn button, pager and tab strip, all resolved from one root.
 * The tab strip is the app's own FlycoTabLayout, not the library CommonTabLayout that the square
 * binding uses.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

/**
 * Binds layout fragment_wallet_gems (WalletsGemFragment): the gem balance, earn gems, the channel tabs and pager.
 */
public class FragmentWalletGemsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvGemCount;
    @NonNull
    public final View btnEarnGems;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FlycoTabLayout tabLayout;

    public FragmentWalletGemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvGemCount = root.findViewById(R.id.tv_gem_count);
        btnEarnGems = root.findViewById(R.id.btn_earn_gems);
        // The pager and the tab strip are separate fields; nothing here links one to the other, so
        // the caller must connect them.
        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
        setRootTag(root);
    }
}
