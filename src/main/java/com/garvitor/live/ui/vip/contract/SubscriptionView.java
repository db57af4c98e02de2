package com.garvitor.live.ui.vip.contract;

import android.content.Context;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.ChannelItem;
import com.garvitor.live.api.model.PayChannel;
import com.garvitor.live.base.MvpView;

/**
 * The VIP screen side of SubscriptionPresenter. onPurchaseResult gets the server's code as it is
 * (200 bought, 1003 not enough gems).
 */
public interface SubscriptionView extends MvpView {
    void onLoadStart();

    void onLoadEnd();

    void onLoadFail();

    void onProductsLoaded(ApiResponse<ChannelItem> data);

    void onPurchaseResult(ApiResponse<String> data);

    void onPayUrlResult(ApiResponse<PayChannel> result);

    void dismissLoading();

    Context getContextForView();
}
