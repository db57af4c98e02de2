/*
 * Presenter contract for LuckyPanelView, loading panel info and reward separately.
 */
package com.garvitor.live.ui.adsgetcoin.contract;

import com.garvitor.live.base.BasePresenter;

public interface LuckyPanelInfoView extends BasePresenter<LuckyPanelView> {
    void loadPanelInfo();

    void loadPanelReward();
}
