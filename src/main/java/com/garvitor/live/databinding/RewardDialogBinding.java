/*
 * Keeps the amount text and confirm button of a reward dialog, found by id from the root when the
 * binding is built.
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
 * Binds layout reward_dialog (RewardDialog): the gems earned and confirm.
 */
public class RewardDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvConfirm;

    public RewardDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // tvAmount starts with whatever text the layout holds; showing the earned amount is up to
        // the caller.
        tvAmount = root.findViewById(R.id.tv_amount);
        tvConfirm = root.findViewById(R.id.tv_confirm);
        setRootTag(root);
    }
}
