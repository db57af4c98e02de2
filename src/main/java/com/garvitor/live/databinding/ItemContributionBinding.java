/*
 * Binds two views of a row layout, an icon and a name, and adds a static inflate through
 * DataBindingUtil. The constructor finds both by id and tags the root with the binding.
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
 * Binds layout item_contribution (ContributionAdapter): a topic to open one's room with.
 */
public class ItemContributionBinding extends ViewDataBinding {
    /**
     * An ImageView, so callers can swap its drawable or hide it for rows that should not show it.
     */
    @NonNull
    public final ImageView hotIcon;
    @NonNull
    public final TextView nameText;

    /**
     * Both ids must exist under root. A missing one leaves its field null.
     */
    public ItemContributionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        hotIcon = root.findViewById(R.id.hot_icon);
        nameText = root.findViewById(R.id.name_text);
        // Runs after the lookups and records this binding as root's tag.
        setRootTag(root);
    }

    @NonNull
    public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether parent receives the inflated row immediately.
        return DataBindingUtil.inflate(inflater, R.layout.item_contribution, parent, attachToParent);
    }
}
