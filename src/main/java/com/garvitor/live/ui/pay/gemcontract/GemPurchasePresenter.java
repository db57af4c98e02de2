/*
 * Presenter contract for the gem purchase page: it records page views and passes purchase taps on
 * with product, price and flags.
 */
package com.garvitor.live.ui.pay.gemcontract;

import com.garvitor.live.base.BasePresenter;

public interface GemPurchasePresenter extends BasePresenter<GemPurchaseView> {
    void trackPageView(int fromType);

    void trackPurchase(String productId, int productPrice, String source, int showDialog, int browser_type);
}
