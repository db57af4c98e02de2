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
 * Binds layout activity_pay (PayActivity) under the names the screen uses: b the banner dots, c close, d the channel pager, e its tab strip, f the agreement, g the order history button, h the banner.
 */
public class ActivityPayBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ViewPager d;
    @NonNull
    public final FlycoTabLayout e;
    @NonNull
    public final TextView f;
    @NonNull
    public final View g;
    @NonNull
    public final ViewPager h;

    public ActivityPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        b = root.findViewById(R.id.layout_indicator);
        c = root.findViewById(R.id.iv_close);
        d = root.findViewById(R.id.view_pager);
        e = root.findViewById(R.id.tab_layout);
        f = root.findViewById(R.id.tv_agreement);
        g = root.findViewById(R.id.btn_order_records);
        h = root.findViewById(R.id.banner_pager);
        setRootTag(root);
    }
}
