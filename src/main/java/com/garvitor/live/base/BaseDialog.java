package com.garvitor.live.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment whose content is the data-bound layout of getLayoutId. A factory stores the
 * fragment manager with setFragmentManager; showDialog shows the dialog there. Once the dialog is
 * on screen, setDialogFullScreen lets the subclass size its window.
 */
public abstract class BaseDialog<B extends ViewDataBinding> extends DialogFragment {

    protected B binding;

    protected FragmentManager fragmentManager;

    public abstract int getLayoutId();

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Shows nothing while the dialog is already added or the manager has saved its state.
     */
    public void showDialog(FragmentManager manager) {
        if (manager == null || isAdded() || manager.isStateSaved()) {
            return;
        }
        show(manager, getClass().getSimpleName());
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogFullScreen(getDialog());
    }

    /**
     * Sizes the shown dialog's window; the base keeps the theme's size.
     */
    public void setDialogFullScreen(Dialog dialog) {
    }

    /**
     * Called by subclasses while they edit the window's attributes: the content is centred.
     */
    public void applyWindowStyle(Window window) {
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Called by subclasses from setDialogFullScreen: the dialog spans the screen's width at its
     * bottom (a panel over the screen).
     */
    protected void applyBottomStyle(Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
