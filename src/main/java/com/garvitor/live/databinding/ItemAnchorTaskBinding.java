/*
 * Binds four TextViews of a row layout and offers a static inflate through DataBindingUtil. The
 * constructor resolves each id under the root and tags the root with the binding for later lookup.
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
 * Binds layout item_anchor_task (a task centre row): title, progress, reward and its button.
 */
public class ItemAnchorTaskBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvAction;

    public ItemAnchorTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvProgress = root.findViewById(R.id.tv_progress);
        tvCoin = root.findViewById(R.id.tv_coin);
        tvAction = root.findViewById(R.id.tv_action);
        // Stores this binding on root as a tag, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
    }

    /**
     * Here the container is named root and the flag attachToRoot, but they play the same parts as
     * parent and attachToParent in the sibling bindings.
     */
    @NonNull
    public static ItemAnchorTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_anchor_task, root, attachToRoot);
    }
}
