/*
 * Fetches the gift tab list for the attached view, using the same request cycle as the ranking
 * presenter. loadGiftTabs releases any earlier request, shows the error state and stops when the
 * network is down, then sends the request with the start, success and error handlers attached. The
 * disposable field is shared by all steps and is passed to RxUtils.dispose once a result or error
 * arrives.
 */
package com.garvitor.live.ui.giftfeed.presenter;

import androidx.annotation.Nullable;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.giftfeed.contract.GiftTabContract;
import com.garvitor.live.ui.giftfeed.contract.GiftTabView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class GiftTabPresenter extends BasePresenter2<GiftTabView> implements GiftTabContract {

    @Nullable
    private Disposable disposable;

    @Override
    public void loadGiftTabs(String target, String gift, int targetGender, final boolean isRefresh) {
        // Releases the previous request's handle before it is replaced, so an earlier request is
        // not left without a reference.
        if (ApiResultChecker.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }
        // Without an attached view the network check is skipped and the request goes out anyway.
        if (ApiResultChecker.isNotNull(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                view.showError();
                return;
            }
        }
        disposable = ServiceFactory.getServerService().giftTabList(
                target,
                gift,
                UUID.randomUUID().toString(),
                System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onTabRequestStart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onTabSuccess(isRefresh, response), this::onTabError);
    }

    private void onTabRequestStart(Disposable disposable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.showLoading();
        }
    }

    /**
     * Tab data is set only when isRefresh is true; with false, a non-null response leaves the
     * view's data as it was, though loading is still hidden. A null response shows the empty
     * state.
     */
    private void onTabSuccess(final boolean isRefresh, ApiResponse response) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            if (ApiResultChecker.isNotNull(response)) {
                if (isRefresh) {
                    view.setTabData(response);
                }
            } else {
                view.showEmpty();
            }
            view.hideLoading();
        }
        RxUtils.dispose(disposable);
    }

    /**
     * The throwable is not inspected; every failure shows the same error state.
     */
    private void onTabError(Throwable e) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.dispose(disposable);
    }

}
