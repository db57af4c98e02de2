/*
 * Exercises the IM connection's lifecycle against the in-process IM server that ImTestSupport
 * starts: the handshake and heartbeats, reconnecting after a handshake timeout, reader idle or a
 * closed channel, and the failure code reported for a session that belongs to another user. Each
 * test records listener callbacks as strings in events and waits with await, which keeps running
 * the main looper, so assertions see only callbacks that have already been delivered. The tests
 * build a resumed activity with foreground() wherever they expect a reconnect, and the reader-idle
 * test shows that no reconnect happens before one exists.
 */
package com.cloud.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cloud.im.socket.core.ConnectListener;
import com.cloud.im.socket.netty.ImConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImConnectionTest extends ImTestSupport {

    /**
     * Callbacks in the order they arrived; JUnit makes a new test instance per test, so each test
     * starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * A failure is recorded as "failed " plus its code, so the refused-session test can compare
     * against the exact string "failed 2".
     */
    private final ConnectListener listener = new ConnectListener() {
        @Override
        public void onConnected() {
            events.add("connected");
        }

        @Override
        public void onConnectFailed(int code, String desc) {
            events.add("failed " + code);
        }
    };

    @Test
    public void signedInUserConnectsInTheForegroundAndHeartbeatsAreAnswered() {
        long me = newUser();
        signIn(me);
        ImConnection connection = IMManager.getInstance().getConnection();
        connection.setConnectListener(listener);
        // A short interval lets at least two heartbeat answers arrive well within await's 5 s
        // limit.
        connection.setHeartbeatInterval(50);
        foreground();
        await("handshake answered", () -> events.contains("connected"));
        assertTrue(server.isOnline(me));
        // the page-1 conversation query was answered (1300)
        await("conversations answered", () -> !connection.getTimeoutManager().contains("kQueryConversationMsgReq"));
        await("first heartbeat answered", () -> connection.getLastHeartbeatTime() > 0);
        // The first answer time is captured so that the next await passes only when a later answer
        // moves the time forward, which shows the heartbeats repeat.
        long first = connection.getLastHeartbeatTime();
        await("periodic heartbeat answered", () -> connection.getLastHeartbeatTime() > first);
    }

    @Test
    public void handshakeTimeoutReconnectsAndARefusedSessionIsReported() {
        // With a negative window the server leaves the handshake unanswered, so the client has to
        // send it again, and events stays empty meanwhile.
        server.setHandshakeWindow(-1);
        long bob = newUser();
        String bobSession = session(bob);
        ImConnection c = other();
        c.setReconnectDelay(20);
        c.setConnectListener(listener);
        c.connect(bob, bobSession, server.url());
        await("handshake sent again", () -> server.handshakeCount(bob) >= 2);
        assertTrue(events.isEmpty());
        // With the window open again, the next retry is answered and onConnected fires.
        server.setHandshakeWindow(60_000);
        await("connected after reconnect", () -> events.contains("connected"));

        // Cleared so that events.get(0) can only be the refused connection's report.
        events.clear();
        // a session the backend handed out, but to another user
        ImConnection refused = other();
        refused.setConnectListener(listener);
        refused.connect(newUser(), bobSession, server.url());
        await("failure reported", () -> !events.isEmpty());
        assertEquals("failed 2", events.get(0));
        assertFalse(refused.isAuthenticated());
    }

    @Test
    public void readerIdleReconnectsOnlyInTheForeground() {
        long me = newUser();
        ImConnection c = other();
        // idleFor(500) covers more than three 150 idle periods, yet the handshake count must stay
        // at 1 while no activity is resumed.
        c.setReaderIdleTime(150);
        c.setReconnectDelay(20);
        c.connect(me, session(me), server.url());
        await("connected", c::isAuthenticated);
        idleFor(500);
        assertEquals("no reconnect in the background", 1, server.handshakeCount(me));
        foreground();
        await("reconnected after idle", () -> server.handshakeCount(me) >= 2);
    }

    @Test
    public void closedChannelReconnectsInTheForeground() {
        // The activity is resumed before connecting, so the kick is followed by a reconnect.
        foreground();
        long me = newUser();
        ImConnection c = connectOther(me);
        c.setReconnectDelay(20);
        server.kick(me);
        // All three must hold: a second handshake, the client authenticated again, and the server
        // counting the user online.
        await("reconnected", () -> server.handshakeCount(me) >= 2 && c.isAuthenticated() && server.isOnline(me));
    }
}
