package com.garvitor.live.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.garvitor.live.R;

/**
 * Copies a text to the clipboard, telling the user so when asked to.
 */
public class ClipboardUtil {

    public static void copy(Context context, String text, boolean toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        if (toast) {
            ToastUtil.show(context.getString(R.string.copied));
        }
    }
}
