package com.garvitor.live.ui.audio.floatview;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

/**
 * The floating call window: whether the app may draw it over other apps.
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    /**
     * Before Android 6 the permission is granted at install time.
     */
    public boolean hasOverlayPermission(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }
}
