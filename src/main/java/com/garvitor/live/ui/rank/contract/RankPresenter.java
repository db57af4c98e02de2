/*
 * Contract for the ranking screen's presenter: four loaders, weekly and daily for hero and charm
 * lists, each taking a page, a size and a refresh flag.
 */
package com.garvitor.live.ui.rank.contract;

import com.garvitor.live.base.BasePresenter;

public interface RankPresenter extends BasePresenter<RankView> {
    void loadWeeklyHeroRank(int page, int size, boolean isRefresh);

    void loadWeeklyCharmRank(int page, int size, boolean isRefresh);

    void loadDailyHeroRank(int page, int size, boolean isRefresh);

    void loadDailyCharmRank(int page, int size, boolean isRefresh);
}
