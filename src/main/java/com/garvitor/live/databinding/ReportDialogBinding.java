/*
 * Wraps a report dialog's layout and its submit button, found by id from the root; the static
 * inflate builds the layout and returns this binding.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout dialog_report (ReportDialog: asks to report a user).
 */
public class ReportDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSubmit;

    public ReportDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only the submit button is bound; any other view in the dialog must be found from
        // getRoot() by the caller.
        btnSubmit = root.findViewById(R.id.btn_submit);
        setRootTag(root);
    }

    @NonNull
    public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_report, parent, attachToParent);
    }
}
