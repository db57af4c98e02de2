package com.garvitor.live.widget;

import android.content.Context;
import android.text.TextUtils;

import com.garvitor.live.base.common.web.WebViewActivity;

/**
 * Opens the link of a banner or a message: the page at that address, in the app.
 */
public class ChatRouter {

    public static void open(Context context, String link) {
        if (!TextUtils.isEmpty(link)) {
            WebViewActivity.start(context, link);
        }
    }
}
