/*
 * Loads the sign-in task list and claims a single task through the server service with RxJava.
 * Each request runs on the io scheduler and delivers its result to the attached SignInTaskView on
 * the Android main thread. The list request and the claim request each keep their own Disposable:
 * starting either one again disposes the earlier request of the same kind, and each result or
 * error handler disposes its request once it has run. Every request also sends a fresh random UUID
 * string and the current time in milliseconds.
 */
package com.garvitor.live.ui.signin.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.signin.contract.SignInTaskPresenter;
import com.garvitor.live.ui.signin.contract.SignInTaskView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class SignInTaskPresenterImpl
    extends BasePresenter2<SignInTaskView>
    implements SignInTaskPresenter {

    private Disposable taskDisposable;
    private Disposable claimDisposable;

    @Override
    public void getData() {
        if (ApiResultChecker.isPresent(taskDisposable)) {
            RxUtils.dispose(taskDisposable);
        }
        // The call stops here only when a view is attached and the device is offline; with no view
        // attached, the request still goes out.
        if (ApiResultChecker.isPresent(view) && !NetworkUtils.isConnected(
            getContext())) {
            return;
        }
        // The loading indicator is raised from doOnSubscribe, when the request is subscribed. Both
        // onTaskLoaded and onTaskLoadError lower it, so it is cleared whichever way the request
        // ends.
        taskDisposable = ServiceFactory.getServerService()
            .taskList(UUID.randomUUID().toString(),
                System.currentTimeMillis())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(this::showTaskLoading)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onTaskLoaded,
                this::onTaskLoadError);
    }

    private void showTaskLoading(Disposable disposable) throws Exception {
        if (ApiResultChecker.isPresent(view)) {
            view.showLoading();
        }
    }

    private void onTaskLoaded(ApiResponse rsp) throws Exception {
        if (ApiResultChecker.isPresent(view)) {
            // A present response goes to the task list and a missing one shows the error view; in
            // both cases loading is hidden afterwards.
            if (ApiResultChecker.isPresent(rsp)) {
                view.showTaskList(rsp);
            } else {
                view.showError();
            }
            view.hideLoading();
        }
        RxUtils.dispose(taskDisposable);
    }

    private void onTaskLoadError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isPresent(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.dispose(taskDisposable);
    }

    @Override
    public void claimTask(int taskId) {
        if (ApiResultChecker.isPresent(claimDisposable)) {
            RxUtils.dispose(claimDisposable);
        }
        if (ApiResultChecker.isPresent(view) && !NetworkUtils.isConnected(
            getContext())) {
            return;
        }
        // Unlike the task list, a claim shows no loading state. A failed claim only releases its
        // subscription and tells the view nothing.
        claimDisposable = ServiceFactory.getServerService()
            .taskClaim(UUID.randomUUID().toString(), System.currentTimeMillis(),
                    taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onClaimSuccess,
                this::onClaimError);
    }

    private void onClaimSuccess(ApiResponse rsp) throws Exception {
        if (ApiResultChecker.isPresent(view)) {
            if (ApiResultChecker.isPresent(rsp)) {
                view.showClaimResult(rsp);
            }
        }
        RxUtils.dispose(claimDisposable);
    }

    private void onClaimError(Throwable throwable) throws Exception {
        RxUtils.dispose(claimDisposable);
    }
}
