/*
 * Keeps a single BillingClient per process, built from the application context behind the
 * synchronized singleton. After endConnection drops the client, the next connect builds a new one.
 * Only one listener is held: each setBillingListener replaces the previous page's listener and
 * connects again for the new one. querySkuDetails and launchPurchaseFlow call the client directly,
 * so connect must have built it first. consume and acknowledge do nothing unless the client is
 * ready. Play's results arrive in onPurchasesUpdated, which passes each purchased item to the
 * listener and the event bus, and any failure to the listener.
 */
package com.garvitor.live.ui.pay;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.garvitor.live.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play Billing for the gem shop (in-app products). It connects when a shop page registers,
 * tells the page to query its products once the connection is settled (ready or not), launches a
 * purchase, and posts each purchase Play reports as a GooglePurchaseEvent. Nothing here grants
 * anything: the server verifies the purchase (PurchaseHelper) and its user info carries the gems.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Implemented by the shop page: queryProducts is the cue to ask for products, and the other
     * two methods receive purchase results.
     */
    public interface BillingListener {
        void queryProducts();

        void onPurchaseUpdated(Purchase purchase);

        void onBillingError(String message, int errorCode);
    }

    /**
     * Created on the first getInstance call; later calls ignore their context and return the same
     * object.
     */
    private static BillingManager instance;

    public final List<SkuDetails> skuDetailsList = new ArrayList<>();
    protected final Context context;
    private BillingClient billingClient;
    private BillingListener billingListener;

    protected BillingManager(Context context) {
        // Keeps the application context, which outlives any activity passed in, so the singleton
        // does not hold on to a screen.
        this.context = context.getApplicationContext();
    }

    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context);
        }
        return instance;
    }

    public void setBillingListener(BillingListener listener) {
        billingListener = listener;
        connect();
    }

    /** Connects to Play (once); the page is told when the connection is settled. */
    protected void connect() {
        if (billingClient == null) {
            // Built once and reused until endConnection. Pending purchases are enabled, and this
            // object receives every purchase update.
            billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        }
        // Already connected: the listener is asked to query at once instead of waiting for a setup
        // callback.
        if (billingClient.isReady()) {
            onConnectionSettled();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                LogUtils.d("BillingManager", "setup " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                // Runs for any response code, success or not; the page can check isReady before it
                // queries.
                onConnectionSettled();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // No reconnect is attempted here; the next setBillingListener call starts a new
                // connection, because isReady is then false.
                LogUtils.d("BillingManager", "disconnected");
            }
        });
    }

    protected void onConnectionSettled() {
        if (billingListener != null) {
            billingListener.queryProducts();
        }
    }

    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    public void querySkuDetails(String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        // The list of product ids is copied into a new ArrayList before it goes into the params.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(new ArrayList<>(skus)).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, listener);
    }

    /** Opens Play's purchase sheet for the product; accountId, when given, tags the purchase. */
    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails, String accountId) {
        BillingFlowParams.Builder params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
        // Without an account id, the purchase is launched untagged.
        if (accountId != null) {
            params.setObfuscatedAccountId(accountId);
        }
        // The launch result is only logged; the purchase's outcome arrives later through
        // onPurchasesUpdated.
        BillingResult result = billingClient.launchBillingFlow(activity, params.build());
        LogUtils.d("BillingManager", "launch " + result.getResponseCode() + " " + result.getDebugMessage());
    }

    public void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
            // Dropping the client makes isReady false and lets connect build a fresh one.
            billingClient = null;
        }
    }

    /** After the server verified it: a gem purchase is consumed, a subscription acknowledged. */
    public void consume(Purchase purchase) {
        // Skipped without notice when not connected; the consume result is only logged.
        if (isReady()) {
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    (result, token) -> LogUtils.d("BillingManager", "consumed " + result.getResponseCode()));
        }
    }

    public void acknowledge(Purchase purchase) {
        // Does nothing while not connected, and skips purchases already marked acknowledged.
        if (isReady() && !purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    result -> LogUtils.d("BillingManager", "acknowledged " + result.getResponseCode()));
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only an OK result with a list is processed, and within it only PURCHASED items are
        // forwarded, so pending ones are passed over. Any other code, such as a user cancel, goes
        // to the error path, and so does OK with a null list.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    onPurchase(purchase);
                }
            }
        } else {
            onBillingError(billingResult.getDebugMessage(), billingResult.getResponseCode());
        }
    }

    protected void onPurchase(Purchase purchase) {
        if (billingListener != null) {
            billingListener.onPurchaseUpdated(purchase);
        }
        // Posted even when no listener is set, so screens subscribed on the event bus still hear
        // of the purchase.
        EventBus.getDefault().post(new GooglePurchaseEvent(purchase));
    }

    protected void onBillingError(String message, int errorCode) {
        if (billingListener != null) {
            billingListener.onBillingError(message, errorCode);
        }
    }
}
