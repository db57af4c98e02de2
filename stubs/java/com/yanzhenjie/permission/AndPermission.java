/*
 * Replacement of AndPermission (com.yanzhenjie:permission is not served): the members the program
 * calls. Runtime permissions are checked with ContextCompat and asked for through the activity's
 * permission request (PermissionBridge); the overlay permission through the system's overlay
 * settings screen.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.yanzhenjie.permission.overlay.OverlayRequest;
import com.yanzhenjie.permission.runtime.PermissionRequest;

public class AndPermission {

    public static Options with(FragmentActivity activity) {
        return new Options(activity);
    }

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class Options {
        private final FragmentActivity activity;

        Options(FragmentActivity activity) {
            this.activity = activity;
        }

        public PermissionRequest runtime() {
            return new PermissionRequest(activity);
        }

        public OverlayRequest overlay() {
            return new OverlayRequest(activity);
        }
    }
}
