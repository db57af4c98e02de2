/*
 * Gives a plan tile typed access to its selection background, check mark and text views, found by
 * id when the binding is built. The static inflate creates the tile from its layout through the
 * data binding library and returns the binding the library maps to that layout.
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
 * Binds layout pay_diamond (a plan tile of PayDiamondAdapter): selection marks, title, length, price, give-away, save tag and bonus.
 */
public class PayDiamondBinding extends ViewDataBinding {
    @NonNull
    public final View selectedBg;
    @NonNull
    public final ImageView checkMark;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView giveAwayText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView bonusText;

    public PayDiamondBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All nine lookups search only under root, so each id must sit inside this layout; a view
        // elsewhere in the window is not found.
        selectedBg = root.findViewById(R.id.selected_bg);
        checkMark = root.findViewById(R.id.check_mark);
        titleText = root.findViewById(R.id.title_text);
        priceText = root.findViewById(R.id.price_text);
        stockText = root.findViewById(R.id.stock_text);
        unitText = root.findViewById(R.id.unit_text);
        giveAwayText = root.findViewById(R.id.give_away_text);
        tagText = root.findViewById(R.id.tag_text);
        bonusText = root.findViewById(R.id.bonus_text);
        setRootTag(root);
    }

    @NonNull
    public static PayDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a list tile, pass the list as root with attachToRoot false: the list adds the view
        // itself, and attaching it here too would make that add fail because the view already has
        // a parent.
        return DataBindingUtil.inflate(inflater, R.layout.pay_diamond, root, attachToRoot);
    }
}
