/*
 * Shows a menu about one user as a panel at the bottom of the screen. newInstance puts the user id
 * and the blocked flag in the arguments, and the dialog is shown through the manager given at
 * creation. A tap on the report button goes to the listener set by setOnReportClickListener, and
 * each dismissal reaches the dismiss listener after the base handling.
 */
package com.garvitor.live.ui.details.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.ProfileMenuDialogBinding;

/**
 * The menu of a profile or a chat about a user (USER_ID, and BLOCKED: whether that user is
 * blocked), as a panel at the bottom; its report entry goes to the report listener. Closing it
 * tells the dismiss listener.
 */
public class ProfileMenuDialog extends BaseDialog<ProfileMenuDialogBinding> {

    private View.OnClickListener reportListener;
    private DialogInterface.OnDismissListener dismissListener;

    public static ProfileMenuDialog newInstance(FragmentManager manager, long userId, boolean blocked) {
        // create runs first because it sets an empty Bundle; without it getArguments() would
        // return null and the two put calls would fail.
        ProfileMenuDialog dialog = create(manager);
        dialog.getArguments().putLong("USER_ID", userId);
        dialog.getArguments().putBoolean("BLOCKED", blocked);
        return dialog;
    }

    public static ProfileMenuDialog create(FragmentManager manager) {
        ProfileMenuDialog dialog = new ProfileMenuDialog();
        dialog.setArguments(new Bundle());
        // The manager is kept so that showMenu can show the dialog with no arguments.
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public void setOnReportClickListener(View.OnClickListener listener) {
        reportListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void showMenu() {
        showDialog(fragmentManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_profile_menu;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is read at click time, so one set after the view exists still gets the tap;
        // while it is null, a tap does nothing.
        binding.btnReport.setOnClickListener(v -> {
            if (reportListener != null) reportListener.onClick(v);
        });
    }

    @Override
    public void setDialogFullScreen(Dialog dialog) {
        // Replaces the base full-screen setup, so the dialog sits as a bottom panel and does not
        // fill the screen.
        applyBottomStyle(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal runs before the caller's listener, so the listener sees the dialog
        // already closed.
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }
}
