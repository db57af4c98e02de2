package com.garvitor.live.zego;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.cloud.im.ImTestSupport;
import com.cloud.im.call.CallManager;
import com.cloud.im.model.ImMessage;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.netty.ImConnection;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.base.util.click.FastClickUtils;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.home.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the call and live tests share: the app's user signed in on the backend and the IM server
 * (joined, so the IM server charges the backend's gems), other users' IM clients, home (which
 * opens the call screens), and the screen a step started.
 */
public abstract class CallTestSupport extends ImTestSupport {

    @Before
    public void grantDevices() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Each test's clock starts again while the last counted tap is kept for the process:
        // count one now, so a tap of an earlier test does not swallow this test's hang-up.
        FastClickUtils.checkTooFast(0);
    }

    /** A call or live connect a test left running is ended before the IM client goes. */
    @After
    public void endCalls() {
        CallManager.getInstance().endMediaCall();
        CallManager.getInstance().endLiveCall();
    }

    /** The app's user with these profile keys and values, its user info read as the app reads it. */
    protected State.Account signInAs(Object... profile) throws Exception {
        State.Account me = connectAppToBackend();
        for (int i = 0; i < profile.length; i += 2) {
            me.profile.put((String) profile[i], profile[i + 1]);
        }
        refreshUserInfo();
        return me;
    }

    protected static void refreshUserInfo() {
        AppSettings.getInstance().setUserInfo(ServiceFactory.getServerService()
                .userInfo(UUID.randomUUID().toString(), System.currentTimeMillis()).blockingFirst().getData());
    }

    /** Another user on the backend with these profile keys, online on the IM server. */
    protected State.Account user(Object... profile) {
        State.Account user = state.register("peer-" + UUID.randomUUID());
        for (int i = 0; i < profile.length; i += 2) {
            user.profile.put((String) profile[i], profile[i + 1]);
        }
        return user;
    }

    /** The IM client of user, and the call frames it receives. */
    protected ImConnection online(State.Account user, List<PbFrame.Frame> frames) {
        ImConnection client = connectOther(user.userId);
        client.getMessageDispatcher().getMediaCallListeners().add(frames::add);
        client.getMessageDispatcher().getLiveVideoListeners().add(frames::add);
        return client;
    }

    protected static List<PbFrame.Frame> frames() {
        return new CopyOnWriteArrayList<>();
    }

    protected static PbFrame.Frame last(List<PbFrame.Frame> frames, int cmd) {
        PbFrame.Frame found = null;
        for (PbFrame.Frame f : frames) {
            if (f.getCmd() == cmd) {
                found = f;
            }
        }
        return found;
    }

    protected static ImMessage chatUser(State.Account user) {
        ImMessage chatUser = new ImMessage();
        chatUser.uin = user.userId;
        chatUser.nickname = (String) user.profile.get("nickname");
        return chatUser;
    }

    protected static ActivityController<HomeActivity> home() {
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** The screen from started, opened as Android would open it. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Lets time pass on the main looper (timers, delayed steps). */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
