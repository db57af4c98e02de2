/*
 * Drives the permission dialog through the system permission prompt: tapping a row requests its
 * permissions, rows are selected for permissions that were granted, and the dialog closes and
 * clears the settings flag only once everything is granted. show sets the flag and displays the
 * dialog before each test; answer plays the user's reply back to the activity.
 */
package com.garvitor.live.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garvitor.live.R;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.ui.me.bean.UserInfo;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    /**
     * The order grant_all is expected to request its permissions in, as the first test asserts.
     */
    private static final String[] ALL = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private FragmentActivity activity;
    private PermissionDialog dialog;

    @Before
    public void show() {
        AppSettings.getInstance().setUserInfo(new UserInfo());
        AppSettings.getInstance().setShowPermissionDialog(true);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = PermissionDialog.newInstance(activity.getSupportFragmentManager()).showNow();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int id) {
        return dialog.getDialog().findViewById(id);
    }

    /**
     * The user answers the system's permission prompt, allowing only the granted ones; the answer
     * comes back as Android hands it to the activity.
     */
    private void answer(String... granted) {
        // The permission request is started as an activity for result; its intent is needed so the
        // reply can be matched to it.
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Results follow the requested order. Requesting ALL and granting audio and camera gives
        // GRANTED, GRANTED, DENIED, DENIED.
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = Arrays.asList(granted).contains(permissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Granting in the application shadow as well makes later permission checks agree with the
        // reply.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // These are the extra keys under which Android returns permission names and results for a
        // permission request.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, answer);
        idle();
    }

    @Test
    public void aRefusedPermissionKeepsTheDialogOpenWithTheGrantedRowsSelected() {
        row(R.id.grant_all).performClick();
        assertArrayEquals(ALL, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        assertTrue(row(R.id.microphone).isSelected());
        assertTrue(row(R.id.camera).isSelected());
        // Neither storage permission was granted, so the storage row stays unselected, the dialog
        // remains open and the flag stays set.
        assertFalse(row(R.id.storage).isSelected());
        assertTrue(dialog.isShowing());
        assertTrue(AppSettings.getInstance().isShowPermissionDialog());
    }

    @Test
    public void grantingEveryPermissionClosesTheDialogAndClearsItsFlag() {
        row(R.id.camera).performClick();
        // A single row requests only its own permission.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(Manifest.permission.CAMERA);
        assertTrue(row(R.id.camera).isSelected());
        assertTrue(dialog.isShowing());

        row(R.id.grant_all).performClick();
        // Camera is already granted; answering the full request grants the rest, which closes the
        // dialog and clears the flag.
        answer(ALL);
        assertFalse(dialog.isShowing());
        assertFalse(AppSettings.getInstance().isShowPermissionDialog());
    }
}
