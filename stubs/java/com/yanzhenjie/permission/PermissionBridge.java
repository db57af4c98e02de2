/*
 * Part of the AndPermission replacement: a headless fragment added to the asking activity. It
 * makes the Android permission request (or opens the overlay settings screen) and, when the answer
 * comes back, runs the request's check and removes itself.
 */
package com.yanzhenjie.permission;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionBridge extends Fragment {

    private static final int REQUEST_CODE = 1;

    private String[] permissions;
    private Intent settingsIntent;
    private Runnable onAnswer;

    /**
     * Asks for the runtime permissions; onAnswer runs when the user has answered.
     */
    public static void requestPermissions(FragmentActivity activity, String[] permissions, Runnable onAnswer) {
        PermissionBridge bridge = new PermissionBridge();
        bridge.permissions = permissions;
        bridge.onAnswer = onAnswer;
        bridge.attach(activity);
    }

    /**
     * Opens a settings screen; onAnswer runs when the user comes back from it.
     */
    public static void startSettings(FragmentActivity activity, Intent intent, Runnable onAnswer) {
        PermissionBridge bridge = new PermissionBridge();
        bridge.settingsIntent = intent;
        bridge.onAnswer = onAnswer;
        bridge.attach(activity);
    }

    private void attach(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().add(this, null).commitNow();
        if (permissions != null) {
            requestPermissions(permissions, REQUEST_CODE);
        } else {
            startActivityForResult(settingsIntent, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        answered();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        answered();
    }

    private void answered() {
        if (onAnswer == null) {
            return;
        }
        Runnable answer = onAnswer;
        onAnswer = null;
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        answer.run();
    }
}
