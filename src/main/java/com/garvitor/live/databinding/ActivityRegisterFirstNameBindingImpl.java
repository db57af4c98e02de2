/*
 * Wires the first-name registration layout to its binding: the constructor looks up seven views
 * once under the root and hands them to the parent class.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout activity_register_first_name to ActivityRegisterFirstNameBinding.
 */
public class ActivityRegisterFirstNameBindingImpl extends ActivityRegisterFirstNameBinding {

    public ActivityRegisterFirstNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Arguments are positional, so they must follow the parent constructor's parameter order.
        // The 0 tells the base class there are no observable fields to track.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.ed_bottom),
                root.findViewById(R.id.ed_email),
                root.findViewById(R.id.ed_name),
                root.findViewById(R.id.iv_close),
                root.findViewById(R.id.right_view),
                root.findViewById(R.id.tv_continue),
                root.findViewById(R.id.tv_submit));
        setRootTag(root);
    }
}
