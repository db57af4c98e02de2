/*
 * Fetches the exchange offers and sends one exchange by id, with every subscription held in one
 * CompositeDisposable that detachView clears. An offer list reaches the view only when valid, and
 * a failed list request is dropped. Every exchange reply goes to the view unchecked, and a failed
 * exchange request arrives there as an empty ApiResponse, so the view handles refusals and
 * failures by code alone.
 */
package com.garvitor.live.ui.wallets.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.ui.wallets.contract.WalletPresenter;
import com.garvitor.live.ui.wallets.contract.WalletView;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the exchange offers and sends an exchange; the server checks the balance.
 */
public class WalletPresenterImpl extends BasePresenter2<WalletView> implements WalletPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getData() {
        // Requests are observed on the main thread because their callbacks call into the view.
        disposables.add(ServiceFactory.getServerService()
                .getExchangeList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both the view and the reply must pass ApiResultChecker; otherwise nothing
                    // reaches the view, and the error handler below ignores failures too.
                    if (ApiResultChecker.isValid(view) && ApiResultChecker.isValid(response)) {
                        view.onItemsLoaded(response);
                    }
                }, throwable -> {
                }));
    }

    @Override
    public void exchange(int id) {
        disposables.add(ServiceFactory.getServerService()
                .exchange(UUID.randomUUID().toString(), System.currentTimeMillis(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The reply is forwarded whatever its code, so the view can show, for example,
                    // 1011 apart from 200.
                    if (ApiResultChecker.isValid(view)) {
                        view.onExchangeResult(response);
                    }
                }, throwable -> {
                    // a request that got no reply fails as a refused one does (code 0)
                    if (ApiResultChecker.isValid(view)) {
                        view.onExchangeResult(new ApiResponse<>());
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear cancels pending requests without disposing the container, so it can still take
        // requests made later.
        disposables.clear();
    }
}
