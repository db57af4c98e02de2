/*
 * Shows a full-screen dialog that cannot be cancelled, with one row per permission group:
 * microphone, camera, storage and, for user type 5, the floating window. Each row is selected when
 * that permission is held. Clicking a row starts an AndPermission request, and its result handler
 * updates the row and usually calls dismissIfPermitted. That method closes the dialog and clears
 * the AppSettings show flag once every required permission is held. The grant-all button asks for
 * the three grouped permissions together and, for user type 5, follows with a second request.
 * Every request and check first returns early if the host activity is null, destroyed or
 * finishing.
 */
package com.garvitor.live.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.PermissionDialogBinding;
import com.garvitor.live.ui.audio.floatview.FloatWindowManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.overlay.OverlayRequest;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PermissionDialog extends BaseDialog<PermissionDialogBinding> {


    /**
     * Failure handler for requestOverlayPermission; it only unselects the row and leaves the
     * dialog open.
     */
    private void onOverlayDenied(Void v) {
        binding.floatWindow.setSelected(false);
    }

    /**
     * Bound to the floatWindow row, which onViewCreated hides unless the user type is 5.
     * onOverlayGranted and onOverlayDenied are handed to the request before start(), so the
     * outcome arrives through them.
     */
    private void requestOverlayPermission(View view) {
        if (this.getActivity() == null || this.getActivity().isDestroyed() || this.getActivity().isFinishing()) {
            return;
        }
        OverlayRequest request = AndPermission.with(this.getActivity()).overlay();

        request.onGranted(this::onOverlayGranted);
        request.onDenied(this::onOverlayDenied);
        request.start();
    }

    private void onMediaOverlayGranted(Void v) {
        refreshPermissionStates();
        dismissIfPermitted();
    }

    /**
     * Success handler of requestMediaPermissions. It redraws every row first. For user type 5 it
     * then starts one more request, whose success goes to onMediaOverlayGranted and whose failure
     * does nothing, leaving the dialog open. For any other user type it dismisses at once if
     * everything is held.
     */
    private void onMediaGranted(List<String> permissions) {
        refreshPermissionStates();
        //没有悬浮窗，申请一下哈
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            // Checked again because this runs later, after the permission result, and the activity
            // may have gone away in the meantime.
            if (this.getActivity() == null || this.getActivity().isDestroyed() || this.getActivity().isFinishing()) {
                return;
            }
            OverlayRequest request = AndPermission.with(this.getActivity()).overlay();


            request.onGranted(this::onMediaOverlayGranted);
            request.onDenied(v -> {
            });
            request.start();
        } else {
            dismissIfPermitted();
        }
    }

    private void onAudioOverlayGranted(Void v) {
        refreshPermissionStates();
    }

    /**
     * Failure handler of requestMediaPermissions. It redraws the rows and, for user type 5, starts
     * the same follow-up request as onMediaGranted. No call on this path reaches
     * dismissIfPermitted.
     */
    private void onMediaDenied(List<String> permissions) {
        refreshPermissionStates();
        //没有悬浮窗，申请一下哈
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            if (this.getActivity() == null || this.getActivity().isDestroyed() || this.getActivity().isFinishing()) {
                return;
            }
            OverlayRequest request = AndPermission.with(this.getActivity()).overlay();

            request.onGranted(this::onAudioOverlayGranted);
            request.onDenied(v -> {
            });
            request.start();
        }
    }

    /**
     * Bound to grantAll. The three permission constants are passed in one request, so a single
     * grant or deny callback covers the whole group.
     */
    private void requestMediaPermissions(View view) {
        if (this.getActivity() == null || this.getActivity().isDestroyed() || this.getActivity().isFinishing()) {
            return;
        }
        PermissionRequest request = AndPermission.with(this.getActivity()).runtime()
                .permission(Permission.Group.MICROPHONE, Permission.Group.CAMERA,
                        Permission.Group.STORAGE);


        request.onGranted(this::onMediaGranted);
        request.onDenied(this::onMediaDenied);
        request.start();
    }

    private void onRecordAudioDenied(List<String> permissions) {
        binding.microphone.setSelected(false);
    }

    /**
     * Close button: clears the same AppSettings flag that dismissIfPermitted clears, then
     * dismisses without checking any permission.
     */
    private void onCancelClick(View view) {
        AppSettings.getInstance().setShowPermissionDialog(false);
        dismiss();
    }

    private void requestRecordAudio(View view) {
        if (this.getActivity() == null || this.getActivity().isDestroyed() || this.getActivity().isFinishing()) {
            return;
        }
        PermissionRequest request = AndPermission.with(this.getActivity()).runtime()
                .permission(Manifest.permission.RECORD_AUDIO);


        request.onGranted(this::onRecordAudioGranted);
        request.onDenied(this::onRecordAudioDenied);
        request.start();
    }

    /**
     * Each single-row success handler selects its row and then reruns the full check, so the
     * dialog closes only after the last missing permission arrives. For example, granting camera
     * while storage is still missing keeps it open.
     */
    private void onCameraGranted(List<String> permissions) {
        binding.camera.setSelected(true);
        dismissIfPermitted();
    }

    private void onCameraDenied(List<String> permissions) {
        binding.camera.setSelected(false);
        dismissIfPermitted();
    }

    private void requestCamera(View view) {
        if (this.getActivity() == null || this.getActivity().isDestroyed() || this.getActivity().isFinishing()) {
            return;
        }
        PermissionRequest request = AndPermission.with(this.getActivity()).runtime()
                .permission(Manifest.permission.CAMERA);


        request.onGranted(this::onCameraGranted);
        request.onDenied(this::onCameraDenied);
        request.start();
    }

    private void onStorageGranted(List<String> permissions) {
        binding.storage.setSelected(true);
        dismissIfPermitted();
    }

    private void onStorageDenied(List<String> permissions) {
        binding.storage.setSelected(false);
    }

    /**
     * Closes only when RECORD_AUDIO, CAMERA and both storage permissions are all held, and for
     * user type 5 overlay permission as well. On success the AppSettings show flag is cleared
     * before dismiss().
     */
    private void dismissIfPermitted() {
        if (this.getActivity() == null || this.getActivity().isDestroyed() || this.getActivity().isFinishing()) {
            return;
        }
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            if (AndPermission.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) && FloatWindowManager.getInstance().hasOverlayPermission(this.getActivity())) {
                AppSettings.getInstance().setShowPermissionDialog(false);
                dismiss();
            }
        } else {
            if (AndPermission.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AppSettings.getInstance().setShowPermissionDialog(false);
                dismiss();
            }
        }
    }

    /**
     * Read and write storage go in one request, matching the storage row, whose state
     * refreshPermissionStates derives from both permissions together.
     */
    private void requestStorage(View view) {
        if (this.getActivity() == null || this.getActivity().isDestroyed() || this.getActivity().isFinishing()) {
            return;
        }
        PermissionRequest request = AndPermission.with(this.getActivity()).runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);


        request.onGranted(this::onStorageGranted);
        request.onDenied(this::onStorageDenied);
        request.start();
    }


    /**
     * Re-reads every permission instead of trusting the callback that led here, so the rows always
     * reflect the current state.
     */
    private void refreshPermissionStates() {
        if (this.getActivity() == null || this.getActivity().isDestroyed() || this.getActivity().isFinishing()) {
            return;
        }
        boolean rp = AndPermission.hasPermissions(this.getActivity(), Manifest.permission.RECORD_AUDIO);

        // The HEART_BEAT_PERMISSION string is handed to the default EventBus on every refresh in
        // which the microphone check passes, so repeated refreshes repeat it.
        if (rp) {
            EventBus.getDefault().post("HEART_BEAT_PERMISSION");
        }
        binding.microphone.setSelected(rp);
        binding.camera.setSelected(AndPermission.hasPermissions(this.getActivity(), Manifest.permission.CAMERA));
        binding.storage.setSelected(AndPermission.hasPermissions(this.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        binding.floatWindow.setSelected(FloatWindowManager.getInstance().hasOverlayPermission(this.getActivity()));
    }

    /**
     * An empty Bundle is set because onViewCreated locks dismissal and attaches listeners only
     * when getArguments() is non-null. The stored FragmentManager is what showNow uses later.
     */
    public static PermissionDialog newInstance(FragmentManager fragmentManager) {
        PermissionDialog dialog = new PermissionDialog();
        dialog.setArguments(new Bundle());
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }


    private void onRecordAudioGranted(List<String> permissions) {
        binding.microphone.setSelected(true);
        dismissIfPermitted();
    }

    private void onOverlayGranted(Void v) {
        binding.floatWindow.setSelected(true);
        dismissIfPermitted();
    }


    /**
     * Makes the window fill the screen. getActivity() is dereferenced without a guard, so this
     * must only run while attached. lp is edited, applyWindowStyle runs on the window, and only then
     * are the edited attributes written back.
     */
    @Override
    public void setDialogFullScreen(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window win = getDialog().getWindow();
            // Remove the padding of the decor view
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            // Set the width and height of the window to match the screen
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            applyWindowStyle(win);
            win.setAttributes(lp);
            // Set the window background to be transparent
            win.setBackgroundDrawable(new ColorDrawable());
        }
    }

    /**
     * newInstance must have run first, since showDialog uses the fragmentManager it stored;
     * returns this for chaining.
     */
    public PermissionDialog showNow() {
        this.showDialog(fragmentManager);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the DialogFragment builds its Dialog, for the
        // no-title style and theme to take effect.
        this.setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.permission_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Tapping outside and cancelling are blocked too, so the dialog leaves only through
            // dismissIfPermitted or the close button.
            this.setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            // Consume the back key so the dialog stays open
            getDialog().setOnKeyListener((dialog, keyCode, event) ->
                    keyCode == KeyEvent.KEYCODE_BACK);

            // The floating-window row is kept only for user type 5, the same case in which
            // dismissIfPermitted also requires overlay permission.
            if (AppSettings.getInstance().getUserInfo().getUserType() != 5) {
                binding.floatWindow.setVisibility(View.GONE);
            }
            // Rows are drawn from the current permission state before any click listener is
            // attached.
            refreshPermissionStates();
            binding.microphone.setOnClickListener(this::requestRecordAudio);
            binding.camera.setOnClickListener(this::requestCamera);
            binding.storage.setOnClickListener(this::requestStorage);
            binding.floatWindow.setOnClickListener(this::requestOverlayPermission);
            binding.grantAll.setOnClickListener(this::requestMediaPermissions);
            binding.close.setOnClickListener(this::onCancelClick);
        }
    }


}
