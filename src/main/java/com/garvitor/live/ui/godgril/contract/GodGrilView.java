/*
 * Callbacks a feed presenter drives: loading state, a refreshed or appended item list, an empty
 * result and an error.
 */
package com.garvitor.live.ui.godgril.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.feed.GodGrilItem;
import com.garvitor.live.base.MvpView;

import java.util.ArrayList;

public interface GodGrilView extends MvpView {

    /**
     * Receives the first page, which should replace what is shown. showMoreList receives later
     * pages to append.
     */
    void showRefreshedList(ApiResponse<ArrayList<GodGrilItem>> list);

    void showMoreList(ApiResponse<ArrayList<GodGrilItem>> list);

    void showLoading();

    void showError();
    void hideLoading();
    void showEmpty();
}
