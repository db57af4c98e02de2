/*
 * Callbacks the task presenter uses to update the screen: the task list, the end of refreshing,
 * errors, the empty state and reward results.
 */
package com.garvitor.live.ui.anchortask;

import com.garvitor.live.api.model.AnchorTaskInfo;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.MvpView;

public interface AnchorTaskView2 extends MvpView {
    void showTaskList(ApiResponse<AnchorTaskInfo> response);
    void hideRefresh();

    void showError();

    void showEmptyState();

    void showRewardResult(ApiResponse<String> response);
}
