/*
 * Opens an in-app web page. open packs the URL and title into the intent, and initData reads them
 * back to fill the title bar and load the page with JavaScript enabled. A plain WebViewClient
 * keeps clicked links inside this WebView, and back first walks the page history before closing
 * the screen.
 */
package com.garvitor.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.databinding.WebViewManagerBinding;

/**
 * A web page inside the app (terms of service, privacy policy) under a title bar with a back
 * button.
 */
public class WebViewManager extends BaseActivity<WebViewManagerBinding> {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    public static void open(Context context, String url, String title) {
        open(context, WebViewManager.class, url, title);
    }

    /** Opens the page as this class or a subclass of it (base.common.web.WebViewActivity). */
    protected static void open(Context context, Class<? extends WebViewManager> page, String url, String title) {
        // The page class parameter lets a subclass start itself with the same extras that initData
        // here reads.
        Intent intent = new Intent(context, page)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title);
        // Without an activity there is no task to join, so a new one is requested.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_view_manager;
    }

    @Override
    protected boolean shouldRefreshImOnResume() {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        initStatusBar();
        binding.tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        binding.ivBack.setOnClickListener(v -> finish());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, the WebView hands link clicks and redirects to an outside app;
        // with one set, they load here.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed2() {
        // Back steps through the page history, and the screen closes only from the first page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed2();
        }
    }
}
