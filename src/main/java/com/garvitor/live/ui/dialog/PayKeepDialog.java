/*
 * Shows a full-screen dialog with an animated image and two buttons. Both buttons run the single
 * listener set through setConfirmListener and then dismiss. It is created by newInstance, which
 * keeps the fragment manager that showDialog uses, and onViewCreated sets up the buttons and
 * animation.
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
import com.garvitor.live.databinding.PayKeepDialogBinding;
import com.garvitor.live.utils.ImageLoader;

public class PayKeepDialog extends BaseDialog<PayKeepDialogBinding> {
    public static PayKeepDialog newInstance(FragmentManager manager) {
        final PayKeepDialog fragment = new PayKeepDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.setFragmentManager(manager);
        return fragment;
    }

    /**
     * Shared by both buttons; when it is null, either button just dismisses.
     */
    private View.OnClickListener confirmListener;

    private void onConfirmClick(View view) {
        // The listener runs first, then the dialog dismisses whatever the listener does.
        if (confirmListener != null) confirmListener.onClick(view);
        dismiss();
    }

    private void onCancelClick(View view) {
        if (confirmListener != null) confirmListener.onClick(view);
        dismiss();
    }

    /**
     * Read at click time, so it can be set before or after the dialog is shown.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    // Show Dialog
    public PayKeepDialog showDialog() {
        // Relies on the manager stored by newInstance.
        showDialog(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_keep_dialog;
    }

    /**
     * Makes the window fill the screen: zero decor padding, match-parent width and height, the
     * base style, then a transparent background.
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
        // Set in onCreate so the style applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        // Loads the named SVGA animation asset into the image view once the binding exists.
        ImageLoader.loadSvga("pay_keep.svga", binding.svgaImage);
    }
}
