/*
 * Requests one page of a square list from the server and hands it to the SquareView. The result is
 * shown as a first page on refresh, appended otherwise, or shown as empty. Only one request is
 * live at a time: each call to loadSquareList disposes the previous one, and detachView disposes
 * it as well. Network and check failures end the refresh and report a network error.
 */
package com.garvitor.live.ui.square.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.SquareUser;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.square.contract.SquarePresenter;
import com.garvitor.live.ui.square.contract.SquareView;
import com.garvitor.live.utils.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one of the square's lists (0 nearby, 1 latest, 2 hot, 3 recommend) a page at a time; a
 * new request replaces the one still running.
 */
public class SquareModel extends BasePresenter2<SquareView> implements SquarePresenter {

    /**
     * Holds only the latest request, so disposing it cancels whatever page is still on its way.
     */
    private Disposable disposable;

    @Override
    public void loadSquareList(int page, int pageSize, int distanceType, boolean isRefresh) {
        // This runs before the offline check, so a stale request cannot deliver its page after the
        // view has already been told about the failure.
        RxUtils.dispose(disposable);
        // When offline, nothing is sent; the refresh is ended and a network error shown. This
        // check applies only while a valid view is attached.
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isConnected(getContext())) {
            view.finishRefresh();
            view.showNetworkError();
            return;
        }
        // A fresh random UUID and the current time in milliseconds go with every request. Results
        // are observed on the main thread because they touch the view.
        disposable = ServiceFactory.getServerService()
                .getSquareList(page, pageSize, distanceType, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> onLoadStart())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoaded(isRefresh, response), this::onLoadError);
    }

    /**
     * This runs as the call subscribes, on the calling thread, before the request moves to the io
     * scheduler.
     */
    private void onLoadStart() {
        if (ApiResultChecker.isValid(view)) {
            view.onLoadingStart();
        }
    }

    private void onLoaded(boolean isRefresh, ApiResponse<ArrayList<SquareUser>> response) {
        if (ApiResultChecker.isValid(view)) {
            // finishRefresh reopens the paging, so it runs before a page that may end it
            view.finishRefresh();
            // A reply that fails ApiResultChecker shows the empty state, whether the call was a
            // refresh or a next page.
            if (!ApiResultChecker.isValid(response)) {
                view.showEmpty();
            } else if (isRefresh) {
                view.showFirstPage(response);
            } else {
                view.appendPage(response);
            }
        }
    }

    private void onLoadError(Throwable throwable) {
        if (ApiResultChecker.isValid(view)) {
            view.finishRefresh();
            view.showNetworkError();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing after super.detachView stops a page in flight from reaching the detached view.
        RxUtils.dispose(disposable);
    }
}
