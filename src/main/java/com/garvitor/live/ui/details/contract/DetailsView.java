package com.garvitor.live.ui.details.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.base.MvpView;

/**
 * The profile as its presenter drives it.
 */
public interface DetailsView extends MvpView {

    void onDetailsResult(ApiResponse<UserDetail> response);

    /** The result of a like or unlike. */
    void onConcernsResult(ApiResponse<String> response);

    /** No reply came. */
    void showFailure();

    void showNetworkError();

    void hideLoading();
}
