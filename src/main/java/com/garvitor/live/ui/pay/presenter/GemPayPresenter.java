/*
 * Issues two server calls for a gem shop page, both on the io scheduler with answers on the main
 * thread. Their subscriptions are collected in one CompositeDisposable that is cleared on detach.
 * The product call reports only a valid answer and drops failures without a word. The order call
 * always dismisses the view's loading and then reports either the pay channel or a failed
 * purchase. A newer call does not cancel an older one, so overlapping requests each deliver their
 * own answer.
 */
package com.garvitor.live.ui.pay.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.InBuyResponse;
import com.garvitor.live.api.model.PayChannel;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.ui.pay.gemcontract.GemPurchasePresenter;
import com.garvitor.live.ui.pay.gemcontract.GemPurchaseView;
import com.garvitor.live.utils.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A gem shop page's requests: its channel's products, and the web order of a tapped product
 * (the server answers the pay page to open).
 */
public class GemPayPresenter extends BasePresenter2<GemPurchaseView> implements GemPurchasePresenter {

    /**
     * Holds every request made since the last detach. clear cancels them all but leaves the
     * container usable for a later attach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void trackPageView(int fromType) {
        // Sends fromType with a fresh UUID and timestamp. A network error is swallowed, so a
        // failed load leaves the page as it was.
        disposables.add(ServiceFactory.getServerService()
                .getGemProducts(UUID.randomUUID().toString(), System.currentTimeMillis(), fromType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProducts, throwable -> {
                }));
    }

    private void onProducts(ApiResponse<ArrayList<InBuyResponse>> response) {
        // An invalid answer is dropped like an error, with no message to the view.
        if (ApiResultChecker.isValid(view) && ApiResultChecker.isValid(response)) {
            view.onProductsLoaded(response);
        }
    }

    @Override
    public void trackPurchase(String productId, int productPrice, String source, int showDialog, int browser_type) {
        // The five order arguments go to the server unchanged, together with a fresh UUID and
        // timestamp.
        disposables.add(ServiceFactory.getServerService()
                .createGemOrder(UUID.randomUUID().toString(), System.currentTimeMillis(), productId, productPrice,
                        source, showDialog, browser_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayChannel, this::onPayChannelError));
    }

    private void onPayChannel(ApiResponse<PayChannel> response) {
        if (ApiResultChecker.isValid(view)) {
            // Loading is dismissed before either outcome, so it never stays up on a valid view.
            view.dismissLoading();
            if (ApiResultChecker.isValid(response)) {
                view.onPayChannelLoaded(response);
            } else {
                view.onPurchaseFailed();
            }
        }
    }

    /**
     * A network failure is handled like an invalid answer.
     */
    private void onPayChannelError(Throwable throwable) {
        if (ApiResultChecker.isValid(view)) {
            view.dismissLoading();
            view.onPurchaseFailed();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        disposables.clear();
    }
}
