package com.garvitor.live.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvitor.live.SocialApplication;

/**
 * The app context and its resources, for code that has no context at hand, under the names the
 * screens use, and small helpers that put an icon on a text or image view.
 */
public class AppUtils2 {

    /** The coin icon the user's coin style chose (MeEditorActivity sets it). */
    private static int coinIcon;

    public static Application getApplication() {
        return SocialApplication.getInstance();
    }

    public static Application getApp() {
        return SocialApplication.getInstance();
    }

    public static Context getAppContext() {
        return SocialApplication.getInstance();
    }

    public static Context getContext() {
        return SocialApplication.getInstance();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /** Puts the icon left of the text (0 takes it away). */
    public static void setDrawableLeft(TextView view, int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public static void setLeftDrawable(TextView view, int resId) {
        setDrawableLeft(view, resId);
    }

    public static void setTextDrawable(TextView view, int resId) {
        setDrawableLeft(view, resId);
    }

    /** Puts the icon at the start of the text: left, or right in a right-to-left layout. */
    public static void setDrawableStart(TextView view, int resId) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public static void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setCoinIcon(int resId) {
        coinIcon = resId;
    }
}
