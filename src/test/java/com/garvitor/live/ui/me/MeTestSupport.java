package com.garvitor.live.ui.me;

import static org.junit.Assert.fail;

import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** What the Me screens' tests share: a signed-in account on the backend, and waiting for replies. */
public final class MeTestSupport {

    /** A new account, signed in as sign-in leaves it (its session token in AppSettings). */
    public static State.Account signIn() throws IOException {
        State state = BackendServer.shared().connectApp().state;
        String openId = "me-" + UUID.randomUUID();
        State.Account account = state.register(openId);
        AppSettings.getInstance().setToken(state.signIn(openId));
        return account;
    }

    /** Runs the main looper until the condition holds (the server answers meanwhile). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private MeTestSupport() {
    }
}
