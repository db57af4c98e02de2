/*
 * Sends the sign-in request and disposes of any earlier one, so only the latest answer reaches the
 * screen. The answer or the failure is delivered on the main thread. A screen is called only while
 * ApiResultChecker accepts it.
 */
package com.garvitor.live.ui.auth.presenter;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BasePresenter2;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.ui.auth.contract.ILoginPresenter;
import com.garvitor.live.ui.auth.contract.ILoginView;
import com.garvitor.live.ui.register.bean.RegisterResponse;
import com.garvitor.live.utils.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the sign-in request and hands the server's answer to the screen.
 */
public class LoginPresenter extends BasePresenter2<ILoginView> implements ILoginPresenter {

    private Disposable disposable;

    @Override
    public void login(String openId, int loginType) {
        // When offline with an accepted screen, the screen ends its loading state and shows the
        // error, and no request is made.
        if (ApiResultChecker.isValid(view) && !NetworkUtils.isConnected(getContext())) {
            view.hideLoading();
            view.showError();
            return;
        }
        RxUtils.dispose(disposable);
        // Each request carries a fresh random id and the current time.
        disposable = ServiceFactory.getServerService()
                .login(openId, loginType, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginResult, this::onLoginError);
    }

    private void onLoginResult(ApiResponse<RegisterResponse> response) {
        if (ApiResultChecker.isValid(view)) {
            // The whole answer is passed on. The screen reads its code, for example 200 or 2000.
            view.onLoginResult(response);
        }
    }

    private void onLoginError(Throwable throwable) {
        // A failed request ends the loading state the same way as being offline does.
        if (ApiResultChecker.isValid(view)) {
            view.hideLoading();
            view.showError();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.dispose(disposable);
    }
}
