package com.garvitor.live.utils;

import android.content.Context;
import android.widget.Toast;

import com.garvitor.live.SocialApplication;

/**
 * A plain text toast.
 */
public class ToastUtil {

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    /** Shows the text for a short time. */
    public static void show(String text) {
        Toast.makeText(SocialApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
