/*
 * Binds a selectable user row, avatar, name and check box image, each looked up once by id in the
 * constructor, with inflate() making the row and binding in one step.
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
 * Binds layout item_select_user (the share dialog's lists): a user with a check box.
 */
public class ItemSelectUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    /**
     * selectedBox is typed ImageView, so the view with id selected_box must be an ImageView or a
     * subclass for this field to be assigned.
     */
    @NonNull
    public final ImageView selectedBox;

    public ItemSelectUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        avatarImage = root.findViewById(R.id.avatar_image);
        nameText = root.findViewById(R.id.name_text);
        selectedBox = root.findViewById(R.id.selected_box);
        // Tags root so getBinding returns this binding from the row.
        setRootTag(root);
    }

    @NonNull
    public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_select_user, parent, attachToParent);
    }
}
