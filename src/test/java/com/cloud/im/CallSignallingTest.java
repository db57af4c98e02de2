/*
 * Robolectric tests of call signalling between the app's IM connection and a second user's
 * connection on the test server. Each side's frames are collected into a list, and the test waits
 * until given commands appear in it. The first test checks that a media call is charged once per
 * permission period and ends for both sides when the balance runs out. The second checks that a
 * live connect request is relayed and accepted, and then closed after permission is refused.
 */
package com.cloud.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cloud.im.call.CallManager;
import com.cloud.im.codec.FrameParser;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.listener.IMMediaCallAdapter;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.socket.netty.ImConnection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class CallSignallingTest extends ImTestSupport {

    /**
     * Listener callbacks append to these lists while the test thread iterates them, and a
     * copy-on-write list allows that without a ConcurrentModificationException.
     */
    private final List<PbFrame.Frame> app = new CopyOnWriteArrayList<>();
    private final List<PbFrame.Frame> bob = new CopyOnWriteArrayList<>();

    private long me;
    private long bobId;

    @Before
    public void twoUsers() {
        me = newUser();
        bobId = newUser();
    }

    private static boolean has(List<PbFrame.Frame> frames, int cmd) {
        for (PbFrame.Frame f : frames) {
            if (f.getCmd() == cmd) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the newest frame with the command, or null if there is none. A repeated command is
     * therefore read at its latest state, as the end check does.
     */
    private static PbFrame.Frame last(List<PbFrame.Frame> frames, int cmd) {
        PbFrame.Frame found = null;
        for (PbFrame.Frame f : frames) {
            if (f.getCmd() == cmd) {
                found = f;
            }
        }
        return found;
    }

    @Test
    public void mediaCallIsPaidEachMinuteAndEndsForBothSidesWhenRefused() {
        connectApp(me);
        List<String> events = new CopyOnWriteArrayList<>();
        IMManager.getInstance().addMediaCallListener(new IMMediaCallAdapter() {
            @Override
            public void onConnected(IMMediaCallConnectInfo info) {
                events.add("connected");
            }

            @Override
            public void onPermission(IMMediaCallPermissionInfo info) {
                events.add(info.error + " " + info.leftTime);
            }
        });
        ImConnection bobConn = connectOther(bobId);
        bobConn.getMessageDispatcher().getMediaCallListeners().add(bob::add);
        // The balance covers exactly two periods, so the first two are paid and the third is
        // refused.
        server.setBalance(me, 2L * state.callPrice);

        CallManager.getInstance().startMediaCall(bobId, "room-7", IMMediaCallType.VIDEO, "feed");
        // The test parses this command as the media call invite.
        await("invite at bob", () -> has(bob, 1296));
        PbMediaCall.S2CMediaCallInvite invite = FrameParser.parseMediaCallInvite(last(bob, 1296));
        assertEquals("room-7", invite.getCallId());
        assertEquals(me, invite.getFromUin());
        assertEquals("feed", invite.getSource());

        bobConn.send(MessageBuilder.buildMediaCallAck("ack-1", bobId, me, "room-7", true), "ack-1");
        // Each permission event is recorded as its error plus its left time. After the first
        // period is charged, the balance is 2 × price − price = price.
        await("connected, first minute paid", () -> events.contains("MEDIA_CALL_START 60000"));
        // The connect callback must come before the first permission event.
        assertEquals("connected", events.get(0));
        assertEquals(state.callPrice, server.getBalance(me));

        // Advancing the main looper by one period triggers the next charge. That charge empties
        // the balance and reports 0 left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CallManager.PERMISSION_PERIOD));
        await("second minute paid", () -> events.contains("MEDIA_CALL_START 0"));
        assertTrue(CallManager.getInstance().isInMediaCall());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CallManager.PERMISSION_PERIOD));
        // With no balance left, the third period is refused and the call ends on the app side.
        await("third minute refused", () -> events.contains("INSUFFICIENT_BALANCE 0"));
        assertFalse(CallManager.getInstance().isInMediaCall());
        // The invite command is used again, and bob's newest frame of it now carries the END
        // message type.
        await("bob told the call ended", () -> FrameParser.parseMediaCallInvite(last(bob, 1296)).getMsgType()
                == IMMediaCallMsgType.END.value());
    }

    @Test
    public void liveConnectIsRelayedAcceptedAndClosedWhenPermissionIsRefused() {
        connectApp(me);
        IMManager.getInstance().addLiveVideoListener(app::add);
        ImConnection bobConn = connectOther(bobId);
        bobConn.getMessageDispatcher().getLiveVideoListeners().add(bob::add);

        // The last argument comes back as the stream id in bob's notify.
        CallManager.getInstance().startLiveCall(bobId, "room-5", 5);
        await("connect notify at the anchor", () -> has(bob, 2306) && has(app, 2305));
        PbLiveConnect.S2CLiveConnectNotify notify = FrameParser.parseLiveConnectNotify(last(bob, 2306));
        assertEquals(me, notify.getPeerUin());
        assertEquals(5, notify.getStreamId());

        bobConn.send(MessageBuilder.buildLiveConnectAck("ack-2", bobId, me, "room-5", 5), "ack-2");
        await("accepted", () -> has(app, 2326) && has(bob, 2308));

        // Unlike the media call test, this test sets no balance, and the refusal and the close
        // confirmation reach the app without the clock being advanced.
        await("permission refused, close confirmed", () -> has(app, 2310) && has(app, 2312));
        assertFalse(CallManager.getInstance().isInLiveCall());
        await("close notified to bob", () -> has(bob, 2313));
    }
}
