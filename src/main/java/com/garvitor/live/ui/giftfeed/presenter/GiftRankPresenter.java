/*
 * Loads one page of gift ranking data for the attached view and either replaces or extends what it
 * shows. loadGiftRank releases any earlier request, stops with the error state when the network is
 * down, then sends the request and hands its start, success and error steps to the private
 * handlers below. The disposable field holds the latest request's handle and is shared by all of
 * them; both result handlers pass it to RxUtils.dispose when they finish.
 */
package com.garvitor.live.ui.giftfeed.presenter;

import androidx.annotation.Nullable;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.giftfeed.contract.GiftRankContract;
import com.garvitor.live.ui.giftfeed.contract.GiftRankView;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class GiftRankPresenter extends BasePresenter2<GiftRankView> implements GiftRankContract {

    @Nullable
    private Disposable disposable;

    @Override
    public void loadGiftRank(String target, String timeType, String type, int targetGender, int pagination, String sort, long itemId, final boolean isRefresh) {
        // Hands the previous request's handle to RxUtils.dispose before the field is overwritten
        // below, after which that handle could no longer be reached.
        if (ApiResultChecker.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }
        // The network check runs only while a view is attached; with no view the request is still
        // sent.
        if (ApiResultChecker.isNotNull(view)) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                view.hideLoading();
                view.showError();
                return;
            }
        }
        disposable = ServiceFactory.getServerService().giftRankDex(target,
                timeType,
                type,
                targetGender,
                pagination,
                UUID.randomUUID().toString(),
                System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onRankRequestStart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onRankSuccess(isRefresh, response), this::onRankError);
    }

    /**
     * Shows the loading state when the request starts; the handle argument is not used.
     */
    private void onRankRequestStart(Disposable disposable) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.showLoading();
        }
    }

    /**
     * isRefresh true replaces the shown ranking, false appends this page to it. A null response
     * shows the empty state instead, and loading is hidden on every path while a view is attached.
     */
    private void onRankSuccess(boolean isRefresh, ApiResponse response) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            if (ApiResultChecker.isNotNull(response)) {
                if (isRefresh) {
                    view.setRankData(response);
                } else {
                    view.addRankData(response);
                }
            } else {
                view.showEmpty();
            }
            view.hideLoading();
        }
        RxUtils.dispose(disposable);
    }

    private void onRankError(Throwable e) throws Exception {
        if (ApiResultChecker.isNotNull(view)) {
            view.hideLoading();
            view.showError();
        }
        RxUtils.dispose(disposable);
    }

}
