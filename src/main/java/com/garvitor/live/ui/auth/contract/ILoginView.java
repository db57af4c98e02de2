package com.garvitor.live.ui.auth.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.MvpView;
import com.garvitor.live.ui.register.bean.RegisterResponse;

/**
 * The sign-in screen as its presenter sees it.
 */
public interface ILoginView extends MvpView {

    void showLoading();

    void hideLoading();

    /** The sign-in request did not get through. */
    void showError();

    /** The server's answer: 200 signed in, 2000 no account yet for this sign-in id. */
    void onLoginResult(ApiResponse<RegisterResponse> response);
}
