/*
 * View side of the lucky panel: LuckyPanelPresenter hands it the info or reward response, or tells
 * it to show the empty, error or loading-finished state.
 */
package com.garvitor.live.ui.adsgetcoin.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.LuckyPanelInfo;
import com.garvitor.live.api.model.LuckyPanelReward;
import com.garvitor.live.base.MvpView;

public interface LuckyPanelView extends MvpView {
    void showEmpty();

    void showError();

    void hideLoading();

    void showPanelReward(ApiResponse<LuckyPanelReward> data);

    void showPanelInfo(ApiResponse<LuckyPanelInfo> data);
}
