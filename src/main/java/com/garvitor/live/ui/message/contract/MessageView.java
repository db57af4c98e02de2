package com.garvitor.live.ui.message.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.GiftItem;
import com.garvitor.live.base.MvpView;

import java.util.ArrayList;

/**
 * The messages tab: what its presenter calls, and the tab's own hooks its code declares here.
 */
public interface MessageView extends MvpView {

    void onGiftListLoaded(ApiResponse<ArrayList<GiftItem>> response);

    /** Ends every active-users request. */
    void onLoadingFinished();

    void refreshActiveUsers();

    void onAdsShown();

    void onAdsDismissed();

    void onAdsHidden();
}
