/*
 * Holds the prize text and OK button of a result dialog, resolved by id from the root when
 * constructed.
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
 * Binds layout spin_result_dialog (SpinResultDialog): the prize and OK.
 */
public class SpinResultDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPrize;
    @NonNull
    public final TextView tvOk;

    public SpinResultDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Both fields are final, so one binding serves one inflated root; a new dialog view needs
        // a new binding.
        tvPrize = root.findViewById(R.id.tv_prize);
        tvOk = root.findViewById(R.id.tv_ok);
        setRootTag(root);
    }
}
