package com.garvitor.live.ui.mine.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.VideoResponse;
import com.garvitor.live.base.MvpView;
import com.garvitor.live.ui.me.bean.UserInfo;

/**
 * The Me tab as its presenter drives it.
 */
public interface MeView extends MvpView {

    void onUserInfo(ApiResponse<UserInfo> response);

    void onVideoResult(ApiResponse<VideoResponse> response);

    /** No usable reply came. */
    void showEmpty();

    void showError();

    /** Each check also reloads what the tab shows beside the user (the announcement state). */
    void onRetry();
}
