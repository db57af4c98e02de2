package com.cloud.im;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.socket.netty.ImConnection;
import com.garvitor.live.R;
import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.server.im.ImServer;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.pay.BillingManager;
import com.garvitor.live.ui.splash.SplashActivity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The app and other users' IM clients against the IM server replacement that
 * BackendServer.shared().connectApp() starts joined to the backend replacement and points the app
 * at; each user is an account of the backend, signed in there.
 */
public abstract class ImTestSupport {

    protected ImServer server;
    protected State state;
    private final List<ImConnection> others = new ArrayList<>();

    /**
     * A new default event bus: the screens of earlier tests, never destroyed, stay registered on the
     * old one and no longer hear (and act on) this test's events.
     */
    public static void newEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * The signed-in app started again from its launcher while the backend's config holds these
     * values (ConfigInfo's fields as JSON, the switches under "properties"): the start loads it
     * and the ad config (awaited here) and opens home. The backend forgets the values after, for the next tests.
     */
    @SuppressWarnings("unchecked")
    public static void startFromLauncher(String config) throws IOException {
        State state = BackendServer.shared().connectApp().state;
        Map<String, Object> values = new Gson().fromJson(config, Map.class);
        Object properties = values.remove("properties");
        if (properties != null) {
            state.properties.putAll((Map<String, String>) properties);
        }
        state.config.putAll(values);
        ConfigInfo before = AppSettings.getInstance().getConfigInfo();
        Object ads = AppSettings.getInstance().getAdConfig();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await("the server's config", () -> AppSettings.getInstance().getConfigInfo() != before
                && AppSettings.getInstance().getAdConfig() != ads);
        state.config.clear();
        state.properties.clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Before
    public void startServer() throws Exception {
        newEventBus();
        BackendServer backend = BackendServer.shared().connectApp();
        server = backend.im;
        state = backend.state;
    }

    @After
    public void stopAll() {
        IMManager.getInstance().disconnect();
        for (ImConnection c : others) {
            c.disconnect();
        }
    }

    /** A new account of the backend replacement; its user id. */
    protected long newUser() {
        return state.register("im-" + UUID.randomUUID()).userId;
    }

    /** A new session of uin's account, as its sign-in to the backend hands it out. */
    protected String session(long uin) {
        return state.signIn(state.account(uin).openId);
    }

    /** The app signed in on the backend as uin, its user info the account's profile, as sign-in leaves it. */
    protected void signIn(long uin) {
        AppSettings.getInstance().setToken(session(uin));
        AppSettings.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(state.account(uin).profile), UserInfo.class));
    }

    /** A new account of the backend replacement, signed in there and connected here with its session. */
    protected State.Account connectAppToBackend() {
        State.Account account = state.account(newUser());
        connectApp(account.userId);
        return account;
    }

    /** What reaches another user's client. */
    protected static List<ChatMessage> received(ImConnection client) {
        List<ChatMessage> got = new CopyOnWriteArrayList<>();
        client.getMessageDispatcher().getMessageListeners().add(new IMMessageListener() {
            @Override
            public void onMessageStatusChanged(String msgId, ChatStatus status, boolean isSync) {
            }

            @Override
            public void onMessagesReceived(List<ChatMessage> list) {
                got.addAll(list);
            }
        });
        return got;
    }

    /** A second user's client in the same process. */
    protected ImConnection other() {
        ImConnection c = new ImConnection();
        others.add(c);
        return c;
    }

    protected ImConnection connectOther(long uin) {
        ImConnection c = other();
        c.connect(uin, session(uin), server.url());
        await("user " + uin + " connected", c::isAuthenticated);
        return c;
    }

    protected ImConnection connectApp(long uin) {
        signIn(uin);
        IMManager.getInstance().refreshConnection();
        await("app connected", IMManager.getInstance().getConnection()::isAuthenticated);
        return IMManager.getInstance().getConnection();
    }

    protected static ActivityController<Activity> foreground() {
        return Robolectric.buildActivity(Activity.class).setup();
    }

    /** Runs the main looper until cond holds (at most 5 s). */
    protected static void await(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for: " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A purchase of the product that Google Play holds (the backend's record of Play knows it), as Play reports it. */
    public static Purchase playPurchase(State state, String productId) throws JSONException {
        String token = "token-" + UUID.randomUUID();
        state.playPurchases.put(token, productId);
        return new Purchase(new JSONObject().put("orderId", "GPA." + token).put("productId", productId)
                .put("purchaseToken", token).put("purchaseState", 0).toString(), "signature");
    }

    /** Play reports the purchase to the app's billing client, as its purchase sheet would. */
    public static void playReports(BillingManager billing, Purchase purchase) {
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                java.util.Collections.singletonList(purchase));
    }

    /** Whether the list's last row, its load-more row scrolled to, shows that the list has ended. */
    public static boolean ended(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(20);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        View end = last == null ? null : last.itemView.findViewById(R.id.load_more_end);
        return end != null && end.getVisibility() == View.VISIBLE;
    }

    /** Runs the main looper for a while, for things that must not happen. */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
