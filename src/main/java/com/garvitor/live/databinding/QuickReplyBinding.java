/*
 * Wraps one quick-reply row, a single text view, together with a static inflate that builds the
 * row's layout and returns this binding for the caller to fill.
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
 * Binds layout quick_reply (QuickReplyAdapter): one quick reply.
 */
public class QuickReplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    public QuickReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        contentText = root.findViewById(R.id.content_text);
        setRootTag(root);
    }

    @NonNull
    public static QuickReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the binding, not the view; the row's view is getRoot() of the result,
        // and that is what goes into a view holder.
        return DataBindingUtil.inflate(inflater, R.layout.quick_reply, parent, attachToParent);
    }
}
