/*
 * Callbacks a presenter uses to drive an anchor list view: stop the refresh spinner, switch
 * between content, error and empty states, and replace the list or append a further page of
 * AnchorInfo from an API response.
 */
package com.garvitor.live.ui.anchor.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.MvpView;

import java.util.ArrayList;
import com.garvitor.live.ui.anchor.model.AnchorInfo;

public interface AnchorListView extends MvpView {

    void hideRefresh();

    void showContent();

    void showError();

    void showEmpty();

    /**
     * 刷新数据
     */
    void showData(ApiResponse<ArrayList<AnchorInfo>> response);

    /**
     * 追加数据
     */
    void appendData(ApiResponse<ArrayList<AnchorInfo>> response);

}
