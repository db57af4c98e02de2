/*
 * Sends a user report for a fuid with a numeric reason and free-text content. It first checks
 * connectivity through the attached view, then sends a call stamped with a random UUID and the
 * current time, runs it on the io scheduler and delivers the result on the main thread. The
 * outcome goes to the view's onReportResult, or to a failure or network-error display, and loading
 * is hidden in each case when a view is attached.
 */
package com.garvitor.live.ui.details.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.details.contract.ReportContract;
import com.garvitor.live.ui.details.contract.ReportView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.UUID;

public class ReportPresenter extends BasePresenter2<ReportView> implements ReportContract {
    private Disposable disposable;

    private void onReportSuccess(ApiResponse response) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            if (ApiResultChecker.isNotNull(response)) {
                view.onReportResult(response);
            } else {
                view.showFailure();
            }
            view.hideLoading();
        }
        RxUtils.dispose(disposable);
    }

    private void onReportError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.hideLoading();
            view.showNetworkError();
        }
        RxUtils.dispose(disposable);
    }

    @Override
    public void reportUser(long fuid, int reason, String content) {
        // A second report while one is pending cancels the first, so only the latest submission
        // reaches onReportResult.
        if (ApiResultChecker.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (ApiResultChecker.isNotNull(view)) {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                view.hideLoading();
                view.showNetworkError();
                return;
            }
        }
        // The arguments go in a different order from the parameters: content comes before reason.
        disposable = ServiceFactory.getServerService()
                .addReport(fuid, content, reason, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onReportSuccess(response), error -> onReportError(error));
    }
}
