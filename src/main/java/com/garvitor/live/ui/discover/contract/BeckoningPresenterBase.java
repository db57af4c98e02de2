package com.garvitor.live.ui.discover.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The heartbeat page's presenter: loads the people to match and the spins left today.
 */
public interface BeckoningPresenterBase extends BasePresenter<BeckoningView> {

    void getData();
}
