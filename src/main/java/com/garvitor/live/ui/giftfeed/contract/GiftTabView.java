package com.garvitor.live.ui.giftfeed.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.TabInfo;
import com.garvitor.live.base.MvpView;

import java.util.ArrayList;

/**
 * The gift wall as its tab presenter drives it.
 */
public interface GiftTabView extends MvpView {

    void showLoading();

    void setTabData(ApiResponse<ArrayList<TabInfo>> response);

    void showEmpty();

    void showError();

    void hideLoading();
}
