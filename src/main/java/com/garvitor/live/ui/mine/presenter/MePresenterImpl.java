/*
 * start clears earlier requests and then, if a view is attached and the device is offline, shows
 * an error and stops. Otherwise it fires the user-info and video-check requests in parallel on the
 * io thread, with replies handled on the main thread, and asks the view to reload its extra state.
 * Each reply is handled on its own: a bad user-info reply shows empty, a bad video reply is
 * ignored, and any error shows the error view. stop and detachView drop the pending requests.
 */
package com.garvitor.live.ui.mine.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.VideoResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.mine.contract.MePresenter;
import com.garvitor.live.ui.mine.contract.MeView;
import com.garvitor.live.utils.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the user's info and intro video for the Me tab; stop (or a new start) drops the requests
 * still running.
 */
public class MePresenterImpl extends BasePresenter2<MeView> implements MePresenter {

    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    public void start() {
        // clear disposes the pending requests but keeps the composite usable. dispose would make
        // every later add be disposed at once.
        requests.clear();
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isConnected(getContext())) {
            view.showError();
            return;
        }
        // Both requests run at the same time and neither waits for the other; since each one's
        // error calls showError, the error can be shown twice.
        requests.add(ServiceFactory.getServerService()
                .userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfo, this::onError));
        requests.add(ServiceFactory.getServerService()
                .videoCheck(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVideoResult, this::onError));
        // onRetry runs right after the requests are sent, not after their replies arrive.
        if (ApiResultChecker.isValid(view)) {
            view.onRetry();
        }
    }

    private void onUserInfo(ApiResponse<UserInfo> response) {
        if (ApiResultChecker.isValid(view)) {
            if (ApiResultChecker.isValid(response)) {
                view.onUserInfo(response);
            } else {
                // Only the user-info reply falls back to the empty view when it is not valid.
                view.showEmpty();
            }
        }
    }

    private void onVideoResult(ApiResponse<VideoResponse> response) {
        // A video reply that is not valid is dropped without telling the view.
        if (ApiResultChecker.isValid(view) && ApiResultChecker.isValid(response)) {
            view.onVideoResult(response);
        }
    }

    private void onError(Throwable throwable) {
        if (ApiResultChecker.isValid(view)) {
            view.showError();
        }
    }

    @Override
    public void stop() {
        // Clearing here, not disposing, lets a later start add new requests.
        requests.clear();
    }

    @Override
    public void detachView() {
        super.detachView();
        requests.clear();
    }
}
