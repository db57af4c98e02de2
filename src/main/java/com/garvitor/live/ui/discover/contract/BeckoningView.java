package com.garvitor.live.ui.discover.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.BeckoningData;
import com.garvitor.live.base.MvpView;

/**
 * The heartbeat page as its presenter drives it.
 */
public interface BeckoningView extends MvpView {

    void showLoadingState();

    void onDataUpdated(ApiResponse<BeckoningData> response);

    void showEmptyState();

    void showErrorState();

    /** Ends every request, after its data or before its error. */
    void onRequestComplete();
}
