/*
 * Drives the anchor task screen: loadTasks fetches the task list and claimReward posts a claim for
 * one task id. Both share one disposable field, so starting either call disposes whichever request
 * is still held. Each call checks connectivity first, runs on the io scheduler and delivers on the
 * main thread, and results go to the view only while it is valid. A successful claim leads the
 * view to call loadTasks, which replaces the claim's subscription.
 */
package com.garvitor.live.ui.anchortask;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.AnchorTaskInfo;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class AnchorTaskPresenterImpl extends BasePresenter2<AnchorTaskView2> implements AnchorTaskPresenter {
    /**
     * Shared by both requests, so a reload started during a claim cancels the claim, and the
     * reverse.
     */
    private Disposable disposable;

    @Override
    public void claimReward(int taskId) {
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }
        // Offline, the view stops refreshing, which also dismisses the reward dialog, and shows an
        // error; no request is sent.
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideRefresh();
            view.showError();
            return;
        }

        final String requestId = UUID.randomUUID().toString();
        final long timestamp = System.currentTimeMillis();
        // Unlike loadTasks, no start callback runs here, so the list keeps its current state
        // during the claim.
        disposable = ServiceFactory.getServerService()
                .rewardAnchorTask(requestId, timestamp, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onRewardSuccess(response), error -> onRewardError(error));
    }

    @Override
    public void loadTasks() {
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideRefresh();
            view.showError();
            return;
        }

        final String requestId = UUID.randomUUID().toString();
        final long timestamp = System.currentTimeMillis();
        disposable = ServiceFactory.getServerService()
                .getAnchorTask(requestId, timestamp)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onLoadStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onTaskLoaded(response), error -> onTaskError(error));
    }

    /**
     * Lets the view show an empty state only when nothing is loaded and no refresh is running.
     */
    private void onLoadStart(Disposable disposable) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.showEmptyState();
        }
    }

    /**
     * The list is drawn before hideRefresh, so the empty-or-content decision sees the new rows.
     */
    private void onTaskLoaded(ApiResponse<AnchorTaskInfo> response) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.showTaskList(response);
            view.hideRefresh();
        }
    }

    private void onTaskError(Throwable error) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.hideRefresh();
            view.showError();
        }
        RxUtils.dispose(disposable);
    }

    /**
     * The view decides from the response code whether to reload; hideRefresh afterwards closes the
     * claim dialog.
     */
    private void onRewardSuccess(ApiResponse<String> response) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.showRewardResult(response);
            view.hideRefresh();
        }
    }

    /**
     * On failure the error shows first, then refreshing ends and the dialog closes.
     */
    private void onRewardError(Throwable error) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.showError();
            view.hideRefresh();
        }
        RxUtils.dispose(disposable);
    }
}
