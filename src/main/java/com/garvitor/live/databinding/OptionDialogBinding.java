/*
 * Holds typed references to a dialog's cancel, confirm and close views, each looked up once by id
 * from the given root when the binding is constructed.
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
 * Binds layout option_dialog (OptionDialog).
 */
public class OptionDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ImageView closeButton;

    public OptionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        cancelButton = root.findViewById(R.id.cancel_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        closeButton = root.findViewById(R.id.close_button);
        // Tags the root with this binding so it can be fetched back from the view; it runs last,
        // after every field has been assigned.
        setRootTag(root);
    }
}
