package com.garvitor.live.base.common.web;

import android.content.Context;

import com.garvitor.live.widget.WebViewManager;

/**
 * The web game of the Me tab's game banner: WebViewManager's page with the game's title.
 */
public class H5GameActivity extends WebViewManager {

    public static void start(Context context, String url, String title) {
        open(context, H5GameActivity.class, url, title);
    }
}
