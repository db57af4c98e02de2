package com.garvitor.live.ui.discover.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.NearbyUser;
import com.garvitor.live.base.MvpView;

import java.util.ArrayList;

/**
 * The full nearby list as its presenter drives it.
 */
public interface LocationListView extends MvpView {

    void onDataLoaded(ApiResponse<ArrayList<NearbyUser>> response);

    void onMoreDataLoaded(ApiResponse<ArrayList<NearbyUser>> response);

    void showEmptyState();

    void showErrorState();

    /** Ends every request, after its data or before its error. */
    void onRequestComplete();
}
