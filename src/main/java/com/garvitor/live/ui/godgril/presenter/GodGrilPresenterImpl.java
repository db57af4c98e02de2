/*
 * Fetches one page of the live feed and sends the outcome to the attached view. loadFeed cancels
 * any earlier request, checks the network, then sends a request tagged with a random UUID and the
 * current time. The subscribe, success and error handlers show loading, route a valid response to
 * the refresh or append callback (or show empty), and always clear loading (before a further
 * page). One disposable field holds the in-flight request, so only the latest call's result is
 * delivered.
 */
package com.garvitor.live.ui.godgril.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.feed.GodGrilItem;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.godgril.contract.GodGrilPresenter;
import com.garvitor.live.ui.godgril.contract.GodGrilView;
import com.garvitor.live.utils.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GodGrilPresenterImpl extends BasePresenter2<GodGrilView> implements GodGrilPresenter {
    /**
     * Holds the in-flight request. It is replaced on each loadFeed and disposed once a result or
     * error has been handled.
     */
    private io.reactivex.disposables.Disposable disposable;

    private void onFeedSubscribe(io.reactivex.disposables.Disposable disposable) throws Exception {
        // The view may have been detached while the request was running, so every view call is
        // guarded.
        if (ApiResultChecker.isValid(this.view)) {
            view.showLoading();
        }
    }
    private void onFeedSuccess(boolean isRefresh, ApiResponse<ArrayList<GodGrilItem>> list) throws Exception {
        if (ApiResultChecker.isValid(this.view)) {
            // An invalid response shows the empty state instead of a list, and loading is still
            // hidden afterwards.
            if (ApiResultChecker.isValid(list)) {
                if (isRefresh) {
                    view.showRefreshedList(list);
                    view.hideLoading();
                } else {
                    // hideLoading reopens the paging, so it runs before a page that may end it
                    view.hideLoading();
                    view.showMoreList(list);
                }
            } else {
                view.showEmpty();
                view.hideLoading();
            }
        }
        // Disposes even when the view is gone, so the finished request is not kept in the field.
        RxUtils.dispose(disposable);
    }
    private void onFeedError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isValid(this.view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.dispose(disposable);
    }

    @Override
    public void loadFeed(int page, String queryIds,boolean isRefresh) {
        // Cancels the earlier request so its result can't arrive after, and overwrite, the page
        // asked for now.
        if (ApiResultChecker.isValid(this.disposable)) {
            RxUtils.dispose(disposable);
        }
        if(ApiResultChecker.isValid(this.view)){
            // The offline check only runs while a view is attached. With no view, the request is
            // sent anyway.
            if (!NetworkUtils.isNetworkAvailable(this.getContext())) {
                view.hideLoading();
                view.showError();
                return;
            }
        }
        // The random UUID and timestamp make every request distinct.
        disposable = ServiceFactory.getServerService()
                .requestLiveFeed(page,queryIds, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onFeedSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onFeedSuccess(isRefresh, list), throwable -> onFeedError(throwable));
    }


}
