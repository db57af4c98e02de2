package com.cloud.im;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.socket.netty.ImConnection;
import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.server.im.ImServer;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.splash.SplashActivity;
import com.google.gson.Gson;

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
 * Starts the IM server replacement on a loopback port and points the app's IM url at it.
 */
public abstract class ImTestSupport {

    protected ImServer server;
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
        server = new ImServer();
        server.start();
        AppSettings.getInstance().setUrlIm(server.url());
    }

    @After
    public void stopAll() {
        IMManager.getInstance().disconnect();
        for (ImConnection c : others) {
            c.disconnect();
        }
        server.stop();
    }

    /** Stores uin's session as sign-in does; the server accepts its token. */
    protected void signIn(long uin) {
        signIn(uin, "tok" + uin);
    }

    private void signIn(long uin, String token) {
        server.register(uin, token);
        AppSettings.getInstance().setToken(token);
        AppSettings.getInstance().setUserInfo(new Gson().fromJson("{\"userId\":" + uin + "}", UserInfo.class));
    }

    /** A new account of the backend replacement, signed in there and connected here with its session. */
    protected State.Account connectAppToBackend() throws IOException {
        State state = BackendServer.shared().connectApp().state;
        String openId = "im-" + UUID.randomUUID();
        State.Account account = state.register(openId);
        signIn(account.userId, state.signIn(openId));
        IMManager.getInstance().refreshConnection();
        await("app connected", IMManager.getInstance().getConnection()::isAuthenticated);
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
    protected ImConnection other(long uin) {
        server.register(uin, "tok" + uin);
        ImConnection c = new ImConnection();
        others.add(c);
        return c;
    }

    protected ImConnection connectOther(long uin) {
        ImConnection c = other(uin);
        c.connect(uin, "tok" + uin, server.url());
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
