/*
 * Resolves the gift-animation dialog's title text and gift image from the inflated root in the
 * constructor, then tags the root with the binding.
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
 * Binds layout dialog_gift_animation (GiftAnimationDialog): the title and the gift's picture.
 */
public class GiftAnimationBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView giftImage;

    public GiftAnimationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are resolved only here, so if root's children are replaced later, these fields
        // still point at the old views.
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.title_text);
        giftImage = root.findViewById(R.id.gift_image);
        setRootTag(root);
    }
}
