package com.garvitor.live.ui.subscription.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * Presenter contract whose loadProducts fetches subscription products for a given fromType.
 */
public interface SubscriptionPresenter extends BasePresenter<SubscriptionView> {
    void loadProducts(int fromType);
}
