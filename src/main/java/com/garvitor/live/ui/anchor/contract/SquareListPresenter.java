/*
 * Presenter contract that asks for one page of square users, filtered by a type and a nation code.
 */
package com.garvitor.live.ui.anchor.contract;

import com.garvitor.live.base.BasePresenter;

public interface SquareListPresenter extends BasePresenter<SquareListView> {

    /**
     * 获取广场联系人列表
     */
    void requestSquare(int page, int pageSize, int type, String nationCode, boolean isFirstLoad);

}
