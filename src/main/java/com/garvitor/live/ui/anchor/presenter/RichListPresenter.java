/*
 * Loads one page of list data from the server's richList call and passes it to an AnchorListView,
 * where a pull-to-refresh replaces the shown list and any other load appends to it. requestAnchors
 * cancels the request still held in the shared disposable field, checks connectivity, then
 * subscribes on the io scheduler and delivers on the main thread. The result goes to
 * onRichListLoaded or onRichListError, and each checks the view is still valid before touching it.
 */
package com.garvitor.live.ui.anchor.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.anchor.contract.AnchorListPresenter;
import com.garvitor.live.ui.anchor.contract.AnchorListView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class RichListPresenter extends BasePresenter2<AnchorListView> implements AnchorListPresenter {

    /**
     * The single active request; starting a new one disposes this one, so only the latest page's
     * result reaches the view.
     */
    private Disposable disposable;

    @Override
    public void requestAnchors(int pageIndex, int pageCount, final boolean isPullRefresh) {
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }

        // With no network the call is never made: the refresh spinner stops and the error state
        // shows. The check needs a valid view, so with none attached the request is sent anyway.
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideRefresh();
            view.showError();
            return;
        }

        // A new random id and the current time in milliseconds go with every call, so repeated
        // requests for the same page still differ.
        final String requestId = UUID.randomUUID().toString();
        final long timestamp = System.currentTimeMillis();
        disposable = ServiceFactory.getServerService()
                .richList(pageIndex, pageCount, requestId, timestamp)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onLoadStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onRichListLoaded(isPullRefresh, response), error -> onRichListError(error));
    }

    /**
     * Called when the request is subscribed, before any response arrives, so the view shows its
     * empty state while waiting.
     */
    private void onLoadStart(Disposable disposable) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.showEmpty();
        }
    }

    /**
     * A valid pull-to-refresh page replaces the list and a valid later page is appended; an
     * invalid response only restores the content view and stops refreshing.
     */
    private void onRichListLoaded(boolean isPullRefresh, ApiResponse response) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            if (ApiResultChecker.isValid(response)) {
                if (isPullRefresh) {
                    view.showData(response);
                    view.hideRefresh();
                } else {
                    // hideRefresh reopens the paging, so it runs before a page that may end it
                    view.hideRefresh();
                    view.appendData(response);
                }
            } else {
                view.showContent();
                view.hideRefresh();
            }
        }
        // Releases the finished request; the field still holds it, and the next call's validity
        // check decides whether disposing again is needed.
        RxUtils.dispose(disposable);
    }

    private void onRichListError(Throwable error) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.hideRefresh();
            view.showError();
        }
        RxUtils.dispose(disposable);
    }
}
