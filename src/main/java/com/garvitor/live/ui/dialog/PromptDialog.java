/*
 * Shows a full-screen dialog with two buttons whose clicks are forwarded to listeners supplied by
 * the caller. Neither button dismisses the dialog. newInstance stores a type argument and the
 * fragment manager, showDialog displays the dialog through that manager, and onViewCreated wires
 * the buttons.
 */
package com.garvitor.live.ui.dialog;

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
import com.garvitor.live.databinding.PromptDialogBinding;

public class PromptDialog extends BaseDialog<PromptDialogBinding> {
    /**
     * The fragment manager has to be stored here for showDialog to work.
     */
    public static PromptDialog newInstance(FragmentManager manager, int type) {
        final PromptDialog fragment = new PromptDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.setFragmentManager(manager);
        return fragment;
    }

    /**
     * Both listeners are optional; a null listener leaves its button inert.
     */
    private View.OnClickListener firstListener, secondListener;

    private void onSecondClick(View view) {
        if (secondListener != null) secondListener.onClick(view);
    }

    private void onFirstClick(View view) {
        if (firstListener != null) firstListener.onClick(view);
    }

    /**
     * Listeners are looked up at click time, so they can be set before or after showing.
     */
    public void setSecondListener(View.OnClickListener listener) {
        secondListener = listener;
    }
    public void setFirstListener(View.OnClickListener listener) {
        firstListener = listener;
    }

    // Show Dialog
    public PromptDialog showDialog() {
        // Relies on the manager stored by newInstance.
        showDialog(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.prompt_dialog;
    }

    /**
     * Full-screen window: no decor padding, match-parent size, the base style applied before the
     * attributes are set, then a transparent background.
     */
    @Override public void setDialogFullScreen(android.app.Dialog dialog) {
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
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.secondButton.setOnClickListener(this::onSecondClick);
        binding.firstButton.setOnClickListener(this::onFirstClick);
        Bundle bundle = getArguments();
        if(bundle != null) {
            bundle.getInt("type");
        }
    }


}
