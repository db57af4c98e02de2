/*
 * Binds eight views of a list-row layout and offers a static inflate entry point. inflate
 * delegates to DataBindingUtil. The constructor resolves each view by id under the root and then
 * tags that root with the binding, so the binding can later be recovered from the view.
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
 * Binds layout item_anchor: a pulsing anchor row (AnchorPulseAdapter).
 */
public class ItemAnchorBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView avatarPlaceholder;
    @NonNull
    public final ImageView avatarOverlay;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final View viewPulse;

    /**
     * The third super argument is the observed-field count. Zero here means no property listeners
     * are created.
     */
    public ItemAnchorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvName = root.findViewById(R.id.tv_name);
        tvDescription = root.findViewById(R.id.tv_description);
        ivIcon = root.findViewById(R.id.iv_icon);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        avatarPlaceholder = root.findViewById(R.id.avatar_placeholder);
        avatarOverlay = root.findViewById(R.id.avatar_overlay);
        ivBadge = root.findViewById(R.id.iv_badge);
        viewPulse = root.findViewById(R.id.view_pulse);
        // Runs after every field is set. It stores this binding as a tag on root, so
        // DataBindingUtil.getBinding(root) can return it later, for example when the row view is
        // reused.
        setRootTag(root);
    }

    /**
     * Entry point for creating the row. DataBindingUtil inflates R.layout.item_anchor and returns
     * the binding cast to this type.
     */
    @NonNull
    public static ItemAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and the caller adds the
        // view. With parent null, attachToParent has no effect.
        return DataBindingUtil.inflate(inflater, R.layout.item_anchor, parent, attachToParent);
    }
}
