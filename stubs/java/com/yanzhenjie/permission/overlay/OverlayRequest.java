/*
 * Replacement of AndPermission's overlay (draw over other apps) request (the library is not
 * served). start() reports at once when the app may already draw overlays; otherwise it opens the
 * system's overlay settings for this app and checks again when the user comes back.
 */
package com.yanzhenjie.permission.overlay;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.PermissionBridge;

public class OverlayRequest {

    private final FragmentActivity activity;
    private Action<Void> granted;
    private Action<Void> denied;

    public OverlayRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public OverlayRequest onGranted(Action<Void> granted) {
        this.granted = granted;
        return this;
    }

    public OverlayRequest onDenied(Action<Void> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        if (canDrawOverlays()) {
            report();
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            PermissionBridge.startSettings(activity, intent, this::report);
        }
    }

    private boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    private void report() {
        Action<Void> action = canDrawOverlays() ? granted : denied;
        if (action != null) action.onAction(null);
    }
}
