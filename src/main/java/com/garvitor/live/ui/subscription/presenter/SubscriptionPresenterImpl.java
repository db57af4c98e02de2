/*
 * Loads subscription products from the server with RxJava and passes the outcome to the attached
 * view. loadProducts disposes any earlier request, stops with showError when the network is down,
 * and then subscribes. The subscribe, success and error handlers each check that the view is still
 * valid before calling it. Both the success and error paths dispose the stored disposable once the
 * request ends.
 */
package com.garvitor.live.ui.subscription.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.DiamondItem;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.subscription.contract.SubscriptionPresenter;
import com.garvitor.live.ui.subscription.contract.SubscriptionView;
import com.garvitor.live.utils.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SubscriptionPresenterImpl extends BasePresenter2<SubscriptionView> implements SubscriptionPresenter {

    /**
     * Handle for the single in-flight request; replaced on each loadProducts call.
     */
    private Disposable disposable;

    private void onSubscribe(Disposable disposable) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.showLoading();
        }
    }

    private void onSuccess(ApiResponse<ArrayList<DiamondItem>> response) throws Exception {

        if (ApiResultChecker.isValid(view)) {
            // A response that fails ApiResultChecker's check is reported as empty rather than as
            // an error.
            if (ApiResultChecker.isValid(response)) {
                (view).showProducts(response);
            } else {
                view.showEmpty();
            }
            view.hideLoading();
        }

        RxUtils.dispose(disposable);
    }

    private void onError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isValid(view)) {
            view.hideLoading();
            view.showError();
        }

        RxUtils.dispose(disposable);
    }

    @Override
    public void loadProducts(int fromType) {

        // Cancelling the previous request keeps a stale response from reaching the view after a
        // newer call.
        if (ApiResultChecker.isValid(disposable)) {
            RxUtils.dispose(disposable);
        }
        // The network check runs only while a view is valid; without one, the request is still
        // sent.
        if (ApiResultChecker.isValid(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                view.showError();
                return;
            }
        }

        // Each request carries a random UUID string and the current time in milliseconds along
        // with fromType.
        disposable = ServiceFactory.getServerService()
                .getSubscriptionProduct(UUID.randomUUID().toString(), System.currentTimeMillis(), fromType)
                .retry(2L)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> onSubscribe(disposable1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSuccess(response), throwable -> onError(throwable));


    }
}
