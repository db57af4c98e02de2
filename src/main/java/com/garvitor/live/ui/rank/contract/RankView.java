/*
 * Callbacks a rank presenter drives on its view: loading, empty and error states, the raw page
 * response, and either replacing or appending the list of RankPage entries.
 */
package com.garvitor.live.ui.rank.contract;

import com.garvitor.live.base.MvpView;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.ui.rank.bean.RankPage;
import com.garvitor.live.ui.rank.model.RankItem;

import java.util.List;

public interface RankView extends MvpView {
    void showRankResult(ApiResponse<RankPage> response);

    void setRankList(List<RankItem> result);

    void hideLoading();

    void showEmpty();

    void showError();

    void showLoading();

    void appendRankList(List<RankItem> result);
}
