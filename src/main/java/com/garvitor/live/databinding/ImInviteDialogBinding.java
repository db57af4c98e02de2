/*
 * Binds the invite dialog's avatar, name and call button. Callers either inflate the layout
 * through the static method or wrap an inflated root with the constructor, which resolves the
 * three views and tags the root.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout im_invite_dialog (InviteDialog: a user suggested to call).
 */
public class ImInviteDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    /**
     * btnCall is a TextView, so the call button's label can be set on it directly.
     */
    @NonNull
    public final TextView btnCall;

    public ImInviteDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvName = root.findViewById(R.id.tv_name);
        btnCall = root.findViewById(R.id.btn_call);
        setRootTag(root);
    }

    @NonNull
    public static ImInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a null parent and attachToParent false, the root is returned detached and without
        // parent layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.im_invite_dialog, parent, attachToParent);
    }
}
