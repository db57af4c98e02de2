/*
 * Gives an order record row four text views, for method, amount, time and status, each found once
 * by id in the constructor, while inflate() creates the row from item_order_record and returns it
 * as this binding.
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
 * Binds layout item_order_record (a row of OrderRecordsAdapter): channel, amount, time and the status action.
 */
public class ItemOrderRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMethod;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvStatus;

    public ItemOrderRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvMethod = root.findViewById(R.id.tv_method);
        tvAmount = root.findViewById(R.id.tv_amount);
        tvTime = root.findViewById(R.id.tv_time);
        tvStatus = root.findViewById(R.id.tv_status);
        // Tagging the root lets DataBindingUtil.getBinding return this binding from the row view.
        setRootTag(root);
    }

    @NonNull
    public static ItemOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A RecyclerView attaches item views itself, so rows built for one must pass attachToRoot
        // false; true with a non-null root adds the row to that parent at once.
        return DataBindingUtil.inflate(inflater, R.layout.item_order_record, root, attachToRoot);
    }
}
