/*
 * Fetches a call's info on the io thread and hands the reply to the view on the main thread as one
 * of three outcomes: loaded, refused and then exit, or just exit. Only one request is kept; a new
 * request or detachView disposes the previous one, so its late reply never reaches the view.
 */
package com.garvitor.live.videocall.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.AccountResponse;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.videocall.contract.VideoCallPresenter;
import com.garvitor.live.videocall.contract.VideoCallView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Loads a call's info (api/call/info). A refused reply (onLoadFail) or a failed request ends the
 * call (onExitRequested).
 */
public class VideoCallPresenterImpl extends BasePresenter2<VideoCallView> implements VideoCallPresenter {

    private Disposable request;

    @Override
    public void requestCallInfo(long peerId, int type, String source) {
        if (view != null) {
            view.onLoadStart();
        }
        // Disposing the earlier request first keeps two replies from racing to the view.
        RxUtils.dispose(request);
        // Errors are mapped to onInfo(null), so a failed request takes the exit path without
        // onLoadFail.
        request = ServiceFactory.getServerService()
                .callInfo(peerId, type, source, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInfo, error -> onInfo(null));
    }

    private void onInfo(ApiResponse<AccountResponse> response) {
        if (view == null) {
            return;
        }
        view.onLoadEnd();
        // Success needs code 200 and non-null data; a reply with code 200 but null data still
        // counts as refused and gets onLoadFail followed by onExitRequested.
        if (response != null && response.getCode() == 200 && response.getData() != null) {
            view.onPeerInfoLoaded(response);
            return;
        }
        // A null response comes only from a request error, so onLoadFail is reserved for replies
        // the server actually sent.
        if (response != null) {
            view.onLoadFail();
        }
        view.onExitRequested();
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.dispose(request);
    }
}
