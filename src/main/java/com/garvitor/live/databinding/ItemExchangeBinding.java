/*
 * Holds the name and cost text views of an exchange tile, each looked up once by id in the
 * constructor, while inflate() builds the tile and this binding in one call.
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
 * Binds layout item_exchange (a tile of ExchangeAdapter): what an offer gives and what it costs.
 */
public class ItemExchangeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCost;

    public ItemExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvName = root.findViewById(R.id.tv_name);
        tvCost = root.findViewById(R.id.tv_cost);
        // Tags the root with this binding, so DataBindingUtil.getBinding(root) can return it later
        // from the view alone.
        setRootTag(root);
    }

    @NonNull
    public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to ItemExchangeBinding at this return, so item_exchange must
        // map to this class or a subclass.
        return DataBindingUtil.inflate(inflater, R.layout.item_exchange, root, attachToRoot);
    }
}
