/*
 * amount travels in the fragment arguments and is read in onCreate, then shown when the view is
 * created. The confirm button runs the caller's listener if one is set and otherwise closes the
 * dialog. The window gets the base class's applyWindowStyle rather than a full-screen setup.
 */
package com.garvitor.live.ui.message.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.RewardDialogBinding;

/**
 * The gems a rewarded video earned (the amount the server credited), with a confirm button.
 */
public class RewardDialog extends BaseDialog<RewardDialogBinding> {
    /**
     * Read from the arguments in onCreate; it stays 0 when there are no arguments.
     */
    private int amount;
    private View.OnClickListener confirmListener;

    /** type: -1 for the free-gems screen's reward. */
    public static RewardDialog newInstance(FragmentManager manager, int amount, int type) {
        RewardDialog dialog = new RewardDialog();
        Bundle args = new Bundle();
        args.putInt("amount", amount);
        args.putInt("type", type);
        dialog.setArguments(args);
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public void showDialog() {
        showDialog(fragmentManager);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.reward_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        if (getArguments() != null) {
            amount = getArguments().getInt("amount");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // amount is formatted into the gems string.
        binding.tvAmount.setText(getString(R.string.lucky_cell_gems, amount));
        // When a listener is set, it decides whether to close the dialog. Without one, the button
        // closes the dialog, using the state-loss variant so it does not throw if the state has
        // already been saved.
        binding.tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            } else {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void setDialogFullScreen(Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            applyWindowStyle(dialog.getWindow());
        }
    }
}
