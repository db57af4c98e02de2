/*
 * Robolectric tests of the wallet, gem-to-diamond exchange, daily bill list and VIP purchase
 * screens against the in-process backend replacement. Each test signs in a fresh account with the
 * balances given, drives a screen, and checks both what the screen shows and the account's
 * profile, orders and records on the server. Play purchases are handed to BillingManager through
 * ImTestSupport, so the balance changes only after the server has checked them. Waiting is done by
 * running the main looper with await, or by a short sleep plus idle where no change is expected.
 */
package com.garvitor.live.ui.pay;

import static com.cloud.im.ImTestSupport.ended;
import static com.garvitor.live.ui.pay.PayTestSupport.await;
import static com.garvitor.live.ui.pay.PayTestSupport.idle;
import static com.garvitor.live.ui.pay.PayTestSupport.layOut;
import static com.garvitor.live.ui.pay.PayTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.cloud.im.ImTestSupport;
import com.garvitor.live.R;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.adsgetcoin.ADGetCoinActivity;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.ui.me.activity.RecordsActivity;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.ui.wallets.WalletsActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WalletAndVipTest {
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // A new event bus and a fresh server connection before every test; signIn depends on both.
        ImTestSupport.newEventBus();
        server = BackendServer.shared().connectApp();
    }

    /**
     * Profile values may be stored as any Number type, so they are read through Number; a missing
     * key throws a NullPointerException here instead of returning 0.
     */
    private static int count(Object value) {
        return ((Number) value).intValue();
    }

    /**
     * Selects the page first so its fragment is created and attached, then takes that fragment
     * from the adapter.
     */
    private static Fragment page(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    @Test
    public void aPlayPurchaseCountsOnceTheServerVerifiedItAndTheWalletShowsTheNewBalance() throws Exception {
        State.Account account = signIn(server, 0, 0);
        // The wallet's gem tab starts at the signed-in balance of 0.
        WalletsActivity wallet = Robolectric.buildActivity(WalletsActivity.class).setup().get();
        Fragment gems = page(wallet.findViewById(R.id.view_pager), 0);
        TextView gemCount = gems.getView().findViewById(R.id.tv_gem_count);
        assertEquals("0", gemCount.getText().toString());

        // Google Play reports a purchase it holds; the app hands it on.
        Purchase purchase = ImTestSupport.playPurchase(server.state, "gems_550");
        ImTestSupport.playReports(BillingManager.getInstance(app), purchase);
        await(() -> "550".equals(gemCount.getText().toString()));
        assertEquals(550, count(account.profile.get("gems")));
        assertEquals(1, count(account.profile.get("rechargeCount")));

        // The same purchase again, and one Play does not know: nothing more.
        ImTestSupport.playReports(BillingManager.getInstance(app), purchase);
        // A purchase whose token the server never issued; the wallet must ignore it.
        Purchase forged = new Purchase(new JSONObject().put("orderId", "GPA.x").put("productId", "gems_550")
                .put("purchaseToken", "forged").put("purchaseState", 0).toString(), "signature");
        ImTestSupport.playReports(BillingManager.getInstance(app), forged);
        // No change is expected, so a fixed wait stands in for await. The balance stays 550 and
        // the server holds the single order from the first report.
        Thread.sleep(300);
        idle();
        assertEquals(550, count(account.profile.get("gems")));
        assertEquals(1, account.orders.size());
    }

    @Test
    public void theWalletExchangesGemsForDiamondsAndRefusesWhatTheBalanceCannotPay() throws Exception {
        // Starts with 600 gems and 10 diamonds; the exchange tab first shows the diamond count and
        // one offer, and pressing btn_exchange makes it two items.
        State.Account account = signIn(server, 600, 10);
        WalletsActivity wallet = Robolectric.buildActivity(WalletsActivity.class).setup().get();
        Fragment exchange = page(wallet.findViewById(R.id.view_pager), 1);
        TextView diamondCount = exchange.getView().findViewById(R.id.tv_diamond_count);
        await(() -> "10".equals(diamondCount.getText().toString()));
        RecyclerView offers = exchange.getView().findViewById(R.id.recycler_view);
        await(() -> offers.getAdapter().getItemCount() == 1);
        exchange.getView().findViewById(R.id.btn_exchange).performClick();
        assertEquals(2, offers.getAdapter().getItemCount());

        // Row 1 is exchanged three times: the first succeeds; the second is refused, since only
        // 100 gems are left; the third fails with no active network.
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                // offline, the third exchange fails and says so
                shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            }
            // Laid out again each round so row 1 is bound before it is clicked.
            layOut(offers);
            offers.getChildAt(1).performClick();
            idle();
            // The confirm dialog is the child fragment added last, so it is taken from the end of
            // the list.
            java.util.List<Fragment> dialogs = exchange.getChildFragmentManager().getFragments();
            BottomConfirmDialog confirm = (BottomConfirmDialog) dialogs.get(dialogs.size() - 1);
            confirm.getView().findViewById(R.id.tv_ok).performClick();
            String expected = wallet.getString(i == 0 ? R.string.exchange_success
                    : i == 1 ? R.string.no_enough_coins_need_buy : R.string.toast_network_error);
            await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
        // The one exchange that went through cost 500 gems for 520 diamonds: 600 − 500 = 100 gems
        // and 10 + 520 = 530 diamonds, on the screen and on the server.
        await(() -> "530".equals(diamondCount.getText().toString()));
        assertEquals(100, count(account.profile.get("gems")));
        assertEquals(530, count(account.profile.get("diamonds")));
    }

    @Test
    public void aDaysWalletBillsListTheOnlyBillAndEndUnderIt() throws Exception {
        State.Account account = signIn(server, 0, 0);
        // A single bill on the day the records screen is opened for.
        account.walletBills.add(Map.of("id", server.state.nextItemId.getAndIncrement(), "date", "2026-12-18",
                "time", 0L, "coins", 5, "desc", "Gift"));
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class,
                new Intent(app, RecordsActivity.class).putExtra("day", "2026-12-18")).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The list must reach its end with that one bill as row 0, showing its description.
        await(() -> ended(list));
        assertEquals("Gift", ((TextView) list.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());
    }

    private SubscriptionActivity openVipOnTheGemTab() throws InterruptedException {
        // Type 10 opens the VIP screen on channel page 1. The test builds the activity from the
        // recorded intent, then waits until that page's plan list holds two plans.
        SubscriptionActivity.startWithType(app, 10);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SubscriptionActivity vip = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        ViewPager channels = vip.findViewById(R.id.channel_pager);
        await(() -> channels.getAdapter() != null);
        assertEquals(1, channels.getCurrentItem());
        RecyclerView plans = ((Fragment) channels.getAdapter().instantiateItem(channels, 1)).getView().findViewById(R.id.rv_products);
        await(() -> plans.getAdapter().getItemCount() == 2);
        return vip;
    }

    @Test
    public void vipBoughtWithGemsIsSetByTheServerAndTooFewGemsLeadToFreeGems() throws Exception {
        // With 1000 gems the purchase goes through: the screen finishes with the success toast,
        // and the server sets vipStatus to 1 and leaves 0 gems.
        State.Account rich = signIn(server, 1000, 0);
        SubscriptionActivity vip = openVipOnTheGemTab();
        vip.findViewById(R.id.buy_button).performClick();
        await(vip::isFinishing);
        assertEquals(vip.getString(R.string.txt_buy_vip_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(rich.profile.get("vipStatus")));
        assertEquals(0, count(rich.profile.get("gems")));

        // A second account with only 100 gems gets a confirm dialog; the server profile keeps no
        // vipStatus and 100 gems.
        State.Account poor = signIn(server, 100, 0);
        SubscriptionActivity again = openVipOnTheGemTab();
        again.findViewById(R.id.buy_button).performClick();
        await(() -> again.getSupportFragmentManager().findFragmentByTag(BottomConfirmDialog.class.getSimpleName()) != null);
        BottomConfirmDialog getGems = (BottomConfirmDialog) again.getSupportFragmentManager()
                .findFragmentByTag(BottomConfirmDialog.class.getSimpleName());
        assertNull(poor.profile.get("vipStatus"));
        assertEquals(100, count(poor.profile.get("gems")));
        // Confirming starts ADGetCoinActivity and finishes the VIP screen.
        getGems.getView().findViewById(R.id.tv_ok).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ADGetCoinActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
