/*
 * Looks up two text views and a close image in a dialog layout by id and keeps them as final
 * fields for the dialog code to read.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout option_dialog2 (ConfirmDialog2).
 */
public class OptionDialogBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final ImageView ivClose;

    public OptionDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each lookup infers its type from the field, so a view with this id but a different class
        // fails with ClassCastException right here.
        tvFirst = root.findViewById(R.id.tv_first);
        tvSecond = root.findViewById(R.id.tv_second);
        ivClose = root.findViewById(R.id.iv_close);
        setRootTag(root);
    }
}
