/*
 * Holds the text and icon views of one game tag row, looked up by id when the binding is built. It
 * also offers a static inflate for adapters that create rows from the type_tag layout.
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
 * Binds layout type_tag (TypeTagAdapter): a game tag.
 */
public class TypeTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView tagText;
    @NonNull
    public final ImageView tagIcon;

    /**
     * The views are found inside the given root, so root must be an inflated type_tag layout; with
     * another layout, the fields end up null.
     */
    public TypeTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tagText = root.findViewById(R.id.tag_text);
        tagIcon = root.findViewById(R.id.tag_icon);
        setRootTag(root);
    }

    @NonNull
    public static TypeTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates type_tag and returns its binding; with attachToParent false,
        // the row comes back unattached, which is what a RecyclerView adapter needs.
        return DataBindingUtil.inflate(inflater, R.layout.type_tag, parent, attachToParent);
    }
}
