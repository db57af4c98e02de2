package com.garvitor.live.ui.nearby.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.NearbyUser;
import com.garvitor.live.base.MvpView;

import java.util.ArrayList;

/**
 * The nearby tab as its presenter drives it.
 */
public interface NearbyView extends MvpView {

    void showLoading();

    void onFirstPageLoaded(ApiResponse<ArrayList<NearbyUser>> response);

    void onNextPageLoaded(ApiResponse<ArrayList<NearbyUser>> response);

    /** No usable reply came. */
    void onLoadEmpty();

    /** Ends every request. */
    void finishRefresh();
}
