/*
 * Callbacks that a square list presenter drives on its screen: loading start, a network error,
 * refresh end, an empty result, and a first or following page of users.
 */
package com.garvitor.live.ui.square.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.SquareUser;
import com.garvitor.live.base.MvpView;

import java.util.ArrayList;

public interface SquareView extends MvpView {

    void onLoadingStart();
    void showNetworkError();
    void finishRefresh();
    void showEmpty();
    void showFirstPage(ApiResponse<ArrayList<SquareUser>> response);
    void appendPage(ApiResponse<ArrayList<SquareUser>> response);
}
