/*
 * Caches the wallets screen's views: back, a ViewPager with its FlycoTabLayout, the agreement
 * text, the order-records button and the content container, all found once under the root.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

/**
 * Binds layout activity_wallets (WalletsActivity): back, the gem and exchange tabs and pager, order history and the agreement.
 */
public class ActivityWalletsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ViewPager viewPager;
    /**
     * viewPager and tabLayout are only stored here; connecting the tabs to the pager's pages
     * happens in the code that uses the binding.
     */
    @NonNull
    public final FlycoTabLayout tabLayout;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final View btnOrderRecords;
    /**
     * btnOrderRecords and contentLayout are typed as plain View, so any view class in the layout
     * fits these fields.
     */
    @NonNull
    public final View contentLayout;

    public ActivityWalletsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        btnBack = root.findViewById(R.id.btn_back);
        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
        tvAgreement = root.findViewById(R.id.tv_agreement);
        btnOrderRecords = root.findViewById(R.id.btn_order_records);
        contentLayout = root.findViewById(R.id.content_layout);
        setRootTag(root);
    }
}
