/*
 * Drives a FeedView for a paged hot list and for adding or removing concerns on a user id. Every
 * request first checks connectivity, then calls the server with a random UUID and the current
 * time. Results go to paired success and error handlers, which set the view's data, empty or error
 * state and call onRequestComplete (before a further page). Only the hot-list request is stored
 * in the disposable field, so a new getHotList2 call disposes the previous one and the hot-list
 * handlers dispose it when done. The concern requests are not kept in any field.
 */
package com.garvitor.live.ui.discover;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.discover.contract.FeedPresenter;
import com.garvitor.live.ui.discover.contract.FeedView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class FeedPresenterImpl extends BasePresenter2<FeedView> implements FeedPresenter {
    /**
     * Handle for the latest getHotList2 request only.
     */
    private Disposable disposable;

    /**
     * Result of createConcerns: a non-null response goes to onDataUpdated, a null one shows the
     * empty state, and the view is told the request completed either way.
     */
    private void onConcernsCreated(ApiResponse apiResponse) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            if (ApiResultChecker.isNotNull(apiResponse)) {
                view.onDataUpdated(apiResponse);
            } else {
                view.showEmptyState();
            }
            view.onRequestComplete();
        }
    }

    private void onConcernsCreateError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.onRequestComplete();
            view.showErrorState();
        }
    }

    private void onHotListSubscribe(Disposable disposable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.showLoadingState();
        }
    }

    /**
     * isLoadMore is the flag given to the getHotList2 call that started this request, so an append
     * request goes to onMoreDataLoaded and a first-page request goes to onDataLoaded. Unlike the
     * concern handlers, a response whose code is not 200 is treated like a null one; for example,
     * code 500 shows the empty state even when data is present.
     */
    private void onHotListSuccess(boolean isLoadMore, ApiResponse apiResponse) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            if (ApiResultChecker.isNotNull(apiResponse) && apiResponse.getCode() == 200) {
                if (isLoadMore) {
                    // onRequestComplete reopens the paging, so it runs before a page that may end it
                    view.onRequestComplete();
                    view.onMoreDataLoaded(apiResponse);
                } else {
                    view.onDataLoaded(apiResponse);
                    view.onRequestComplete();
                }
            } else {
                view.showEmptyState();
                view.onRequestComplete();
            }
        }
        RxUtils.dispose(disposable);
    }

    private void onHotListError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.onRequestComplete();
            view.showErrorState();
        }
        RxUtils.dispose(disposable);
    }

    @Override
    public void addConcerns(long uid) {
        // The offline check works the same in every request method here: the view gets
        // onRequestComplete and then showErrorState, and nothing is sent.
        if (ApiResultChecker.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.onRequestComplete();
            view.showErrorState();
            return;
        }
        // The returned handle is not stored, so neither getHotList2 nor the concern handlers
        // dispose this request.
        ServiceFactory.getServerService()
                .createConcerns(uid, UUID.randomUUID().toString(), System.currentTimeMillis(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onConcernsCreated(r), e -> onConcernsCreateError(e));
    }

    private void onConcernsRemoved(ApiResponse apiResponse) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            if (ApiResultChecker.isNotNull(apiResponse)) {
                view.onDataUpdated(apiResponse);
            } else {
                view.showEmptyState();
            }
            view.onRequestComplete();
        }
    }

    private void onConcernsRemoveError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.onRequestComplete();
            view.showErrorState();
        }
    }

    @Override
    public void removeConcerns3(long uid) {
        if (ApiResultChecker.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.onRequestComplete();
            view.showErrorState();
            return;
        }
        // Same flow as addConcerns, except that the removal result goes to onConcernsRemoved and
        // onConcernsRemoveError.
        ServiceFactory.getServerService().removeConcerns(uid, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onConcernsRemoved(r), e -> onConcernsRemoveError(e));
    }

    @Override
    public void getHotList2(int page, int pageSize, int orderStatus, boolean isLoadMore) {
        // Disposes any hot-list request still held before starting another, so only the latest
        // page request is kept.
        if (ApiResultChecker.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (ApiResultChecker.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.onRequestComplete();
            view.showErrorState();
            return;
        }
        // page, pageSize and orderStatus pass straight to getHotList. isLoadMore is not sent; the
        // success lambda captures it so the result can be routed.
        disposable = ServiceFactory.getServerService()
                .getHotList(page, pageSize, orderStatus, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(v -> onHotListSubscribe(v))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onHotListSuccess(isLoadMore, r), e -> onHotListError(e));
    }
}
