/*
 * Holds the image and text views of a member card dialog, resolved by id from the root once, so
 * the dialog can fill and wire them without repeated lookups.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout profile_dialog (ProfileDialog): a room member's card.
 */
public class ProfileDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView mentionButton;

    public ProfileDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        closeButton = root.findViewById(R.id.close_button);
        avatarImage = root.findViewById(R.id.avatar_image);
        nameText = root.findViewById(R.id.name_text);
        ageText = root.findViewById(R.id.age_text);
        mentionButton = root.findViewById(R.id.mention_button);
        // setRootTag comes after all assignments so anyone fetching the binding from the root sees
        // every field already set.
        setRootTag(root);
    }
}
