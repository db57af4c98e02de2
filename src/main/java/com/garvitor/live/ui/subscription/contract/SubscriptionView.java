package com.garvitor.live.ui.subscription.contract;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.DiamondItem;
import com.garvitor.live.base.MvpView;

import java.util.ArrayList;

/**
 * Callbacks a subscription presenter drives: loading and error states around a request, then
 * either the product response or an empty result.
 */
public interface SubscriptionView extends MvpView {

    void showLoading();

    void hideLoading();

    void showError();

    void showEmpty();

    void showProducts(ApiResponse<ArrayList<DiamondItem>> response);

}
