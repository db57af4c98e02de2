/*
 * Contract the task screen calls to load tasks and claim rewards.
 */
package com.garvitor.live.ui.anchortask;

import com.garvitor.live.base.BasePresenter;

public interface AnchorTaskPresenter extends BasePresenter<AnchorTaskView2> {
    void loadTasks();

    void claimReward(int taskId);
}
