/*
 * Wraps the wallet-criteria layout's root and keeps a reference to its single text view, found
 * once by id, so callers reach it without another lookup.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout fragment_wallet_criteria (WalletCriteriaFragment): the criteria's text.
 */
public class FragmentWalletCriteriaBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    public FragmentWalletCriteriaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 observable fields means the base class registers no listeners; this binding
        // has no variables to refresh.
        super(bindingComponent, root, 0);
        tvContent = root.findViewById(R.id.tv_content);
        setRootTag(root);
    }
}
