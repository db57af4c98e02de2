/*
 * View callbacks for a channel screen: a loading indicator, purchase outcome, and delivery of
 * loaded channels as an ApiResponse of ChannelItem.
 */
package com.garvitor.live.ui.pay.gemcontract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.ChannelItem;
import com.garvitor.live.base.MvpView;

public interface ChannelView extends MvpView {
    void showLoading();

    void dismissLoading();

    void onPurchaseSuccess();

    void onPurchaseFailed();

    void onChannelsLoaded(ApiResponse<ChannelItem> response);
}
