/*
 * Requests a shop's payment channels on the io scheduler and delivers them on the main thread. It
 * keeps one Disposable, so a new request cancels the one in flight. The view hears only of a valid
 * answer: being offline, an error or an invalid answer produce no callback at all. The
 * subscription is disposed once an answer or error has arrived, and again on detach.
 */
package com.garvitor.live.ui.pay.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.ChannelItem;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.pay.gemcontract.ChannelPresenter;
import com.garvitor.live.ui.pay.gemcontract.ChannelView;
import com.garvitor.live.utils.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the payment channels of a shop (1: gems) for the gem shop and the wallet's gem tab.
 */
public class PayPresenter extends BasePresenter2<ChannelView> implements ChannelPresenter {

    private Disposable disposable;

    @Override
    public void loadChannels(int type) {
        // Offline with a valid view: it returns before cancelling, so a request already in flight
        // still completes.
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isConnected(getContext())) {
            return;
        }
        RxUtils.dispose(disposable);
        disposable = ServiceFactory.getServerService()
                .getPayChannels(UUID.randomUUID().toString(), System.currentTimeMillis(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChannels, throwable -> RxUtils.dispose(disposable));
    }

    /**
     * Only a valid view and a valid answer reach the view. The finished subscription is released
     * either way.
     */
    private void onChannels(ApiResponse<ChannelItem> response) {
        if (ApiResultChecker.isValid(view) && ApiResultChecker.isValid(response)) {
            view.onChannelsLoaded(response);
        }
        RxUtils.dispose(disposable);
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.dispose(disposable);
    }
}
