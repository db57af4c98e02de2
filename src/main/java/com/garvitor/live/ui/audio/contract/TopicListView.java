package com.garvitor.live.ui.audio.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.RoomListResponse;
import com.garvitor.live.base.MvpView;

/**
 * The room grid of a topic (AudioRoomFragment): the pages that arrive and the states around them.
 */
public interface TopicListView extends MvpView {

    /** A request starts. */
    void showEmptyState();

    void onRefreshSuccess(ApiResponse<RoomListResponse> response);

    void onLoadMoreSuccess(ApiResponse<RoomListResponse> response);

    /** A request ended, whatever its outcome. */
    void onLoadFinished();

    void showRefreshError();

    void showLoadMoreError();
}
