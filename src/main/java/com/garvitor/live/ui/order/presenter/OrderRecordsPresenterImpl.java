/*
 * Fetches order pages and the repay page from the server service, each on the io scheduler, with
 * the results delivered on the main thread. One Disposable per request kind means a new call
 * cancels the pending call of the same kind, and detaching cancels both. Every callback checks
 * that the view is still valid before touching it. Every outcome that reaches a valid view calls
 * onRequestComplete, whether it is a success, an error or the offline path.
 */
package com.garvitor.live.ui.order.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.OrderResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.order.contract.OrderRecordsPresenter;
import com.garvitor.live.ui.order.contract.OrderRecordsView;
import com.garvitor.live.utils.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the user's orders a page at a time (one page request at a time) and an order's pay page.
 */
public class OrderRecordsPresenterImpl extends BasePresenter2<OrderRecordsView> implements OrderRecordsPresenter {

    /**
     * Pending page request. It is disposed before each new page request and on detach, so only the
     * latest page's answer reaches the view.
     */
    private Disposable pageDisposable;
    private Disposable repayDisposable;

    @Override
    public void loadOrderRecords(int page, int pageSize, boolean refresh) {
        // Cancel first so an earlier page still in flight cannot deliver after this one.
        RxUtils.dispose(pageDisposable);
        // Offline with a valid view: the request ends at once with the error state, and the server
        // is not called.
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isConnected(getContext())) {
            view.onRequestComplete();
            view.showErrorState();
            return;
        }
        if (ApiResultChecker.isValid(view)) {
            view.showLoadingState();
        }
        // Each call carries a fresh random UUID and the current time in milliseconds, together
        // with the page and its size.
        pageDisposable = ServiceFactory.getServerService()
                .getOrderRecords(UUID.randomUUID().toString(), System.currentTimeMillis(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPage(response, refresh), this::onError);
    }

    /**
     * refresh is captured by the subscribing lambda, so the answer is delivered as a first page or
     * as a further page according to the call that asked for it.
     */
    private void onPage(ApiResponse<ArrayList<OrderResponse>> response, boolean refresh) {
        if (ApiResultChecker.isValid(view)) {
            // An answer that fails the result check is shown as an error, the same as a network
            // failure.
            if (!ApiResultChecker.isValid(response)) {
                view.onRequestComplete();
                view.showErrorState();
                return;
            }
            // A refreshed first page is handed over before onRequestComplete, the reverse of the
            // order in the further-page branch.
            if (refresh) {
                view.onDataLoaded(response);
                view.onRequestComplete();
            } else {
                // onRequestComplete reopens the paging, so it runs before a page that may end it
                view.onRequestComplete();
                view.onMoreDataLoaded(response);
            }
        }
    }

    /**
     * Shared by both requests: a failed page or repay call ends the request and shows the error
     * state.
     */
    private void onError(Throwable throwable) {
        if (ApiResultChecker.isValid(view)) {
            view.onRequestComplete();
            view.showErrorState();
        }
    }

    @Override
    public void requestRepayUrl(int orderId) {
        // A repeated tap cancels the previous repay request, so only the latest answer arrives.
        RxUtils.dispose(repayDisposable);
        repayDisposable = ServiceFactory.getServerService()
                .repayOrder(UUID.randomUUID().toString(), System.currentTimeMillis(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ApiResultChecker.isValid(view)) {
                        view.onRequestComplete();
                        // onRequestComplete has already run for both branches; then the view gets
                        // either the URL or the error state.
                        if (ApiResultChecker.isValid(response)) {
                            view.onUrlLoaded(response);
                        } else {
                            view.showErrorState();
                        }
                    }
                }, this::onError);
    }

    @Override
    public void detachView() {
        // Cancels both pending requests so no server answer is delivered after detaching.
        super.detachView();
        RxUtils.dispose(pageDisposable);
        RxUtils.dispose(repayDisposable);
    }
}
