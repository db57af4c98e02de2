/*
 * Each call disposes the previous request and then either ends the refresh and reports empty when
 * offline, or fetches the given page on the io thread. Loading is shown when the request is
 * subscribed, and replies are handled on the main thread. isRefresh decides whether a valid page
 * replaces the list or is appended. Every reply or error first ends the refresh; detachView
 * disposes the pending request.
 */
package com.garvitor.live.ui.nearby.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.NearbyUser;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.nearby.contract.NearbyPresenter;
import com.garvitor.live.ui.nearby.contract.NearbyView;
import com.garvitor.live.utils.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the nearby users a page at a time; a new request replaces the one still running.
 */
public class NearbyPresenterImpl extends BasePresenter2<NearbyView> implements NearbyPresenter {

    private Disposable disposable;

    @Override
    public void loadNearbyUsers(int page, int pageSize, boolean isRefresh) {
        RxUtils.dispose(disposable);
        // Offline: the refresh is ended before the empty state is shown, the same order that
        // onLoadError uses.
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isConnected(getContext())) {
            view.finishRefresh();
            view.onLoadEmpty();
            return;
        }
        // doOnSubscribe sits below subscribeOn, so showLoading runs during subscribe on the thread
        // that called this method, before the io work starts.
        disposable = ServiceFactory.getServerService()
                .getLocationList(page, pageSize, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> onLoadStart())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoaded(isRefresh, response), this::onLoadError);
    }

    private void onLoadStart() {
        if (ApiResultChecker.isValid(view)) {
            view.showLoading();
        }
    }

    /**
     * Example: page 2 with isRefresh false and a valid reply gives finishRefresh and then
     * onNextPageLoaded; an invalid reply gives onLoadEmpty whatever isRefresh is.
     */
    private void onLoaded(boolean isRefresh, ApiResponse<ArrayList<NearbyUser>> response) {
        if (ApiResultChecker.isValid(view)) {
            // finishRefresh reopens the paging, so it runs before a page that may end it
            view.finishRefresh();
            if (!ApiResultChecker.isValid(response)) {
                view.onLoadEmpty();
            } else if (isRefresh) {
                view.onFirstPageLoaded(response);
            } else {
                view.onNextPageLoaded(response);
            }
        }
    }

    /**
     * An error is treated like an empty reply, after the refresh has been ended.
     */
    private void onLoadError(Throwable throwable) {
        if (ApiResultChecker.isValid(view)) {
            view.finishRefresh();
            view.onLoadEmpty();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // The pending request is disposed so that its reply cannot reach a detached view.
        RxUtils.dispose(disposable);
    }
}
