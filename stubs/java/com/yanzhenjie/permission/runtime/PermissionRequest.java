/*
 * Replacement of AndPermission's runtime permission request (the library is not served). start()
 * reports at once when everything is already granted; otherwise it asks Android and, on the
 * answer, calls onGranted with all the permissions or onDenied with those still refused.
 */
package com.yanzhenjie.permission.runtime;

import androidx.fragment.app.FragmentActivity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionRequest permission(String[]... groups) {
        for (String[] group : groups) {
            permission(group);
        }
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        if (refused().isEmpty()) {
            report();
        } else {
            PermissionBridge.requestPermissions(activity, permissions.toArray(new String[0]), this::report);
        }
    }

    private List<String> refused() {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            if (!AndPermission.hasPermissions(activity, permission)) {
                refused.add(permission);
            }
        }
        return refused;
    }

    private void report() {
        List<String> refused = refused();
        if (refused.isEmpty()) {
            if (granted != null) granted.onAction(permissions);
        } else if (denied != null) {
            denied.onAction(refused);
        }
    }
}
