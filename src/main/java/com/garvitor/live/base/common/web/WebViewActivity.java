package com.garvitor.live.base.common.web;

import android.content.Context;

import com.garvitor.live.widget.WebViewManager;

/**
 * A web page inside the app (pay pages, help and level pages, links from lists): WebViewManager's
 * page, opened with or without a title.
 */
public class WebViewActivity extends WebViewManager {

    public static void start(Context context, String url) {
        start(context, url, null);
    }

    public static void start(Context context, String url, String title) {
        open(context, WebViewActivity.class, url, title);
    }
}
