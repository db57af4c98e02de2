/*
 * Binds the shared BillingManager to the VIP page through a single process-wide instance and one
 * PurchaseListener. Setting a listener starts the connection, and a settled connection asks the
 * page to reload. Each purchase Play reports goes first to the listener and then to
 * PurchaseHelper. Billing errors other than a user cancel are posted on EventBus as an ErrorEvent.
 */
package com.garvitor.live.ui.subscription;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.garvitor.live.ui.pay.BillingManager;
import com.garvitor.live.ui.pay.PurchaseHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Google Play Billing for VIP (subscriptions): the gem shop's BillingManager with the VIP page as
 * its listener. A subscription Play reports goes to the server (PurchaseHelper), which decides.
 */
public class BillingClientHelper extends BillingManager {

    public interface PurchaseListener {
        void reload();

        void onPurchase(Purchase purchase);
    }

    private static BillingClientHelper instance;
    private PurchaseListener purchaseListener;

    private BillingClientHelper(Context context) {
        super(context);
    }

    /**
     * The method is synchronized so that concurrent first calls create only one instance. The
     * context given on the first call is the one the instance keeps.
     */
    public static synchronized BillingClientHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BillingClientHelper(context);
        }
        return instance;
    }

    /**
     * Every call to this method also calls connect, so setting a new listener starts a connection
     * again.
     */
    public void setPurchaseListener(PurchaseListener listener) {
        purchaseListener = listener;
        connect();
    }

    @Override
    protected void onConnectionSettled() {
        if (purchaseListener != null) {
            purchaseListener.reload();
        }
    }

    public void launchBillingFlow(Activity activity, SkuDetails skuDetails, String accountId) {
        launchPurchaseFlow(activity, skuDetails, accountId);
    }

    @Override
    protected void onPurchase(Purchase purchase) {
        // The page hears of the purchase before PurchaseHelper handles it, and PurchaseHelper runs
        // even when no listener is set.
        if (purchaseListener != null) {
            purchaseListener.onPurchase(purchase);
        }
        PurchaseHelper.handlePurchase(purchase);
    }

    @Override
    protected void onBillingError(String message, int errorCode) {
        // A purchase the user cancels posts nothing, so no error is shown for it.
        if (errorCode != BillingClient.BillingResponseCode.USER_CANCELED) {
            EventBus.getDefault().post(new ErrorEvent(true, message));
        }
    }
}
