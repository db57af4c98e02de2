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
 * Binds layout activity_pay (PayActivity) under the names the screen uses: layoutIndicator the
 * banner dots, ivClose close, viewPager the channel pager, tabLayout its tab strip, tvAgreement the
 * agreement, btnOrderRecords the order history button, bannerPager the banner.
 */
public class ActivityPayBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutIndicator;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FlycoTabLayout tabLayout;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final View btnOrderRecords;
    @NonNull
    public final ViewPager bannerPager;

    public ActivityPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        layoutIndicator = root.findViewById(R.id.layout_indicator);
        ivClose = root.findViewById(R.id.iv_close);
        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
        tvAgreement = root.findViewById(R.id.tv_agreement);
        btnOrderRecords = root.findViewById(R.id.btn_order_records);
        bannerPager = root.findViewById(R.id.banner_pager);
        setRootTag(root);
    }
}
