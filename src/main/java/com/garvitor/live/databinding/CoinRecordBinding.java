/*
 * Gives a coin record row's reason, amount and time texts and its background view as fields, with
 * a factory that inflates item_coin_record.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout item_coin_record (a row of AdsCoinAdapter): the reason, the amount and the time of a coin record.
 */
public class CoinRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvTime;
    /**
     * Typed as plain View, so any element under view_bg fits, but only View methods apply without
     * a cast.
     */
    @NonNull
    public final View viewBg;

    public CoinRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvReason = root.findViewById(R.id.tv_reason);
        tvAmount = root.findViewById(R.id.tv_amount);
        tvTime = root.findViewById(R.id.tv_time);
        viewBg = root.findViewById(R.id.view_bg);
        // Tags root so DataBindingUtil can hand this binding back for the row view.
        setRootTag(root);
    }

    @NonNull
    public static CoinRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_coin_record, root, attachToRoot);
    }
}
