package com.garvitor.live.ui.pay;

import com.android.billingclient.api.Purchase;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.ui.subscription.BillingClientHelper;
import com.garvitor.live.ui.subscription.SubscriptionEvent;
import com.garvitor.live.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands a Google Play purchase to the server. Only the server's answer counts: once it has
 * verified the purchase (and credited the account), Play is told the purchase was delivered
 * (gems consumed, a subscription acknowledged) and the screens reload the user info.
 */
public class PurchaseHelper {

    public static void handlePurchase(Purchase purchase) {
        String productId = purchase.getSkus().isEmpty() ? "" : purchase.getSkus().get(0);
        ServiceFactory.getServerService()
                .verifyGooglePurchase(UUID.randomUUID().toString(), System.currentTimeMillis(), productId,
                        purchase.getPurchaseToken(), purchase.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onVerified(purchase, response),
                        throwable -> LogUtils.d("PurchaseHelper", "verify failed " + throwable));
    }

    private static void onVerified(Purchase purchase, ApiResponse<String> response) {
        if (response.getCode() != 200) {
            LogUtils.d("PurchaseHelper", "not verified: " + response.getCode());
            return;
        }
        if ("vip".equals(response.getData())) {
            BillingClientHelper.getInstance(SocialApplication.getAppContext()).acknowledge(purchase);
            EventBus.getDefault().post(new SubscriptionEvent(true));
            EventBus.getDefault().post("EVENT_SHOW_SUBSCRIPTION");
        } else {
            BillingManager.getInstance(SocialApplication.getAppContext()).consume(purchase);
        }
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }
}
