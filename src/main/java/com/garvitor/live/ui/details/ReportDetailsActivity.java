/*
 * Lets the user type a reason and report the user whose id came in the intent, then confirms and
 * closes on success. A watcher on the reason field keeps reasonText current and enables submit
 * only for non-empty text. Submit passes userId, the fixed value 4 and the reason to the
 * presenter, whose answer comes back through onReportResult. A code of 200 shows a confirmation
 * dialog whose dismissal finishes the activity; any other code is only logged, and the screen
 * stays open.
 */
package com.garvitor.live.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.garvitor.live.R;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.databinding.ActivityReportDetailsBinding;
import com.garvitor.live.ui.details.contract.ReportView;
import com.garvitor.live.ui.details.presenter.ReportPresenter;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.ui.dialog.TipDialog;

/**
 * 举报页
 */
public class ReportDetailsActivity extends BaseMvpActivity<ActivityReportDetailsBinding, ReportPresenter, ReportView> implements ReportView {
    /**
     * Reported user's id; 0 if the intent carried none.
     */
    private long userId;
    /**
     * Latest reason text; null until the first edit.
     */
    private String reasonText;

    private void updateReason(String reason) {
        this.reasonText = reason;
        // TextUtils.isEmpty is true for both null and "", so a cleared field disables submit.
        binding.btnSubmit.setEnabled(!TextUtils.isEmpty(reason));
    }

    private void addReasonWatcher() {
        binding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including deletions, so the button tracks the current
                // text.
                updateReason(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onReportResult(ApiResponse<String> response) {
        // A null response is ignored without any feedback to the user.
        if (response == null) return;

        // Only 200 counts as success; other codes leave the screen open.
        if (response.getCode() == 200) {
            showSuccessDialog();
        } else {
            LogUtils.warn("error", response.toString());
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        finish();
    }

    private void showSuccessDialog() {
        TipDialog successDialog = TipDialog.newInstance(getSupportFragmentManager(), false, false, "",
                AppUtils2.getContext().getString(R.string.report_confirmation_message), getString(R.string.ok), "", false, false, true);
        // The activity closes only when the dialog is dismissed, so the user sees the confirmation
        // first.
        successDialog.setOkListener(v -> onDialogDismissed(successDialog.getDialog()));
        successDialog.showDialog();
    }

    public static void start(Context activity, long userId) {
        Intent intent = new Intent(activity, ReportDetailsActivity.class);
        // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK; the USER_ID key must match
        // parseIntent.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER_ID", userId);
        activity.startActivity(intent);
    }

    @Override
    public void showFailure() {

    }

    private void onSubmitClicked(View view) {
        // reasonText is the last value seen by the watcher; 4 is passed as is.
        presenter.reportUser(userId, 4, reasonText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_details;
    }

    @Override
    protected void parseIntent() {
        // Base parsing runs first, then the user id is read.
        super.parseIntent();
        try {
            userId = getIntent().getLongExtra("USER_ID", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        initStatusBar();
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);
        addReasonWatcher();
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    public Context getContext() {
        // Hands the base class's activity field to the presenter side as the view's context.
        return activity;
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void hideLoading() {

    }
}
