package com.garvitor.live.ui.giftfeed.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The gift wall's presenter: the tabs of a user's gift wall.
 */
public interface GiftTabContract extends BasePresenter<GiftTabView> {

    void loadGiftTabs(String target, String gift, int targetGender, boolean isRefresh);
}
