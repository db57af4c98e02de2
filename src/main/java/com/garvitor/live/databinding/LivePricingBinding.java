/*
 * Binds the live pricing screen: back image, price row and price text, the two explanation texts
 * and a container view, each looked up once by id in the constructor.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout live_pricing (LivePricingActivity): back, the price row and its value, the two
 * explanations, and the box the price wheel opens in.
 */
public class LivePricingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View priceLayout;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvChargeDesc;
    @NonNull
    public final TextView tvChargeRange;
    /**
     * pickerContainer is typed ViewGroup so children can be added to it at run time; the view with
     * id picker_container must therefore be a ViewGroup.
     */
    @NonNull
    public final ViewGroup pickerContainer;

    public LivePricingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        priceLayout = root.findViewById(R.id.price_layout);
        tvPrice = root.findViewById(R.id.tv_price);
        tvChargeDesc = root.findViewById(R.id.tv_charge_desc);
        tvChargeRange = root.findViewById(R.id.tv_charge_range);
        pickerContainer = root.findViewById(R.id.picker_container);
        // Tags the root so getBinding can return this binding.
        setRootTag(root);
    }
}
