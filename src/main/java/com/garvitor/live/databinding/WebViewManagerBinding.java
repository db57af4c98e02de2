/*
 * Declares the back button, title and web page fields for the in-app web screen. A subclass looks
 * up these views and passes them to the constructor.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the in-app web page: back button, title and the page.
 */
public abstract class WebViewManagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;

    /**
     * The fields are final and set only here, so a subclass must hand in all three views when it
     * calls super.
     */
    protected WebViewManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }
}
