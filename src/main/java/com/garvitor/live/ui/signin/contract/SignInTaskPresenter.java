package com.garvitor.live.ui.signin.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The daily sign-in tasks' presenter: the list and claiming a task's award.
 */
public interface SignInTaskPresenter extends BasePresenter<SignInTaskView> {

    void getData();

    void claimTask(int taskId);
}
