package com.garvitor.live.ui.auth.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * Signs in with the id a sign-in way gives (Facebook id, Firebase uid or device id).
 */
public interface ILoginPresenter extends BasePresenter<ILoginView> {

    /** loginType: 1 Facebook, 2 Google, 3 device (quick) login. */
    void login(String openId, int loginType);
}
