/*
 * Loads the lucky panel's info and its reward as two independent requests and reports each to the
 * attached LuckyPanelView. Each request has its own Disposable, so starting one cancels only an
 * earlier request of the same kind. Both run on the io scheduler and are handled on the main
 * thread, where they show the data or the empty state, end loading and dispose their subscription.
 * Being offline, or a failed request, ends loading and shows the error state.
 */
package com.garvitor.live.ui.adsgetcoin.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.adsgetcoin.contract.LuckyPanelInfoView;
import com.garvitor.live.ui.adsgetcoin.contract.LuckyPanelView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LuckyPanelPresenter extends BasePresenter2<LuckyPanelView> implements LuckyPanelInfoView {
    /**
     * Kept apart so that loading the reward never cancels a pending info request, and the reverse.
     */
    private Disposable panelInfoDisposable;
    private Disposable panelRewardDisposable;

    private void handlePanelInfo(ApiResponse response) throws Exception {
        if (ApiResultChecker.isValid(mView)) {
            if (ApiResultChecker.isValid(response)) {
                mView.showPanelInfo(response);
            } else {
                mView.showEmpty();
            }
            // Loading ends after either the data or the empty state is shown; both flows call the
            // same hideLoading.
            mView.hideLoading();
        }
        RxUtils.dispose(panelInfoDisposable);

    }

    private void handlePanelInfoError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isValid(mView)) {
            mView.hideLoading();
            mView.showError();
        }
        RxUtils.dispose(panelInfoDisposable);
    }

    private void handlePanelReward(ApiResponse response) throws Exception {
        if (ApiResultChecker.isValid(mView)) {
            if (ApiResultChecker.isValid(response)) {
                mView.showPanelReward(response);
            } else {
                mView.showEmpty();
            }
            mView.hideLoading();
        }
        RxUtils.dispose(panelRewardDisposable);

    }

    /**
     * Errors end loading first, then show the error state; the throwable itself is not used.
     */
    private void handlePanelRewardError(Throwable throwable) throws Exception {
        if (ApiResultChecker.isValid(mView)) {
            mView.hideLoading();
            mView.showError();
        }
        RxUtils.dispose(panelRewardDisposable);
    }

    @Override
    public void loadPanelInfo() {
        if (ApiResultChecker.isValid(panelInfoDisposable)) {
            RxUtils.dispose(panelInfoDisposable);
        }
        // When offline and a view is attached, the error is shown and no request is made.
        if (ApiResultChecker.isValid(mView) && !NetworkUtils.isConnected(getContext())) {
            mView.hideLoading();
            mView.showError();
            return;
        }
        // Each call sends a fresh random UUID and the current time in milliseconds.
        panelInfoDisposable = ServiceFactory.getServerService()
                .requestNineLuckyPanelInfo(UUID.randomUUID().toString(),System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    handlePanelInfo(response);
                }, throwable -> {
                    handlePanelInfoError(throwable);
                });
    }

    @Override
    public void loadPanelReward() {
        if (ApiResultChecker.isValid(panelRewardDisposable)) {
            RxUtils.dispose(panelRewardDisposable);
        }
        if (ApiResultChecker.isValid(mView) && !NetworkUtils.isConnected(getContext())) {
            mView.hideLoading();
            mView.showError();
            return;
        }
        // The reward response is held for three seconds before the main-thread handler sees it, so
        // the view gets it no sooner than three seconds after the server answers.
        panelRewardDisposable = ServiceFactory.getServerService()
                .requestNineLuckyPanelReward(UUID.randomUUID().toString(),System.currentTimeMillis())
                .delay(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    handlePanelReward(response);
                }, throwable -> {
                    handlePanelRewardError(throwable);
                });
    }
}
