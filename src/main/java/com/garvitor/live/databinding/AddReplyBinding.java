/*
 * Binds the add-reply cell: one TextView button, reached either through the constructor on an
 * inflated root or by inflating add_reply with the static inflate method.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout add_reply (QuickReplyAdapter): the cell that adds a quick reply.
 */
public class AddReplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView addButton;

    public AddReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        addButton = root.findViewById(R.id.add_button);
        setRootTag(root);
    }

    @NonNull
    public static AddReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, parent only supplies layout parameters and the caller must
        // add the returned binding's root itself.
        return DataBindingUtil.inflate(inflater, R.layout.add_reply, parent, attachToParent);
    }
}
