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
 * Binds layout audio_list (AudioListActivity): tabAnchorView the popup anchor, backButton back,
 * arrowImage the arrow, createRoomButton create or enter one's room (btn_wallet_recharge),
 * countryImage the chosen country (icon_arrow, opens the country list), contentView the topic tabs
 * and pages, emptyView the empty view, tabLayout the tab strip, resetButton retry, viewPager the
 * pager.
 */
public class AudioListBinding extends ViewDataBinding {
    @NonNull
    public final View tabAnchorView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView createRoomButton;
    @NonNull
    public final ImageView countryImage;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final FlycoTabLayout tabLayout;
    @NonNull
    public final TextView resetButton;
    @NonNull
    public final ViewPager viewPager;

    public AudioListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tabAnchorView = root.findViewById(R.id.tab_anchor_view);
        backButton = root.findViewById(R.id.back_button);
        arrowImage = root.findViewById(R.id.arrow_image);
        createRoomButton = root.findViewById(R.id.btn_wallet_recharge);
        countryImage = root.findViewById(R.id.icon_arrow);
        contentView = root.findViewById(R.id.content_view);
        emptyView = root.findViewById(R.id.empty_view);
        tabLayout = root.findViewById(R.id.tab_layout);
        resetButton = root.findViewById(R.id.reset_button);
        viewPager = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }
}
