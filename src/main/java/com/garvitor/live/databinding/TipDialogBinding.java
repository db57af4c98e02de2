/*
 * Holds typed references to the views of the tip dialog layout, each looked up once by id in the
 * constructor, so callers reach the title, body text, both buttons and the close icon directly.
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
 * Binds layout tip_dialog (TipDialog); email is the close icon.
 */
public class TipDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ImageView email;

    public TipDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: the layout observes no variables, so the data binding base has
        // nothing to rebind.
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.title_text);
        contentText = root.findViewById(R.id.content_text);
        okButton = root.findViewById(R.id.ok_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        email = root.findViewById(R.id.email);
        // Tags the root view with this binding so that DataBindingUtil.getBinding(root) returns
        // this instance later.
        setRootTag(root);
    }
}
