package com.garvitor.live.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;
import java.util.UUID;

/**
 * Sizes in pixels, and what identifies this install: the device id and the install channel.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** A screen under 640 dp tall. */
    public static boolean isSmallScreen() {
        return getScreenHeight() < dp2px(640);
    }

    /**
     * The app's string resource of that name ("tag_12"), empty when the app has none, so the
     * caller shows the server's text.
     */
    public static String getStringByName(String name) {
        Context context = AppUtils2.getContext();
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /** A tablet-sized screen (smallest width 600dp or more): profiles open with the tapped picture. */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The app's language is written right to left (the layout mirrors). */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * The device's id for device (quick) login: ANDROID_ID, or where the system gives none, an
     * id made once for this install and kept.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences preferences = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** The store channel the build was made for (manifest meta-data UMENG_CHANNEL), or "". */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
