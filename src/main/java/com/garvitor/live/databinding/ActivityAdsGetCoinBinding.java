/*
 * Gives the coin-earning screen direct references to its views, each found once by id in the
 * constructor and kept in a final field. The activity never has to search the view tree again. No
 * variables are observed and no data is set here; callers read the fields and drive the views
 * themselves.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.view.MultiStateView;

/**
 * Binds layout activity_ads_get_coin (ADGetCoinActivity): the balance, the rewarded-video button with its ready and loading views, the countdown, redeem and offer wall, and the coin records.
 */
public class ActivityAdsGetCoinBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNextTime;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvRewardRange;
    @NonNull
    public final View viewAdLoading;
    @NonNull
    public final View viewAdReady;
    @NonNull
    public final ImageView ivPulse;
    @NonNull
    public final View layoutAdsGem;
    @NonNull
    public final View layoutRedeem;
    @NonNull
    public final View layoutFyber;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvRedeemTip;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final MultiStateView stateView;

    public ActivityAdsGetCoinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields: nothing here is bound to data, so no change tracking runs.
        super(bindingComponent, root, 0);
        // findViewById takes its type from the field it is assigned to. Each id must name a view
        // of that type, or the constructor fails with ClassCastException.
        tvNextTime = root.findViewById(R.id.tv_next_time);
        tvBalance = root.findViewById(R.id.tv_balance);
        tvRewardRange = root.findViewById(R.id.tv_reward_range);
        viewAdLoading = root.findViewById(R.id.view_ad_loading);
        viewAdReady = root.findViewById(R.id.view_ad_ready);
        ivPulse = root.findViewById(R.id.iv_pulse);
        layoutAdsGem = root.findViewById(R.id.layout_ads_gem);
        layoutRedeem = root.findViewById(R.id.layout_redeem);
        layoutFyber = root.findViewById(R.id.layout_fyber);
        ivBack = root.findViewById(R.id.iv_back);
        tvRedeemTip = root.findViewById(R.id.tv_redeem_tip);
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        stateView = root.findViewById(R.id.state_view);
        // setRootTag marks the root with this binding, so DataBindingUtil.getBinding can return it
        // from the view later.
        setRootTag(root);
    }
}
