/*
 * Exposes the avatar image and the text label of circle_avatar, and can inflate that layout
 * itself.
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
 * Binds layout circle_avatar (LikeCountAdapter): a member's avatar with its contribution under
 * it.
 */
public class CircleAvatarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;

    public CircleAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked: the binding carries views only.
        super(bindingComponent, root, 0);
        avatarImage = root.findViewById(R.id.avatar_image);
        nameText = root.findViewById(R.id.name_text);
        // Tagging root lets data binding map the view back to this instance.
        setRootTag(root);
    }

    @NonNull
    public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.circle_avatar, parent, attachToParent);
    }
}
