/*
 * loadActiveUsers disposes the previous request and then either ends loading at once when offline,
 * or fetches the active users on the io thread and handles the reply on the main thread. Each
 * reply or error ends with onLoadingFinished on an attached view; only a valid reply is passed on
 * as data. detachView disposes the pending request.
 */
package com.garvitor.live.ui.message.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.GiftItem;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.message.contract.MessagePresenter;
import com.garvitor.live.ui.message.contract.MessageView;
import com.garvitor.live.utils.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the active users of the messages tab; a new request replaces the one still running.
 */
public class MessagePresenterImpl extends BasePresenter2<MessageView> implements MessagePresenter {

    private Disposable disposable;

    @Override
    public void loadActiveUsers() {
        // The old request is disposed first, so a late reply to it can never reach the view.
        RxUtils.dispose(disposable);
        // The offline shortcut applies only while a view is attached.
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isConnected(getContext())) {
            view.onLoadingFinished();
            return;
        }
        // Each call sends a fresh UUID and the current time along with the request.
        disposable = ServiceFactory.getServerService()
                .activeUsers(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, this::onLoadError);
    }

    /**
     * Example: an invalid reply skips onGiftListLoaded but still calls onLoadingFinished, so the
     * loading state always ends.
     */
    private void onLoaded(ApiResponse<ArrayList<GiftItem>> response) {
        if (ApiResultChecker.isValid(view)) {
            if (ApiResultChecker.isValid(response)) {
                view.onGiftListLoaded(response);
            }
            view.onLoadingFinished();
        }
    }

    /**
     * The error itself is dropped; only the loading state is ended.
     */
    private void onLoadError(Throwable throwable) {
        if (ApiResultChecker.isValid(view)) {
            view.onLoadingFinished();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing after the base detach stops the pending request from calling back into a view
        // that is gone.
        RxUtils.dispose(disposable);
    }
}
