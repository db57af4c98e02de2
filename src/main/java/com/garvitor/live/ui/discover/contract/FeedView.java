package com.garvitor.live.ui.discover.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.FeedResponse;
import com.garvitor.live.base.MvpView;

/**
 * The hot feed as its presenter drives it.
 */
public interface FeedView extends MvpView {

    void showLoadingState();

    void onDataLoaded(ApiResponse<FeedResponse> response);

    void onMoreDataLoaded(ApiResponse<FeedResponse> response);

    /** The result of a like or unlike. */
    void onDataUpdated(ApiResponse<String> response);

    void showEmptyState();

    void showErrorState();

    /** Ends every request, after its data or before its error. */
    void onRequestComplete();
}
