/*
 * Looks up the e-mail step's seven views on the root and passes them to the parent in its
 * parameter order. Each lookup is cast to the type of the parameter at that position.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout activity_register_email to ActivityRegisterEmailBinding.
 */
public class ActivityRegisterEmailBindingImpl extends ActivityRegisterEmailBinding {

    public ActivityRegisterEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.ed_bottom),
                root.findViewById(R.id.ed_email),
                root.findViewById(R.id.ed_title),
                root.findViewById(R.id.iv_close),
                root.findViewById(R.id.iv_error),
                root.findViewById(R.id.tv_continue),
                root.findViewById(R.id.tv_submit));
        // Stores this binding on the root as a tag so it can be recovered from the view.
        setRootTag(root);
    }
}
