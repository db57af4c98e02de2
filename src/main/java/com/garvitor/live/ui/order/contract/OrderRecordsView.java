package com.garvitor.live.ui.order.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.OrderResponse;
import com.garvitor.live.api.model.RepayResponse;
import com.garvitor.live.base.MvpView;

import java.util.ArrayList;

/**
 * The order history side of OrderRecordsPresenter: onDataLoaded gets a refreshed first page,
 * onMoreDataLoaded a further one; onRequestComplete ends every request.
 */
public interface OrderRecordsView extends MvpView {
    void onRequestComplete();

    void showEmptyState();

    void showErrorState();

    void showLoadingState();

    void onDataLoaded(ApiResponse<ArrayList<OrderResponse>> response);

    void onMoreDataLoaded(ApiResponse<ArrayList<OrderResponse>> response);

    void onUrlLoaded(ApiResponse<RepayResponse> response);
}
