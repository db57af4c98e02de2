/*
 * Robolectric tests of the gem shop against the in-process backend replacement. Each test signs in
 * a fresh account through PayTestSupport, opens PayActivity, and runs the main looper until the
 * server's pay channels have filled the ViewPager. It then checks tab titles, product rows, the
 * orders the server recorded, or the exit dialog. Tests that swap server.state.payChannels put the
 * saved list back in a finally block, so later tests see the default channels again.
 */
package com.garvitor.live.ui.pay;

import static com.cloud.im.ImTestSupport.ended;
import static com.garvitor.live.ui.pay.PayTestSupport.await;
import static com.garvitor.live.ui.pay.PayTestSupport.idle;
import static com.garvitor.live.ui.pay.PayTestSupport.layOut;
import static com.garvitor.live.ui.pay.PayTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.base.common.web.WebViewActivity;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.dialog.BuyExitDialog;
import com.garvitor.live.ui.order.OrderRecordsActivity;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GemShopTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new event bus and a fresh connection to the server before every test; signIn inside
        // each test relies on both.
        com.cloud.im.ImTestSupport.newEventBus();
        server = BackendServer.shared().connectApp();
    }

    /**
     * Returns only once the pager has an adapter, which happens after the channel list has come
     * back from the server; await fails the test after 1000 rounds of idling and 10 ms sleeps.
     */
    private PayActivity openShop() throws InterruptedException {
        PayActivity shop = (PayActivity) Robolectric.buildActivity(PayActivity.class,
                PayActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        await(() -> ((ViewPager) shop.findViewById(R.id.view_pager)).getAdapter() != null);
        return shop;
    }

    /**
     * Selects the page, takes that page's fragment from the adapter, and waits until its list has
     * rows. It then lays the list out on a tall canvas, so getChildAt(i) is the bound i-th row and
     * not missing because it lies off screen.
     */
    private static RecyclerView products(PayActivity shop, int page) throws InterruptedException {
        ViewPager pager = shop.findViewById(R.id.view_pager);
        pager.setCurrentItem(page);
        idle();
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        layOut(list);
        return list;
    }

    @Test
    public void showsTheServersChannelsAndTheirProducts() throws Exception {
        signIn(server, 0, 0);
        PayActivity shop = openShop();
        FlycoTabLayout tabs = shop.findViewById(R.id.tab_layout);
        // Tab titles come from the server's default channels: the Play channel first, with its
        // label, then PayPal.
        assertEquals("Google Play · HOT", tabs.getTitleView(0).getText().toString());
        assertEquals("PayPal", tabs.getTitleView(1).getText().toString());

        RecyclerView google = products(shop, 0);
        // The Play page has two products: row 0 is priced $0.99 and row 1 carries a +50 bonus; on
        // the PayPal page, row 1 is $4.99.
        assertEquals(2, google.getAdapter().getItemCount());
        assertEquals("$0.99", ((TextView) google.getChildAt(0).findViewById(R.id.price_text)).getText().toString());
        assertEquals("+50", ((TextView) google.getChildAt(1).findViewById(R.id.bonus_text)).getText().toString());
        RecyclerView web = products(shop, 1);
        assertEquals("$4.99", ((TextView) web.getChildAt(1).findViewById(R.id.price_text)).getText().toString());
    }

    @Test
    public void showsNoTabsWhenTheServerHasNoChannel() throws Exception {
        // put returns the list it replaces, so the original channels are kept for the finally
        // block.
        List<Map<String, Object>> channels = server.state.payChannels.put(1, new ArrayList<>());
        try {
            signIn(server, 0, 0);
            PayActivity empty = (PayActivity) Robolectric.buildActivity(PayActivity.class).setup().get();
            // There is nothing to await here, since the adapter is expected to stay null, so a
            // fixed wait gives the server time to answer before the check.
            Thread.sleep(300);
            idle();
            assertNull(((ViewPager) empty.findViewById(R.id.view_pager)).getAdapter());
        } finally {
            server.state.payChannels.put(1, channels);
        }
    }

    @Test
    public void openedForAChannelTheShopShowsThatChannelsTabAmongTheShownOnes() throws Exception {
        List<Map<String, Object>> channels = server.state.payChannels.get(1);
        List<Map<String, Object>> reordered = new ArrayList<>();
        // A third channel (type 10, named Gems) goes first, then the two default channels in
        // swapped order, so the position a tab takes is not simply its place in the server's list.
        reordered.add(new java.util.LinkedHashMap<>(Map.of("id", 9, "channelName", "Gems", "channelType", 10, "interfaceType", 0)));
        reordered.add(channels.get(1));
        reordered.add(channels.get(0));
        server.state.payChannels.put(1, reordered);
        try {
            signIn(server, 0, 0);
            // The shop is opened for type 2. Robolectric only records the started intent, so the
            // test takes it and builds the activity from it. Only two pages are expected, the
            // added channel not among them, and page 0, titled PayPal, is the one selected.
            PayActivity.startWithType(RuntimeEnvironment.getApplication(), 2);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PayActivity shop = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
            ViewPager pager = shop.findViewById(R.id.view_pager);
            await(() -> pager.getAdapter() != null);
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals(0, pager.getCurrentItem());
            assertEquals("PayPal", pager.getAdapter().getPageTitle(0).toString());
        } finally {
            server.state.payChannels.put(1, channels);
        }
    }

    @Test
    public void aGooglePurchaseWithoutPlayEndsUnpaid() throws Exception {
        State.Account account = signIn(server, 10, 0);
        PayActivity shop = openShop();
        products(shop, 0).getChildAt(1).performClick();
        idle();
        assertEquals(shop.getString(R.string.str_product_error), ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        idle();
        assertEquals(10, ((Number) account.profile.get("gems")).intValue());
        assertTrue(account.orders.isEmpty());
    }

    @Test
    public void aWebChannelOrderOpensItsPayPageAndIsListedInTheOrderHistoryPagedToItsEnd() throws Exception {
        State.Account account = signIn(server, 0, 0);
        PayActivity shop = openShop();
        // Tapping the second PayPal product makes the server create an order, then start the pay
        // page.
        products(shop, 1).getChildAt(1).performClick();
        // The pay page among the screens started (the splash of the sign-in may open home meanwhile).
        Intent[] started = new Intent[1];
        // Started intents are drained one by one until a WebViewActivity turns up, since another
        // screen may have been started first.
        await(() -> {
            Intent next = shadowOf(shop).getNextStartedActivity();
            if (next != null && WebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        Intent payPage = started[0];
        assertEquals(1, account.orders.size());
        Map<String, Object> order = account.orders.get(0);
        assertEquals(1, order.get("orderStatus"));
        assertEquals("PayPal", order.get("payMethodMsg"));
        // The pay page either carries no data or its intent URI contains the new order's id.
        assertTrue(payPage.getDataString() == null || payPage.toUri(0).contains(String.valueOf(order.get("id"))));

        // Inserting 24 copies with ids 90000 to 90023 ahead of the real order gives 25 orders,
        // more than the first page of 20 that the history loads.
        for (int i = 0; i < 24; i++) {
            Map<String, Object> older = new java.util.LinkedHashMap<>(order);
            older.put("id", 90000 + i);
            account.orders.add(0, older);
        }
        OrderRecordsActivity history = Robolectric.buildActivity(OrderRecordsActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        await(() -> adapter.getData().size() == 20);
        // The real order is expected as the first row of the first page.
        assertEquals(order.get("id"), ((com.garvitor.live.api.model.OrderResponse) adapter.getData().get(0)).getId());
        // Laying out the whole list binds its last row, which lets the list ask for the next page;
        // the wait ends once all 25 are loaded and ended reports the list's end.
        layOut(list);
        await(() -> adapter.getData().size() == 25 && ended(list));
    }

    @Test
    public void leavingTheShopOffersTheKeepBuyingDialogAndItsCancelCloses() throws Exception {
        signIn(server, 0, 0);
        // Starts the app again with a config whose exit-dialog switch is "1".
        com.cloud.im.ImTestSupport.startFromLauncher("{\"properties\":{\"buy_vip_close_windows_switch\":\"1\"}}");
        PayActivity shop = openShop();
        // Closing the shop shows BuyExitDialog instead of finishing the activity; clicking the
        // dialog's title_text view is what finishes it.
        shop.findViewById(R.id.iv_close).performClick();
        idle();
        BuyExitDialog dialog = (BuyExitDialog) shop.getSupportFragmentManager().findFragmentByTag(BuyExitDialog.class.getSimpleName());
        assertNotNull(dialog);
        assertFalse(shop.isFinishing());
        dialog.getView().findViewById(R.id.title_text).performClick();
        assertTrue(shop.isFinishing());
    }
}
