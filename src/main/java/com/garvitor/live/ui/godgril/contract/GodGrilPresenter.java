/*
 * Contract for loading a page of the live feed into a GodGrilView, where isRefresh chooses between
 * replacing and appending the list.
 */
package com.garvitor.live.ui.godgril.contract;

import com.garvitor.live.base.BasePresenter;

public interface GodGrilPresenter extends BasePresenter<GodGrilView> {

    void loadFeed(int page,String queryIds,boolean isRefresh);
}
