/*
 * Loads account bill pages off the main thread and reports them to the attached AccountBillView.
 * loadAccountBills cancels any request still held in disposable and reports an error when offline.
 * Otherwise it subscribes on the io scheduler, so handleBills or handleBillsError runs on the main
 * thread. Both handlers check the view, update it, and dispose the finished subscription.
 */
package com.garvitor.live.ui.adsgetcoin.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.adsgetcoin.contract.AccountBillView;
import com.garvitor.live.ui.adsgetcoin.contract.AdsCoinView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class AccountBillPresenter extends BasePresenter2<AccountBillView> implements AdsCoinView {
    /**
     * The one in-flight bill request; a new load disposes it first, so only the latest page
     * request reaches the view.
     */
    Disposable disposable;

    private void handleBills(boolean isLoadMore, ApiResponse response) throws Exception {
        if (ApiResultChecker.isValid(mView)) {
            if (ApiResultChecker.isValid(response)) {
                if (isLoadMore) {
                    mView.showBills(response);
                    mView.hideLoading();
                } else {
                    // hideLoading reopens the paging, so it runs before a page that may end it
                    mView.hideLoading();
                    mView.appendBills(response);
                }
            } else {
                // A response that fails ApiResultChecker shows the empty state, then ends loading.
                mView.showEmpty();
                mView.hideLoading();
            }
        }
        RxUtils.dispose(disposable);

    }

    private void handleBillsError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isValid(mView)) {
            mView.hideLoading();
            mView.showError();
        }
        RxUtils.dispose(disposable);
    }

    @Override
    public void loadAccountBills(int page, int pageSize, boolean isLoadMore) {

        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }
        // The offline shortcut applies only while a view is attached, and reports an error without
        // sending a request.
        if (ApiResultChecker.isValid(mView) && !NetworkUtils.isConnected(getContext())) {
            mView.hideLoading();
            mView.showError();
            return;
        }
        // A fresh random UUID and the current time in milliseconds go with every call.
        disposable = ServiceFactory.getServerService()
                .getAccountBill(page, pageSize, UUID.randomUUID().toString(),System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    handleBills(isLoadMore, response);
                }, throwable -> {
                    handleBillsError(throwable);
                });
    }
}
