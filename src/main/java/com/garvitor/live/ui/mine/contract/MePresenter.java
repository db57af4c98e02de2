package com.garvitor.live.ui.mine.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The Me tab's presenter: the signed-in user's info (and an anchor's intro video) each time the
 * tab checks them.
 */
public interface MePresenter extends BasePresenter<MeView> {

    void start();

    void stop();
}
