/*
 * Binds the gift-wall screen's back button, tab container, rank container and empty-state text. It
 * is built either over an existing root or through the static inflate. The constructor looks up
 * the four views by id and then tags the root.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout gift_tab_activity (GiftTabActivity: a user's gift wall).
 */
public class GiftTabActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout layoutTabs;
    @NonNull
    public final LinearLayout layoutRank;
    @NonNull
    public final TextView tvEmpty;

    public GiftTabActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        layoutTabs = root.findViewById(R.id.layout_tabs);
        // Both containers are typed as LinearLayout, so the layout must use that class or a
        // subclass for layout_tabs and layout_rank.
        layoutRank = root.findViewById(R.id.layout_rank);
        tvEmpty = root.findViewById(R.id.tv_empty);
        setRootTag(root);
    }

    @NonNull
    public static GiftTabActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The result is whatever DataBindingUtil's mapper builds for gift_tab_activity, cast to
        // this class. With a null parent, the root gets no layout parameters from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.gift_tab_activity, parent, attachToParent);
    }
}
