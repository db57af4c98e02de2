/*
 * Holds the report-details screen's back button, submit button and reason field. The constructor
 * resolves them once from the root, and inflate creates the binding straight from the layout.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout activity_report_details (ReportDetailsActivity: the reason of a report).
 */
public class ActivityReportDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText etReason;

    /**
     * Unlike the abstract and Impl pairs, this class finds its own views after calling the base
     * constructor with zero observable fields.
     */
    public ActivityReportDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        btnBack = root.findViewById(R.id.btn_back);
        btnSubmit = root.findViewById(R.id.btn_submit);
        etReason = root.findViewById(R.id.et_reason);
        setRootTag(root);
    }

    @NonNull
    public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil builds the binding class mapped to activity_report_details. parent
        // supplies layout parameters, and the view is added to parent only when attachToParent is
        // true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_report_details, parent, attachToParent);
    }
}
