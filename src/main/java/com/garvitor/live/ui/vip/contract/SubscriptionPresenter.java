package com.garvitor.live.ui.vip.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The VIP screen's requests: its pay channels (reportEntry with the shop type, 2 for VIP), a plan
 * bought with gems, and the web order of a plan.
 */
public interface SubscriptionPresenter extends BasePresenter<SubscriptionView> {
    void reportEntry(int type);

    void reportGemPurchase(int productId);

    void reportPaypal(String platformProductId, int productId, String source, int keepVip, int browserType);
}
