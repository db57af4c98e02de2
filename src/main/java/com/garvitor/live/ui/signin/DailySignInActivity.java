/*
 * Shows the daily sign-in tasks as one text row each, together with the award total, and claims a
 * task when its row is tapped. The activity owns a SignInTaskPresenter, attaches itself in
 * onCreate and detaches in onDestroy. The presenter calls back into showTaskList, showClaimResult
 * and the loading methods. A successful claim asks for the list again, so the rows and the total
 * are rebuilt from the server's new reply.
 */
package com.garvitor.live.ui.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitor.live.R;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.AwardResponse;
import com.garvitor.live.api.model.TaskListResponse;
import com.garvitor.live.ui.signin.contract.SignInTaskPresenter;
import com.garvitor.live.ui.signin.contract.SignInTaskView;
import com.garvitor.live.ui.signin.presenter.SignInTaskPresenterImpl;
import com.garvitor.live.utils.ToastUtils;

/**
 * The daily sign-in: the run's days with their gems (status 2 claimed, 1 today's to claim, 0 to
 * come); a tap on today's claims it.
 */
public class DailySignInActivity extends AppCompatActivity implements SignInTaskView {

    private final SignInTaskPresenter presenter = new SignInTaskPresenterImpl();
    private LinearLayout taskList;
    private View loading;

    public static void start(Context context) {
        Intent intent = new Intent(context, DailySignInActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_signin);
        taskList = findViewById(R.id.task_list);
        loading = findViewById(R.id.loading);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The view is attached before getData so that the presenter has a view to deliver the
        // first reply to.
        presenter.attachView(this);
        presenter.getData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showTaskList(ApiResponse<TaskListResponse> response) {
        // Any code other than 200, or a reply with no data, gets only the generic error toast, and
        // the current rows stay as they are.
        if (response.getCode() != 200 || response.getData() == null) {
            showError();
            return;
        }
        ((TextView) findViewById(R.id.tv_award)).setText(String.valueOf(response.getData().getAward()));
        // The list is emptied first because getData runs again after every successful claim;
        // without this, each reload would add a second copy of every row.
        taskList.removeAllViews();
        for (TaskListResponse.TaskInfo task : response.getData().getTasks()) {
            TextView row = new TextView(this);
            String[] states = getResources().getStringArray(R.array.sign_in_states);
            // The status picks the label from the sign_in_states array. For example, title "Day
            // 3", award 10 and status 1 give "Day 3  +10  " followed by entry 1 of that array.
            row.setText(task.getTitle() + "  +" + task.getAward() + "  " + states[task.getStatus()]);
            // Every row sends its own task id when tapped, whatever its status; the claim's reply
            // alone decides the outcome.
            row.setOnClickListener(v -> presenter.claimTask(task.getId()));
            taskList.addView(row);
        }
    }

    @Override
    public void showClaimResult(ApiResponse<AwardResponse> response) {
        if (response.getCode() == 200) {
            ToastUtils.show(false, getString(R.string.sign_in_claimed, response.getData().getAward()), R.drawable.toast_icon_success);
            // Reloading after the toast brings back the server's updated statuses and award total.
            presenter.getData();
        } else {
            ToastUtils.showToast(response.getCode());
        }
    }

    @Override
    public void showError() {
        // 1000 is the code passed to ToastUtils for any failed load.
        ToastUtils.showToast(1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
