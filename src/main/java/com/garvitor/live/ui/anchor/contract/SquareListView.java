/*
 * Callbacks for the square user list, with the same shape as the anchor list view but carrying
 * SquareUser pages: state switches, a full replacement of the data and the appending of a later
 * page.
 */
package com.garvitor.live.ui.anchor.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.MvpView;

import java.util.ArrayList;
import com.garvitor.live.ui.anchor.model.SquareUser;

public interface SquareListView extends MvpView {

    void hideRefresh();

    void showContent();

    void showError();

    void showEmpty();

    /**
     * 刷新数据
     */
    void showData(ApiResponse<ArrayList<SquareUser>> response);

    /**
     * 追加数据
     */
    void appendData(ApiResponse<ArrayList<SquareUser>> response);

}
