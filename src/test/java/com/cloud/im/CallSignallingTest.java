package com.cloud.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cloud.im.call.CallManager;
import com.cloud.im.codec.FrameParser;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.socket.netty.ImConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class CallSignallingTest extends ImTestSupport {

    private final List<PbFrame.Frame> app = new CopyOnWriteArrayList<>();
    private final List<PbFrame.Frame> bob = new CopyOnWriteArrayList<>();

    private static boolean has(List<PbFrame.Frame> frames, int cmd) {
        for (PbFrame.Frame f : frames) {
            if (f.getCmd() == cmd) {
                return true;
            }
        }
        return false;
    }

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
    public void mediaCallIsRelayedAnsweredAndEndedWhenPermissionIsRefused() {
        ImConnection appConn = connectApp(1);
        IMManager.getInstance().addMediaCallListener(app::add);
        ImConnection bobConn = connectOther(2);
        bobConn.getMessageDispatcher().getMediaCallListeners().add(bob::add);
        server.setCallPrice(10);
        server.setBalance(1, 10);

        String callId = CallManager.getInstance().startMediaCall(2, 1);
        await("invite at bob", () -> has(bob, 1296));
        PbMediaCall.S2CMediaCallInvite invite = FrameParser.parseMediaCallInvite(last(bob, 1296));
        assertEquals(callId, invite.getCallId());
        assertEquals(1L, invite.getFromUin());
        assertTrue(has(app, 1793));

        bobConn.send(MessageBuilder.buildMediaCallAck("ack-1", 2, 1, callId, true), "ack-1");
        await("connected at the caller", () -> has(app, 1794));
        await("bob's answer confirmed", () -> has(bob, 1796) && !bobConn.getTimeoutManager().contains("ack-1"));

        CallManager.getInstance().requestMediaCallPermission();
        await("first period paid", () -> has(app, 1798));
        assertTrue(CallManager.getInstance().isInMediaCall());
        app.clear();
        CallManager.getInstance().requestMediaCallPermission();
        await("second period refused", () -> has(app, 1798));
        assertEquals(8, FrameParser.parseMediaCallPermissionRsp(last(app, 1798)).getRspHead().getCode());
        assertFalse(CallManager.getInstance().isInMediaCall());
    }

    @Test
    public void liveConnectIsRelayedAcceptedAndClosedWhenPermissionIsRefused() {
        connectApp(1);
        IMManager.getInstance().addLiveVideoListener(app::add);
        ImConnection bobConn = connectOther(2);
        bobConn.getMessageDispatcher().getLiveVideoListeners().add(bob::add);

        CallManager.getInstance().startLiveCall(2, "room-5", 5);
        await("invite at bob", () -> has(bob, 2320) && has(app, 2305));
        PbLiveConnect.S2CLiveConnectInviteNotify invite = FrameParser.parseLiveConnectInviteNotify(last(bob, 2320));
        assertEquals("room-5", invite.getRoomId());

        bobConn.send(MessageBuilder.buildLiveConnectAck("ack-2", 2, 1, "room-5", 5), "ack-2");
        await("accepted and connected", () -> has(app, 2326) && has(app, 2306) && has(bob, 2308) && has(bob, 2306));

        CallManager.getInstance().requestLiveCallPermission();
        await("permission refused, close confirmed", () -> has(app, 2310) && has(app, 2312));
        assertFalse(CallManager.getInstance().isInLiveCall());
        await("close notified to bob", () -> has(bob, 2313));
    }
}
