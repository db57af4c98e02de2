package com.garvitor.live.ui.discover.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The full nearby list's presenter.
 */
public interface LocationListContract extends BasePresenter<LocationListView> {

    /** isLoadMore: the page is added to the shown ones (else it replaces them). */
    void getLocationList2(int page, int pageSize, boolean isLoadMore);
}
