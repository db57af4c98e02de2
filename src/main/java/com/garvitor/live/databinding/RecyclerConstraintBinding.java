/*
 * Caches six views of a list screen with a header and an add row, found by id from the root when
 * constructed; the screen code reads these fields to set texts, icons and listeners.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

/**
 * Binds layout recycler_constraint (AddQuickReplyActivity): back or cancel (rightIcon), edit or
 * delete (subtitleText), the list, and the add row (rootLayout) with its icon and count.
 */
public class RecyclerConstraintBinding extends ViewDataBinding {
    /**
     * Both icons are ImageViews, so swapping their images needs no cast.
     */
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final View rootLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView titleText;

    public RecyclerConstraintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        rightIcon = root.findViewById(R.id.right_icon);
        subtitleText = root.findViewById(R.id.subtitle_text);
        itemList = root.findViewById(R.id.item_list);
        // rootLayout is found by id like the rest and is not the binding's root; getRoot() returns
        // the view passed in.
        rootLayout = root.findViewById(R.id.root_layout);
        leftIcon = root.findViewById(R.id.left_icon);
        titleText = root.findViewById(R.id.title_text);
        setRootTag(root);
    }
}
