package com.garvitor.live.ui.giftfeed.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.MvpView;
import com.garvitor.live.ui.rank.bean.RankPage;

/**
 * One gift wall tab as its presenter drives it.
 */
public interface GiftRankView extends MvpView {

    void showLoading();

    void setRankData(ApiResponse<RankPage> response);

    void addRankData(ApiResponse<RankPage> response);

    void showEmpty();

    void showError();

    void hideLoading();
}
