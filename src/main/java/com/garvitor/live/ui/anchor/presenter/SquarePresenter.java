/*
 * Loads one page of square list data from the server's getSquareN call, filtered by type and name,
 * and hands it to a SquareListView. A pull-to-refresh replaces the shown list; any other load
 * appends. requestSquare cancels the request held in the shared disposable field, checks
 * connectivity, then subscribes on the io scheduler and delivers on the main thread. Every
 * callback checks that the view is valid before updating it.
 */
package com.garvitor.live.ui.anchor.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.anchor.contract.SquareListPresenter;
import com.garvitor.live.ui.anchor.contract.SquareListView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class SquarePresenter extends BasePresenter2<SquareListView> implements SquareListPresenter {

    /**
     * Only one square request is live at a time; each new call disposes the previous one before
     * replacing it.
     */
    private Disposable disposable;

    @Override
    public void requestSquare(int index, int pageCount, int type, String name,
            final boolean isPullRefresh) {
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }

        // Offline, no request is made and the view ends refreshing and shows an error; without a
        // valid view the request goes ahead.
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.hideRefresh();
            view.showError();
            return;
        }

        final String requestId = UUID.randomUUID().toString();
        final long timestamp = System.currentTimeMillis();
        // The service receives the page size before the index, the reverse of this method's own
        // parameter order.
        disposable = ServiceFactory.getServerService()
                .getSquareN(pageCount, index, type, name, requestId, timestamp)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onLoadStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSquareLoaded(isPullRefresh, response), error -> onSquareError(error));
    }

    /**
     * Runs as soon as the request is subscribed, so the view shows its empty state until a
     * response or error arrives.
     */
    private void onLoadStart(Disposable disposable) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.showEmpty();
        }
    }

    /**
     * For example, a load-more page first calls hideRefresh and then appendData, while a refresh
     * page calls showData and then hideRefresh; an invalid response just shows content and stops
     * refreshing.
     */
    private void onSquareLoaded(boolean isPullRefresh, ApiResponse response) throws Exception {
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
        RxUtils.dispose(disposable);
    }

    /**
     * Network or parsing failures end the refresh, show the error state and release the request.
     */
    private void onSquareError(Throwable error) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.hideRefresh();
            view.showError();
        }
        RxUtils.dispose(disposable);
    }
}
