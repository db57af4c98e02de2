/*
 * Resolves the text and icon views of a purchase tile by id from the root, and offers a static
 * inflate that builds the tile's layout and hands back its binding for the caller to fill.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout pay_item (a tile of PayItemAdapter): icon, gems, bonus, price and the save and rate tags.
 */
public class PayItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView diamondText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView bonusText;

    public PayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        rateText = root.findViewById(R.id.rate_text);
        saveText = root.findViewById(R.id.save_text);
        // Ids are scoped per root, so price_text here and in other tile layouts can share one
        // constant while each lookup stays within its own tile.
        priceText = root.findViewById(R.id.price_text);
        diamondText = root.findViewById(R.id.diamond_text);
        iconImage = root.findViewById(R.id.icon_image);
        bonusText = root.findViewById(R.id.bonus_text);
        setRootTag(root);
    }

    @NonNull
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return is an unchecked generic cast; it holds only while the library maps pay_item
        // to this class, otherwise ClassCastException at the call site.
        return DataBindingUtil.inflate(inflater, R.layout.pay_item, root, attachToRoot);
    }
}
