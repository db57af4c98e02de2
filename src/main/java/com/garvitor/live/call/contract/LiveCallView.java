package com.garvitor.live.call.contract;

import com.garvitor.live.api.model.AccountResponse;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.RoomConfig;
import com.garvitor.live.base.MvpView;

/**
 * LiveActivity as its presenter sees it.
 */
public interface LiveCallView extends MvpView {

    void onAccountLoaded(ApiResponse<AccountResponse> response);

    void onRoomConfigLoaded(ApiResponse<RoomConfig> response);

    /** The account could not be had: the call ends. */
    void onNetFailed();

    void onInsufficientBalance();

    /** The anchor's live is closed. */
    void onExitLive();

    void showLoading();

    void hideLoading();
}
