/*
 * Builds a CircleAvatarBinding2 for item_gift_record by passing its eight views up to the parent
 * constructor.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout item_gift_record to CircleAvatarBinding2.
 */
public class CircleAvatarBinding2Impl extends CircleAvatarBinding2 {

    public CircleAvatarBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookups sit inside the super call because Java permits no statement before it, and
        // their order must match the parent's parameters.
        super(bindingComponent, root, 0, root.findViewById(R.id.image), root.findViewById(R.id.avatar),
                root.findViewById(R.id.bottom_layout), root.findViewById(R.id.top_layout),
                root.findViewById(R.id.title_text), root.findViewById(R.id.subtitle_text),
                root.findViewById(R.id.text_time), root.findViewById(R.id.hint_text));
        // Tags root once the parent is fully built.
        setRootTag(root);
    }
}
