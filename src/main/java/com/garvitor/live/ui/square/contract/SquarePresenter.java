package com.garvitor.live.ui.square.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * Each list fragment creates its own SquareModel. Pages start at 1, with 20 rows per request.
 */
public interface SquarePresenter extends BasePresenter<SquareView> {

    /**
     * 获取广场列表
     *
     * @param page 页码
     * @param pageSize 页大小
     * @param distanceType 列表类型
     * @param isRefresh 是否刷新
     */
    void loadSquareList(int page, int pageSize, int distanceType, boolean isRefresh);
}
