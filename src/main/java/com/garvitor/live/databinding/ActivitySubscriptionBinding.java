/*
 * Exposes the subscription screen's views: a banner ViewPager with a LinearLayout for its dots, a
 * channel ViewPager with its FlycoTabLayout, the buy button and a pulse view, the order,
 * order-record and get-coin buttons, close, and the legal text. The constructor finds all eleven
 * once under the root and tags the root with the binding.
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
 * Binds layout activity_subscription (SubscriptionActivity): the banner and its dots, the channel tabs and pager, buy with its pulse, the order, get-coin and close buttons and the legal text.
 */
public class ActivitySubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager bannerPager;
    /**
     * indicatorLayout is a LinearLayout, so dot views for bannerPager's pages can be added to it
     * as children.
     */
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final ViewPager channelPager;
    /**
     * channelTabs and channelPager are only stored here; the screen that uses the binding pairs
     * the tabs with the pager.
     */
    @NonNull
    public final FlycoTabLayout channelTabs;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView buyButton;
    /**
     * The order, order-record and get-coin buttons are plain View fields, so any view class in the
     * layout fits them without a cast failing.
     */
    @NonNull
    public final View orderVipButton;
    @NonNull
    public final View orderRecordsButton;
    @NonNull
    public final View getCoinButton;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final View pulseView;

    /**
     * Eleven lookups run once here; later accesses read the cached fields without searching the
     * view tree again.
     */
    public ActivitySubscriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bannerPager = root.findViewById(R.id.banner_pager);
        indicatorLayout = root.findViewById(R.id.indicator_layout);
        channelPager = root.findViewById(R.id.channel_pager);
        channelTabs = root.findViewById(R.id.channel_tabs);
        closeButton = root.findViewById(R.id.close_button);
        buyButton = root.findViewById(R.id.buy_button);
        orderVipButton = root.findViewById(R.id.order_vip_button);
        orderRecordsButton = root.findViewById(R.id.order_records_button);
        getCoinButton = root.findViewById(R.id.get_coin_button);
        protocolText = root.findViewById(R.id.protocol_text);
        pulseView = root.findViewById(R.id.pulse_view);
        setRootTag(root);
    }
}
