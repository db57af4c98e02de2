/*
 * Tests live streaming between the app's user and other users whose IM clients the test drives.
 * The first test covers the anchor path: a stream from the backend, the live screen opened through
 * home, a viewer taken, removed, and the live closed. The second checks that an incoming video
 * call while a viewer is connected leaves that viewer connected, and the third covers a viewer
 * asking to join an anchor's live. Peers act by sending frames built with MessageBuilder, and the
 * test checks the frames they get, picked by command number through last, together with the
 * screen's views, LiveActivity.callConnected and the backend profile flags.
 */
package com.garvitor.live.zego.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cloud.im.codec.FrameParser;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.socket.netty.ImConnection;
import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.zego.CallTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class LiveTest extends CallTestSupport {

    @Test
    public void anAnchorGoesLiveTakesAViewerRemovesThemAndCloses() throws Exception {
        State.Account me = signInAs("userType", 5, "nickname", "Lina");
        State.Account bob = user("nickname", "Bob");
        List<PbFrame.Frame> bobGot = frames();
        ImConnection bobClient = online(bob, bobGot);
        HomeActivity home = home().get();

        // As the plaza starts a live: the server's stream, then the live screen.
        long streamId = ServiceFactory.getServerService().requestLiveStart(UUID.randomUUID().toString(),
                System.currentTimeMillis()).blockingFirst().getData().getStreamId();
        LiveActivity.startLiveCall(home, null, true, streamId);
        // startLiveCall starts the screen from home; next takes that intent and builds the
        // activity from it.
        LiveActivity live = next(home, LiveActivity.class).get();
        View controls = live.findViewById(R.id.live_layout);
        assertEquals(View.VISIBLE, controls.getVisibility());

        // Bob asks to join, passing the stream id both as a string and cast to int; the cast keeps
        // only the low 32 bits of a larger id.
        bobClient.send(MessageBuilder.buildLiveConnect("join", bob.userId, me.userId, String.valueOf(streamId),
                (int) streamId), "join");
        // No tap happens here: the frame with command 2326 that Bob's client waits for is parsed
        // as an accept notify from the anchor, and the kick-out button appears.
        await("Bob taken", () -> last(bobGot, 2326) != null);
        PbLiveConnect.S2CLiveConnectAcceptNotify accepted = FrameParser.parseLiveConnectAcceptNotify(last(bobGot, 2326));
        assertEquals(me.userId, accepted.getFromUin());
        assertEquals(View.VISIBLE, controls.findViewById(R.id.kick_out_button).getVisibility());

        controls.findViewById(R.id.kick_out_button).performClick();
        // Removing Bob sends him a frame with command 2313 and hides the button; the backend's
        // live flag stays true because the live itself goes on.
        await("Bob removed", () -> last(bobGot, 2313) != null);
        assertEquals(View.INVISIBLE, controls.findViewById(R.id.kick_out_button).getVisibility());
        assertEquals(true, me.profile.get("live"));

        controls.findViewById(R.id.close_button).performClick();
        // The close button shows a confirm dialog whose showing is posted, so the looper runs once
        // before fragment 0, taken to be that dialog, is read and its OK tapped.
        pass(0);
        live.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_ok).performClick();
        await("the live closed", live::isFinishing);
        // Closing the live clears the live flag on the backend profile.
        assertEquals(false, me.profile.get("live"));
    }

    @Test
    public void aCallComingInWhileAViewerIsTakenLeavesTheViewerConnected() throws Exception {
        State.Account me = signInAs("userType", 5, "nickname", "Lina");
        State.Account bob = user("nickname", "Bob");
        State.Account cat = user("nickname", "Cat");
        List<PbFrame.Frame> bobGot = frames();
        ImConnection bobClient = online(bob, bobGot);
        ImConnection catClient = online(cat, frames());
        HomeActivity home = home().get();
        long streamId = ServiceFactory.getServerService().requestLiveStart(UUID.randomUUID().toString(),
                System.currentTimeMillis()).blockingFirst().getData().getStreamId();
        LiveActivity.startLiveCall(home, null, true, streamId);
        LiveActivity live = next(home, LiveActivity.class).get();
        bobClient.send(MessageBuilder.buildLiveConnect("join", bob.userId, me.userId, String.valueOf(streamId),
                (int) streamId), "join");
        await("Bob taken", () -> last(bobGot, 2326) != null);

        // Cat's video call opens a second call screen, which closes at once: the app is busy.
        catClient.send(MessageBuilder.buildMediaCall("call", cat.userId, me.userId, "room-7",
                IMMediaCallType.VIDEO.value(), "feed"), "call");
        await("Cat's call comes in", () -> shadowOf(home).peekNextStartedActivity() != null);
        ActivityController<LiveActivity> busy = next(home, LiveActivity.class);
        assertTrue(busy.get().isFinishing());
        // The busy screen is driven through to destroy, then a second of looper time passes, so
        // any teardown it does has run before the checks.
        busy.pause().stop().destroy();
        pass(1000);
        // No removal frame reached Bob and the static callConnected is still set, so ending the
        // second screen left the first one's viewer connected.
        assertEquals(null, last(bobGot, 2313));
        assertTrue(LiveActivity.callConnected);
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_layout).findViewById(R.id.kick_out_button).getVisibility());
    }

    @Test
    public void aViewerAsksToJoinALiveAndIsTaken() throws Exception {
        State.Account me = signInAs("userType", 1, "payMode", 1, "gems", 500);
        // Lina is set as live with a stream id on the backend profile.
        State.Account lina = user("nickname", "Lina", "userType", 5, "live", true, "streamId", 700_123L);
        List<PbFrame.Frame> linaGot = frames();
        ImConnection linaClient = online(lina, linaGot);
        HomeActivity home = home().get();

        // The live feed's join button.
        EventBus.getDefault().post(new CallEvent(lina.userId, 2, chatUser(lina), 10004));
        LiveActivity live = next(home, LiveActivity.class).get();
        // The frame with command 2306 at Lina is parsed as a connect notify naming the app's user
        // as the peer and 700123 as the stream.
        await("Lina asked", () -> last(linaGot, 2306) != null);
        PbLiveConnect.S2CLiveConnectNotify asked = FrameParser.parseLiveConnectNotify(last(linaGot, 2306));
        assertEquals(me.userId, asked.getPeerUin());
        assertEquals(700_123, asked.getStreamId());

        // Lina takes the viewer with the room and stream ids from that notify; the screen shows
        // its live controls once the connection is made.
        linaClient.send(MessageBuilder.buildLiveConnectAck("take", lina.userId, me.userId, asked.getRoomId(),
                asked.getStreamId()), "take");
        await("joined", () -> live.findViewById(R.id.live_layout).getVisibility() == View.VISIBLE);
        assertTrue(LiveActivity.callConnected);
    }
}
