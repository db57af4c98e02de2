/*
 * Every request is started on the io scheduler, its reply is handled on the main thread, and its
 * subscription is kept in requests so detachView can drop the ones still running. Each handler
 * checks view for null, because a reply can arrive after the view is gone.
 */
package com.garvitor.live.call.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.AccountResponse;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.RoomConfig;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.call.contract.LiveCallPresenter;
import com.garvitor.live.call.contract.LiveCallView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Loads LiveActivity's call account (a video call, the same request as the call screens'), closes
 * the anchor's live and loads the room's resource. A refused or failed account request ends the
 * call (onNetFailed); the live is left whatever the close request answers.
 */
public class LiveCallPresenterImpl extends BasePresenter2<LiveCallView> implements LiveCallPresenter {

    /**
     * Holds every running request; clear disposes them but leaves the container open, so the
     * presenter can take on a view again later.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    public void loadCallAccount(long peerUin, String source) {
        if (view != null) {
            view.showLoading();
        }
        // Each request carries a fresh random UUID and the current time. Any error is turned into
        // onAccount(null), so a failed request ends the same way as a refused reply.
        requests.add(ServiceFactory.getServerService()
                .callInfo(peerUin, 2, source, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAccount, error -> onAccount(null)));
    }

    private void onAccount(ApiResponse<AccountResponse> response) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // A reply counts only with code 200 and data present; for example, code 200 with null data
        // still ends the call through onNetFailed.
        if (response != null && response.getCode() == 200 && response.getData() != null) {
            view.onAccountLoaded(response);
        } else {
            view.onNetFailed();
        }
    }

    @Override
    public void closeLive(long streamId) {
        requests.add(ServiceFactory.getServerService()
                .closeLive(streamId, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onClosed(), error -> onClosed()));
    }

    private void onClosed() {
        if (view != null) {
            view.onExitLive();
        }
    }

    @Override
    public void onLiveConnected() {
        // On error, the stack trace is only printed and the view is never told.
        requests.add(ServiceFactory.getServerService()
                .roomConfig(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRoomConfig, Throwable::printStackTrace));
    }

    private void onRoomConfig(ApiResponse<RoomConfig> response) {
        // Any other code is dropped without telling the view.
        if (view != null && response.getCode() == 200) {
            view.onRoomConfigLoaded(response);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Runs after super clears view, so disposing here stops pending replies from reaching
        // handlers that would find no view anyway.
        requests.clear();
    }
}
