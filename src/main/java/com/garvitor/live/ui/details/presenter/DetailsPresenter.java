/*
 * Drives a details screen through three server calls: loading details for a uid, adding a concern
 * of a given type, and removing one by fuid. Each public method checks connectivity through the
 * attached view, then sends its call with a fresh random UUID and the current time in
 * milliseconds. The call runs on the io scheduler and its result arrives on the Android main
 * thread. Success handlers pass a response to the view or show a failure; error handlers show a
 * network error, and both hide loading. Only the details call keeps its Disposable, so a new
 * loadDetails replaces any details request still in flight.
 */
package com.garvitor.live.ui.details.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.details.contract.DetailsContract;
import com.garvitor.live.ui.details.contract.DetailsView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.UUID;

public class DetailsPresenter extends BasePresenter2<DetailsView> implements DetailsContract {


    /**
     * Holds only the pending details request; the concern calls are never stored here, so
     * disposing it does not touch them.
     */
    private Disposable disposable;

    /**
     * Like every success handler here, it touches the view only when one is attached. hideLoading
     * runs after either the result or the failure branch, so loading clears whenever a view is
     * present.
     */
    private void onConcernsAdded(ApiResponse response) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            if (ApiResultChecker.isNotNull(response)) {
                view.onConcernsResult(response);
            } else {
                view.showFailure();
            }
            view.hideLoading();
        }
    }

    private void onConcernsAddError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.hideLoading();
            view.showNetworkError();
        }
    }

    private void onDetailsLoaded(ApiResponse response) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            if (ApiResultChecker.isNotNull(response)) {
                view.onDetailsResult(response);
            } else {
                view.showFailure();
            }
            view.hideLoading();
        }
        // Disposes the finished details subscription whether or not a view is still attached.
        RxUtils.dispose(disposable);
    }

    private void onDetailsLoadError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.hideLoading();
            view.showNetworkError();
        }
        RxUtils.dispose(disposable);
    }

    @Override
    public void loadDetails(long uid) {
        // Cancels an earlier details request so a slow older response cannot overwrite the result
        // of this one.
        if (ApiResultChecker.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }
        // With no attached view the connectivity check is skipped and the request is still sent.
        if (ApiResultChecker.isNotNull(view)) {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                view.hideLoading();
                view.showNetworkError();
                return;
            }
        }
        disposable = ServiceFactory.getServerService()
                .getDetails(uid, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDetailsLoaded(response), error -> onDetailsLoadError(error));
    }

    @Override
    public void addConcerns(long uid, int type) {
        if (ApiResultChecker.isNotNull(view)) {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                view.hideLoading();
                view.showNetworkError();
                return;
            }
        }
        ServiceFactory.getServerService()
                .createConcerns(uid, UUID.randomUUID().toString(), System.currentTimeMillis(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onConcernsAdded(response), error -> onConcernsAddError(error));
    }

    private void onConcernsRemoved(ApiResponse response) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            if (ApiResultChecker.isNotNull(response)) {
                // Adding and removing both report through the same onConcernsResult callback.
                view.onConcernsResult(response);
            } else {
                view.showFailure();
            }
            view.hideLoading();
        }
    }

    private void onConcernsRemoveError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.hideLoading();
            view.showNetworkError();
        }
    }

    @Override
    public void removeConcerns2(long fuid) {
        if (ApiResultChecker.isNotNull(view)) {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                view.hideLoading();
                view.showNetworkError();
                return;
            }
        }
        ServiceFactory.getServerService()
                .removeConcerns(fuid, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onConcernsRemoved(response), error -> onConcernsRemoveError(error));
    }

}
