/*
 * Caches the settings screen's back icon and its language and message rows, each found once under
 * the root at construction.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout activity_setting (SettingActivity): back and the language and message rows.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View languageLayout;
    @NonNull
    public final View messageLayout;

    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        // languageLayout and messageLayout stay plain View, so only View methods such as click
        // listeners are available on them without a cast.
        languageLayout = root.findViewById(R.id.language_layout);
        messageLayout = root.findViewById(R.id.message_layout);
        setRootTag(root);
    }
}
