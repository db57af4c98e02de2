/*
 * Presenter contract that asks for one page of anchors and says whether it is the first load.
 */
package com.garvitor.live.ui.anchor.contract;

import com.garvitor.live.base.BasePresenter;

public interface AnchorListPresenter extends BasePresenter<AnchorListView> {

    /**
     * 获取主播列表
     */
    void requestAnchors(int page, int pageSize, boolean isFirstLoad);

}
