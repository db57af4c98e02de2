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
 * Binds layout audio_list (AudioListActivity): b the popup anchor, c back, d the arrow, e create
 * or enter one's room (btn_wallet_recharge), f the chosen country (icon_arrow, opens the country
 * list), g the topic tabs and pages, h the empty view, i the tab strip, j retry, l the pager.
 */
public class AudioListBinding extends ViewDataBinding {
    @NonNull
    public final View b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final LinearLayout g;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final FlycoTabLayout i;
    @NonNull
    public final TextView j;
    @NonNull
    public final ViewPager l;

    public AudioListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        b = root.findViewById(R.id.tab_anchor_view);
        c = root.findViewById(R.id.back_button);
        d = root.findViewById(R.id.arrow_image);
        e = root.findViewById(R.id.btn_wallet_recharge);
        f = root.findViewById(R.id.icon_arrow);
        g = root.findViewById(R.id.content_view);
        h = root.findViewById(R.id.empty_view);
        i = root.findViewById(R.id.tab_layout);
        j = root.findViewById(R.id.reset_button);
        l = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }
}
