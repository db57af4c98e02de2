/*
 * Shows a full-screen dialog with cancel, confirm and close buttons. Cancel and confirm only
 * forward the click to listeners set by the caller, and close dismisses the dialog directly. It is
 * built with newInstance, which stores the fragment manager used by showDialog, and its buttons
 * are wired in onViewCreated.
 */
package com.garvitor.live.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.OptionDialogBinding;

public class OptionDialog extends BaseDialog<OptionDialogBinding> {
    /**
     * The arguments bundle carries no values; the fragment manager stored here is what showDialog
     * needs.
     */
    public static OptionDialog newInstance(FragmentManager manager) {
        final OptionDialog fragment = new OptionDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.setFragmentManager(manager);
        return fragment;
    }

    private View.OnClickListener confirmListener, cancelListener;

    /**
     * Neither cancel nor confirm dismiss the dialog, and a null listener makes the button do
     * nothing.
     */
    private void onCancelClick(View view) {
        if (cancelListener != null) cancelListener.onClick(view);
    }

    private void onConfirmClick(View view) {
        if (confirmListener != null) confirmListener.onClick(view);
    }

    private void onDismissClick(View view) {
        // Allowing state loss lets the close button dismiss even after the host has saved its
        // state, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * Listeners are read at click time, so setting them after the dialog is shown still takes
     * effect.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    // Show Dialog
    public OptionDialog showDialog() {
        // Relies on the manager stored by newInstance, so the dialog should come from that
        // factory.
        showDialog(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.option_dialog;
    }

    /**
     * Fills the screen with the window: decor padding is removed, width and height match the
     * parent, the base style is applied, then the background is made transparent.
     */
    @Override public void setDialogFullScreen(Dialog dialog) {
        if(dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            applyWindowStyle(window);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the untitled style and theme are in place before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.closeButton.setOnClickListener(this::onDismissClick);
    }
}
