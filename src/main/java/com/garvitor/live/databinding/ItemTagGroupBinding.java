/*
 * Binds a tag group row made of an icon, a title and a nested RecyclerView for the group's tags,
 * each found once by id; inflate() creates the row from item_tag_group.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

/**
 * Binds layout item_tag_group (InterestTagAdapter: a group of interest tags).
 */
public class ItemTagGroupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    /**
     * rvTags is a list inside a list row, and a RecyclerView shows nothing until it is given a
     * layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView rvTags;

    public ItemTagGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvTitle = root.findViewById(R.id.tv_title);
        rvTags = root.findViewById(R.id.rv_tags);
        // Tags the root so getBinding can return this binding.
        setRootTag(root);
    }

    @NonNull
    public static ItemTagGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_tag_group, parent, attachToParent);
    }
}
