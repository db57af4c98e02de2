/*
 * Shows the prize of a finished spin in a dialog. newInstance stores the section and the fragment
 * manager, showDialog opens the dialog with that manager, and onViewCreated writes the prize text
 * once the view exists.
 */
package com.garvitor.live.ui.adsgetcoin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.SpinResultDialogBinding;
import com.garvitor.live.ui.adsgetcoin.model.AdsCoinSection;

/**
 * The lucky panel's prize after a spin: the gems (section count 1) or diamonds won.
 */
public class SpinResultDialog extends BaseDialog<SpinResultDialogBinding> {
    private AdsCoinSection result;

    /**
     * The result and the manager go into fields rather than an arguments bundle, so showDialog
     * only works on an instance built here.
     */
    public static SpinResultDialog newInstance(FragmentManager manager, AdsCoinSection result) {
        SpinResultDialog dialog = new SpinResultDialog();
        dialog.result = result;
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public void showDialog() {
        showDialog(fragmentManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.spin_result_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no result, for example when the dialog is rebuilt without this factory, the prize
        // text stays as the layout has it.
        if (result != null) {
            // A section count of 1 picks the gems string and any other count picks the diamonds
            // string; the section title fills the string's placeholder.
            binding.tvPrize.setText(getString(result.getSectionCount() == 1 ? R.string.lucky_cell_gems : R.string.lucky_cell_diamonds,
                    result.getSectionTitle()));
        }
        binding.tvOk.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void setDialogFullScreen(Dialog dialog) {
        // Styling needs a window, so without a dialog or a window nothing is changed.
        if (dialog != null && dialog.getWindow() != null) {
            applyWindowStyle(dialog.getWindow());
        }
    }
}
