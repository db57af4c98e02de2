/*
 * Loads the beckoning data for a BeckoningView. getData checks connectivity, calls beckoningStart
 * with a fresh random UUID and the current time, and sends the result to private handlers that set
 * the view's loading, data, empty or error state. The single disposable field holds the request in
 * flight: a new getData call disposes it first, and the success and error handlers dispose it when
 * they finish.
 */
package com.garvitor.live.ui.discover;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.discover.contract.BeckoningPresenterBase;
import com.garvitor.live.ui.discover.contract.BeckoningView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class BeckoningPresenter extends BasePresenter2<BeckoningView> implements BeckoningPresenterBase {
    /**
     * Handle for the latest beckoningStart request, replaced on each getData call.
     */
    private Disposable disposable;

    private void onBeckoningSubscribe(Disposable disposable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.showLoadingState();
        }
    }

    private void onBeckoningSuccess(ApiResponse apiResponse) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            if (ApiResultChecker.isNotNull(apiResponse)) {
                view.onDataUpdated(apiResponse);
            } else {
                // A null response shows the empty state, and onRequestComplete runs in both
                // branches.
                view.showEmptyState();
            }
            view.onRequestComplete();
        }
        RxUtils.dispose(disposable);
    }

    private void onBeckoningError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.onRequestComplete();
            view.showErrorState();
        }
        RxUtils.dispose(disposable);
    }

    @Override
    public void getData() {
        // Disposes the earlier request before starting another, so at most one beckoning request
        // is held at a time.
        if (ApiResultChecker.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }
        // When offline, no request is sent, and the view gets the same completion-then-error
        // sequence that onBeckoningError produces.
        if (ApiResultChecker.isNotNull(view) && !NetworkUtils.isNetworkAvailable(getContext())) {
            view.onRequestComplete();
            view.showErrorState();
            return;
        }
        disposable = ServiceFactory.getServerService()
                .beckoningStart(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(v -> onBeckoningSubscribe(v))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onBeckoningSuccess(r), e -> onBeckoningError(e));
    }
}
