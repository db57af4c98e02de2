/*
 * Gathers the exchange page's offer list, exchange button, switch container with its two labels,
 * and diamond count from one inflated root. All six are looked up in the constructor and stored in
 * final fields. The root is then tagged, so the same binding can be recovered from it.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

/**
 * Binds layout fragment_wallet_exchange (WalletsExchangeFragment): the diamond balance, the direction switch and the offers.
 */
public class FragmentWalletExchangeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View btnExchange;
    @NonNull
    public final View switchContainer;
    @NonNull
    public final TextView topLabel;
    @NonNull
    public final TextView bottomLabel;
    @NonNull
    public final TextView tvDiamondCount;

    public FragmentWalletExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        // btnExchange and switchContainer are held as plain View, so only View methods such as
        // click listeners and visibility are available on them without a cast.
        btnExchange = root.findViewById(R.id.btn_exchange);
        switchContainer = root.findViewById(R.id.switch_container);
        topLabel = root.findViewById(R.id.top_label);
        bottomLabel = root.findViewById(R.id.bottom_label);
        tvDiamondCount = root.findViewById(R.id.tv_diamond_count);
        setRootTag(root);
    }
}
