/*
 * Holds the same five roles as ConfirmDialogBinding, but for confirm_dialog2, whose ids lack the
 * tv_ and iv_ prefixes.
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
 * Binds layout confirm_dialog2 (ConfirmDialog).
 */
public class ConfirmDialogBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView ok;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView close;

    /**
     * Looks each view up once under an already inflated root; a missing id leaves its field null.
     */
    public ConfirmDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields are tracked, because the binding has no variables.
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        content = root.findViewById(R.id.content);
        ok = root.findViewById(R.id.ok);
        cancel = root.findViewById(R.id.cancel);
        close = root.findViewById(R.id.close);
        // Tags root so this binding can be fetched back from the view.
        setRootTag(root);
    }
}
