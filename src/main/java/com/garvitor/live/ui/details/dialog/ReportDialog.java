/*
 * Asks whether to report one user, whose id newInstance stores as USER_ID in the arguments. The
 * dialog is shown through the manager captured at creation. Its submit button forwards the click
 * to the listener set by setOnSubmitClickListener.
 */
package com.garvitor.live.ui.details.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.ReportDialogBinding;

/**
 * Asks whether to report a user (USER_ID); its submit button goes to the submit listener, which
 * opens the report screen.
 */
public class ReportDialog extends BaseDialog<ReportDialogBinding> {

    private View.OnClickListener submitListener;

    public static ReportDialog newInstance(FragmentManager manager, long userId) {
        ReportDialog dialog = new ReportDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("USER_ID", userId);
        dialog.setArguments(bundle);
        // The manager is kept so that showReport needs no argument.
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public void setOnSubmitClickListener(View.OnClickListener listener) {
        submitListener = listener;
    }

    public void showReport() {
        showDialog(fragmentManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is looked up at click time; if none is set, the submit tap is ignored.
        binding.btnSubmit.setOnClickListener(v -> {
            if (submitListener != null) submitListener.onClick(v);
        });
    }
}
