/*
 * Tests the app's HTTP service against the local backend replacement. A sign-up stores the
 * returned token in AppSettings, later calls run as that user, and error statuses reach the Rx
 * error path. When a later sign-in on the server replaces the client's session, the client posts a
 * single String event on the default EventBus. The test collects that event through its own
 * subscriber method.
 */
package com.garvitor.live.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.register.bean.RegisterResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {
    private BackendServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // connectApp points the app's service at the shared replacement server.
        server = BackendServer.shared().connectApp();
    }

    @Subscribe
    public void onEvent(String event) {
        // Collects every String event posted while this instance is registered.
        events.add(event);
    }

    /**
     * Registers through the real service call, asserts code 200 and stores the token, so later
     * calls in the same test run as the new user.
     */
    private RegisterResponse signUp(String openId, String nickname) {
        ApiResponse<RegisterResponse> reply = ServiceFactory.getServerService().requestRegister(openId, 3, null,
                "Organic", "", "", nickname, "25", "1", null, "GOOGLE",
                UUID.randomUUID().toString(), System.currentTimeMillis()).blockingFirst();
        assertEquals(200, reply.getCode());
        AppSettings.getInstance().setToken(reply.getData().getToken());
        return reply.getData();
    }

    private ApiResponse<UserInfo> userInfo() {
        return ServiceFactory.getServerService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .blockingFirst();
    }

    @Test
    public void encryptedRoundTripSignsUpAndReadsTheSessionUser() {
        String openId = UUID.randomUUID().toString();
        RegisterResponse registered = signUp(openId, "Zoë & Co");
        // The nickname, with a non-ASCII letter and an ampersand, must reach the server's account
        // unchanged.
        assertEquals("Zoë & Co", server.state.accountByOpenId(openId).profile.get("nickname"));
        ApiResponse<UserInfo> reply = userInfo();
        assertEquals(200, reply.getCode());
        assertEquals(registered.getUser().getUserId(), reply.getData().getUserId());
    }

    @Test
    public void errorStatusReachesTheErrorPath() {
        // No sign-up happens in this test, and the server answers with 401, which arrives as an
        // HttpException.
        TestObserver<ApiResponse<UserInfo>> observer = ServiceFactory.getServerService()
                .userInfo(UUID.randomUUID().toString(), System.currentTimeMillis()).test();
        // The wait is capped at ten seconds, so a missing reply fails the test instead of hanging
        // it.
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        observer.assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 401);
    }

    @Test
    public void sessionTakenOverElsewhereRaisesTheOneLineDialogEvent() {
        String openId = UUID.randomUUID().toString();
        signUp(openId, "first device");
        // A second sign-in on the server replaces the session the client holds.
        server.state.signIn(openId);
        // Registered only around the call and removed in finally, so a failed assertion does not
        // leave this instance subscribed on the default bus.
        EventBus.getDefault().register(this);
        try {
            ApiResponse<UserInfo> reply = userInfo();
            assertNull(reply.getData());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one event, so the dialog is raised once for the one rejected call.
        assertEquals(1, events.size());
        assertEquals("EVENT_SHOW_ONE_LINE_DIALOG", events.get(0));
    }
}
