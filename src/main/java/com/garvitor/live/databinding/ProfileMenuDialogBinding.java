/*
 * Wraps a menu layout holding a single report button, found by id when the binding is built; the
 * static inflate is how it is created from the layout.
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
 * Binds layout dialog_profile_menu (ProfileMenuDialog: the profile's menu).
 */
public class ProfileMenuDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnReport;

    public ProfileMenuDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        btnReport = root.findViewById(R.id.btn_report);
        setRootTag(root);
    }

    @NonNull
    public static ProfileMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a null parent the inflater ignores attachToParent and the root's layout parameters
        // from the XML are not applied, so the caller must size the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_profile_menu, parent, attachToParent);
    }
}
