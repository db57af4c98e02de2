/*
 * Holds the refresh button, its icon and the user list of the active user strip, each found by id
 * in the given root.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

/**
 * Binds the included layout layout_active_user: the active users of fragment_message, with their
 * refresh button.
 */
public class LayoutActiveUserBinding extends ViewDataBinding {
    @NonNull
    public final View refreshButton;
    @NonNull
    public final ImageView refreshIcon;
    @NonNull
    public final RecyclerView userList;

    public LayoutActiveUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // refreshButton is typed View, so only View methods such as setOnClickListener are reached
        // through it, while the icon is an ImageView.
        refreshButton = root.findViewById(R.id.refresh_button);
        refreshIcon = root.findViewById(R.id.refresh_icon);
        userList = root.findViewById(R.id.user_list);
    }
}
