/*
 * Callbacks the sign-in task presenter uses to drive its screen: loading shown and hidden around
 * requests, the task list, a claim's reply, and failures.
 */
package com.garvitor.live.ui.signin.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.AwardResponse;
import com.garvitor.live.api.model.TaskListResponse;
import com.garvitor.live.base.MvpView;

/**
 * The daily sign-in tasks as their presenter drives them.
 */
public interface SignInTaskView extends MvpView {

    void showLoading();

    void showTaskList(ApiResponse<TaskListResponse> response);

    void showClaimResult(ApiResponse<AwardResponse> response);

    void showError();

    void hideLoading();
}
