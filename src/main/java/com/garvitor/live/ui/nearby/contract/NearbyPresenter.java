package com.garvitor.live.ui.nearby.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The nearby tab's presenter: the users near this one, a page at a time.
 */
public interface NearbyPresenter extends BasePresenter<NearbyView> {

    void loadNearbyUsers(int page, int pageSize, boolean isRefresh);
}
