package com.garvitor.live.ui.pay;

import com.android.billingclient.api.Purchase;

/**
 * Posted by BillingManager when Google Play reports a gem purchase; the shop screens hand it to
 * PurchaseHelper for the server to verify.
 */
public class GooglePurchaseEvent {
    private final Purchase purchase;

    public GooglePurchaseEvent(Purchase purchase) {
        this.purchase = purchase;
    }

    public Purchase getPurchase() {
        return purchase;
    }
}
