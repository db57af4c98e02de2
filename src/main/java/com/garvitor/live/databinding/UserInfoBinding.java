/*
 * Holds the avatar, name, contribution text and seat mark views of one room member row, each found
 * by id when the binding is built. A static inflate creates the row from the user_info layout and
 * returns it already bound.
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
 * Binds layout user_info (UserInfoAdapter): a room member with its contribution and seat mark.
 */
public class UserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView contributeText;
    @NonNull
    public final ImageView seatView;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        avatarImage = root.findViewById(R.id.avatar_image);
        nameText = root.findViewById(R.id.name_text);
        contributeText = root.findViewById(R.id.contribute_text);
        seatView = root.findViewById(R.id.seat_view);
        // Tags the root so DataBindingUtil.getBinding on that view returns this binding.
        setRootTag(root);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; pass attachToParent false when a RecyclerView adds
        // the row itself.
        return DataBindingUtil.inflate(inflater, R.layout.user_info, parent, attachToParent);
    }
}
