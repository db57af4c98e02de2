package com.garvitor.live.ui.pay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.garvitor.live.ads.AdManager;
import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.splash.SplashActivity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * What the pay screens' tests share: a signed-in account on the backend replacement with the
 * balances given, the app started from its launcher (the ad SDK with it), and waiting on the main
 * looper while the server answers.
 */
final class PayTestSupport {

    static State.Account signIn(BackendServer server, int gems, int diamonds) {
        String openId = "pay-" + UUID.randomUUID();
        State.Account account = server.state.register(openId);
        account.profile.put("gems", gems);
        account.profile.put("diamonds", diamonds);
        AppSettings.getInstance().setToken(server.state.signIn(openId));
        AppSettings.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(account.profile), UserInfo.class));
        AppSettings.getInstance().setConfigInfo(new ConfigInfo());
        AdManager.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        return account;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lays the list out on a large screen, so every row is bound. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Runs the main looper until the condition holds (the server answers meanwhile). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private PayTestSupport() {
    }
}
