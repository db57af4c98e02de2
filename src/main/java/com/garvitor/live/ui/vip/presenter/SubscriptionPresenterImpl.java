/*
 * Sends the VIP screen's three requests through the shared request helper. It reports loading
 * start, loading dismissal and end, or failure to the SubscriptionView. All subscriptions share
 * one CompositeDisposable, which detachView clears. Pay channels reach the view only when valid.
 * Gem purchases reach it with any code. A web order reaches it when valid and otherwise counts as
 * a failure.
 */
package com.garvitor.live.ui.vip.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.ui.vip.contract.SubscriptionPresenter;
import com.garvitor.live.ui.vip.contract.SubscriptionView;

import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The VIP screen's requests. Purchases reach the screen whatever their code, so it can tell
 * "not enough gems" from success; a failed request ends the loading.
 */
public class SubscriptionPresenterImpl extends BasePresenter2<SubscriptionView> implements SubscriptionPresenter {

    /**
     * One container holds every request in flight, so that detachView can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void reportEntry(int type) {
        request(ServiceFactory.getServerService().getPayChannels(UUID.randomUUID().toString(), System.currentTimeMillis(), type),
                response -> {
                    // An invalid channels reply is dropped silently; the helper has still
                    // dismissed the loading and ended the load.
                    if (ApiResultChecker.isValid(response)) {
                        view.onProductsLoaded(response);
                    }
                });
    }

    @Override
    public void reportGemPurchase(int productId) {
        // Every reply is passed on unchecked, so the view can tell a refused purchase, such as
        // code 1003, from code 200.
        request(ServiceFactory.getServerService().buyVipWithGems(UUID.randomUUID().toString(), System.currentTimeMillis(), productId),
                response -> view.onPurchaseResult(response));
    }

    @Override
    public void reportPaypal(String platformProductId, int productId, String source, int keepVip, int browserType) {
        request(ServiceFactory.getServerService().createVipOrder(UUID.randomUUID().toString(), System.currentTimeMillis(),
                platformProductId, productId, source, keepVip, browserType),
                response -> {
                    // An invalid order reply gets onLoadFail here, and the helper then calls
                    // onLoadEnd after it, so the view sees both.
                    if (ApiResultChecker.isValid(response)) {
                        view.onPayUrlResult(response);
                    } else {
                        view.onLoadFail();
                    }
                });
    }

    /**
     * The order on success is onLoadStart, then dismissLoading, then the caller's handler, then
     * onLoadEnd. On error it is onLoadStart, then dismissLoading and onLoadFail. Each step runs
     * only while a valid view is attached.
     */
    private <T> void request(Observable<ApiResponse<T>> call, Consumer<ApiResponse<T>> onResult) {
        if (ApiResultChecker.isValid(view)) {
            view.onLoadStart();
        }
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ApiResultChecker.isValid(view)) {
                        view.dismissLoading();
                        onResult.accept(response);
                        view.onLoadEnd();
                    }
                }, throwable -> {
                    if (ApiResultChecker.isValid(view)) {
                        view.dismissLoading();
                        view.onLoadFail();
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear disposes the running requests but leaves the container usable, unlike dispose, so
        // requests made after a later attach are still tracked.
        disposables.clear();
    }
}
