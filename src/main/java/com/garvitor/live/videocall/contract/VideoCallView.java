package com.garvitor.live.videocall.contract;

import android.content.Context;

import com.garvitor.live.api.model.AccountResponse;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.MvpView;

/**
 * A video or voice call screen as its presenter sees it.
 */
public interface VideoCallView extends MvpView {

    void onPeerInfoLoaded(ApiResponse<AccountResponse> response);

    void onInsufficientBalance();

    /** The call info could not be had: the call ends. */
    void onExitRequested();

    void onLoadStart();

    void onLoadEnd();

    void onLoadFail();

    Context getContextForView();
}
