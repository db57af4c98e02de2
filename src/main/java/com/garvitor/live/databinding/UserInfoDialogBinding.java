/*
 * Holds the name and id text views of a user's info card, found once in the constructor, and
 * inflates that card from the dialog_user_details layout.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout dialog_user_details (UserInfoDialog: a user's info card).
 */
public class UserInfoDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvId;

    public UserInfoDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvName = root.findViewById(R.id.tv_name);
        tvId = root.findViewById(R.id.tv_id);
        setRootTag(root);
    }

    @NonNull
    public static UserInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is dialog_user_details, not one named after this class; renaming the
        // layout means changing this reference.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_user_details, parent, attachToParent);
    }
}
