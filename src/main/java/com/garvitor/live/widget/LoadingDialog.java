package com.garvitor.live.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The spinner shown while a request runs. Back closes it; a touch outside does not.
 */
public class LoadingDialog extends DialogFragment {

    private static final String TAG = "LoadingDialog";

    private FragmentManager fragmentManager;

    public static LoadingDialog create(FragmentManager fragmentManager) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /** Shows the spinner unless it is already up or the screen has saved its state. */
    public void showDialog() {
        if (!isAdded() && !fragmentManager.isStateSaved()) {
            showNow(fragmentManager, TAG);
        }
    }

    public boolean isShowing() {
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }

    /** Closes the spinner if it is up; else nothing. */
    @Override
    public void dismissAllowingStateLoss() {
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }
}
