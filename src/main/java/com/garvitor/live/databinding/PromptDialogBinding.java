/*
 * Keeps the two buttons of a prompt dialog, found by id from the root when the binding is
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
 * Binds layout prompt_dialog (PromptDialog).
 */
public class PromptDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstButton;
    @NonNull
    public final TextView secondButton;

    public PromptDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        firstButton = root.findViewById(R.id.first_button);
        // Nothing here gives either button a role; the code that sets their listeners does.
        secondButton = root.findViewById(R.id.second_button);
        setRootTag(root);
    }
}
