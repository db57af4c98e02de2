package com.garvitor.live.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * A plain text toast.
 */
public class ToastUtil {

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
