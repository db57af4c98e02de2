package com.garvitor.live.ui.giftfeed.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The presenter of one gift wall tab: who sent the user gifts, ranked, a page at a time.
 */
public interface GiftRankContract extends BasePresenter<GiftRankView> {

    void loadGiftRank(String target, String timeType, String type, int targetGender, int pagination,
            String sort, long itemId, boolean isRefresh);
}
