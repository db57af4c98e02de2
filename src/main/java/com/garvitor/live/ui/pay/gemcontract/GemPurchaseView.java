/*
 * View contract that gem purchase pages implement: a loading indicator, purchase outcome
 * callbacks, and delivery of both the product list and the pay channel, each wrapped in an
 * ApiResponse.
 */
package com.garvitor.live.ui.pay.gemcontract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.InBuyResponse;
import com.garvitor.live.api.model.PayChannel;
import com.garvitor.live.base.MvpView;

import java.util.ArrayList;

public interface GemPurchaseView extends MvpView {
    void showLoading();

    void dismissLoading();

    void onPurchaseSuccess();

    void onPurchaseFailed();

    void onProductsLoaded(ApiResponse<ArrayList<InBuyResponse>> response);

    void onPayChannelLoaded(ApiResponse<PayChannel> response);
}
