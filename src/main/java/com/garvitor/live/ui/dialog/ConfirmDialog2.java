/*
 * Two-option dialog with a close icon: the two text buttons forward taps to listeners the caller
 * sets, and the close icon dismisses the dialog. newInstance stores the fragment manager,
 * setFirstListener and setSecondListener register the callbacks, and build shows it; the window is
 * stretched to full screen over a transparent background in setDialogFullScreen.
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
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.OptionDialogBinding2;

/**
 * The type Confirm dialog.
 *
 */
public class ConfirmDialog2 extends BaseDialog<OptionDialogBinding2> {
    /**
     * Optional; when null, the matching button tap is ignored. Neither option dismisses the
     * dialog, so a listener has to close it if needed.
     */
    private View.OnClickListener firstListener;
    private View.OnClickListener secondListener;


    private void onFirstClick(View view) {
        if (firstListener != null) {
            firstListener.onClick(view);
        }
    }

    private void onSecondClick(View view) {
        if (secondListener != null) {
            secondListener.onClick(view);
        }
    }

    /**
     * Allows state loss so a tap arriving after the host has saved its state does not throw.
     */
    private void onDismissClick(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * New instance confirm dialog.
     *
     * @param fragmentManager the fragment manager
     * @return the confirm dialog
     */
    public static ConfirmDialog2 newInstance(FragmentManager fragmentManager
    ) {
        // The bundle stays empty; the layout's own text is used and nothing is read back from it.
        Bundle args = new Bundle();
        ConfirmDialog2 fragment = new ConfirmDialog2();
        fragment.setArguments(args);
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }
    /**
     * Sets first option listener.
     *
     * @param listener the listener
     */
    public void setFirstListener(View.OnClickListener listener) {
        this.firstListener = listener;
    }

    /**
     * Sets second option listener.
     *
     * @param listener the listener
     */
    public void setSecondListener(View.OnClickListener listener) {
        this.secondListener = listener;
    }

    /**
     * Build confirm dialog.
     *
     * @return the confirm dialog
     */
    public ConfirmDialog2 build() {
        // Relies on the manager saved by newInstance, so instances should come from that factory.
        showDialog(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.option_dialog2;
    }

    @Override
    public void setDialogFullScreen(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);//获取屏幕的分辨率
        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams ll = window.getAttributes();
        ll.width = WindowManager.LayoutParams.MATCH_PARENT;
        ll.height = WindowManager.LayoutParams.MATCH_PARENT;
        applyWindowStyle(window);
        window.setAttributes(ll);
        ColorDrawable dw = new ColorDrawable();
        window.setBackgroundDrawable(dw);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created so the theme and no-title style take effect.
        setStyle(STYLE_NO_TITLE, R.style.dialog_theme);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();

        binding.tvFirst.setOnClickListener(this::onFirstClick);
        binding.tvSecond.setOnClickListener(this::onSecondClick);
        // Only the close icon dismisses; the option buttons leave that to their listeners.
        binding.ivClose.setOnClickListener(this::onDismissClick);
    }
}
