/*
 * Looks up eight views by id under the given root and hands them to the parent constructor, which
 * stores them.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout register_birthday to RegisterBirthdayBinding.
 */
public class RegisterBirthdayBindingImpl extends RegisterBirthdayBinding {

    public RegisterBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each lookup infers its type from the matching parameter, so order matters: moving
        // age_text into the FrameLayout slot throws ClassCastException, while swapping two View
        // slots compiles and binds the wrong view.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.age_text),
                root.findViewById(R.id.back_btn),
                root.findViewById(R.id.continue_btn),
                root.findViewById(R.id.picker_container),
                root.findViewById(R.id.progress_empty),
                root.findViewById(R.id.progress_filled),
                root.findViewById(R.id.progress_layout),
                root.findViewById(R.id.register_btn));
        setRootTag(root);
    }
}
