/*
 * Gives typed access to one lucky-number draw row: three digit images, sum and result texts and
 * two decorations, all found by id once in the constructor, with inflate() creating the row and
 * this binding together.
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
 * Binds layout item_lucky_number (LuckyNumberAdapter): one draw of the room game, three dice
 * with their sum.
 */
public class ItemLuckyNumberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView digitHundreds;
    @NonNull
    public final ImageView digitTens;
    @NonNull
    public final ImageView digitOnes;
    @NonNull
    public final TextView sumText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final ImageView rightDecor;
    @NonNull
    public final ImageView leftDecor;

    public ItemLuckyNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three digit images are looked up in the order hundreds, tens, ones; findViewById
        // returns the first view carrying an id within root and its descendants, so each id needs
        // to be unique in item_lucky_number.
        digitHundreds = root.findViewById(R.id.digit_hundreds);
        digitTens = root.findViewById(R.id.digit_tens);
        digitOnes = root.findViewById(R.id.digit_ones);
        sumText = root.findViewById(R.id.sum_text);
        resultText = root.findViewById(R.id.result_text);
        rightDecor = root.findViewById(R.id.right_decor);
        leftDecor = root.findViewById(R.id.left_decor);
        // Tagging the root after all seven lookups links the view back to this binding for later
        // DataBindingUtil lookups.
        setRootTag(root);
    }

    @NonNull
    public static ItemLuckyNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_lucky_number, parent, attachToParent);
    }
}
