/*
 * Builds a WebViewManagerBinding over an inflated web_view_manager root, finding its three views
 * by id.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout web_view_manager to WebViewManagerBinding.
 */
public class WebViewManagerBindingImpl extends WebViewManagerBinding {

    public WebViewManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookups run inside the super call because the base class takes the views as
        // constructor arguments.
        super(bindingComponent, root, 0, root.findViewById(R.id.iv_back), root.findViewById(R.id.tv_title),
                root.findViewById(R.id.web_view));
        setRootTag(root);
    }
}
