/*
 * Runs the voice call screen end to end. A peer comes online through its own IM connection, and
 * the frames it receives land in a list the test reads. Each test checks those frames, the
 * screen's views and the newest entry of state.calls. ringing() starts the incoming cases and
 * needs a signed-in user and an online caller first, while the low-balance case has the app call
 * out instead. pass() lets time go by, so the timer, the balance countdown and the screen
 * finishing can be seen.
 */
package com.garvitor.live.zego.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.cloud.im.codec.FrameParser;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.socket.netty.ImConnection;
import com.garvitor.live.R;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.zego.CallTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest extends CallTestSupport {

    /** Bob calls the app's user; the voice screen opens from home, ringing. */
    private VoiceCallActivity ringing(State.Account me, State.Account bob, ImConnection bobClient) {
        // Home is brought up before the call is sent, so the activity it starts for the call can
        // be caught from its shadow.
        HomeActivity home = home().get();
        // Setting the age here is what makes the name line below read "Bob", the separator, then
        // "27".
        bob.profile.put("age", 27);
        // The call uses room "room-9" and the voice call type; the taken-call test later ends that
        // same room.
        bobClient.send(MessageBuilder.buildMediaCall("call", bob.userId, me.userId, "room-9",
                IMMediaCallType.VOICE.value(), "feed"), "call");
        await("the call comes in", () -> shadowOf(home).peekNextStartedActivity() != null);
        VoiceCallActivity call = next(home, VoiceCallActivity.class).get();
        assertEquals(View.VISIBLE, call.findViewById(R.id.layout_incoming).getVisibility());
        // a caller the app has not met, shown as the backend gives them
        assertEquals("Bob" + call.getString(R.string.age_separator) + "27", ((TextView) call
                .findViewById(R.id.layout_incoming).findViewById(R.id.tv_name_age)).getText().toString());
        return call;
    }

    @Test
    public void anIncomingCallIsDeclined() throws Exception {
        State.Account me = signInAs("userType", 1, "vipStatus", 1, "gems", 500);
        State.Account bob = user("nickname", "Bob");
        List<PbFrame.Frame> bobGot = frames();
        ImConnection bobClient = online(bob, bobGot);
        VoiceCallActivity call = ringing(me, bob, bobClient);

        call.findViewById(R.id.layout_incoming).findViewById(R.id.iv_decline).performClick();
        // The caller hears a refusal of the call, not that the callee took it back.
        await("Bob told", () -> last(bobGot, 1794) != null);
        assertFalse(FrameParser.parseMediaCallNotify(last(bobGot, 1794)).getAccept());
        // No frame of kind 1296 may reach Bob. The low-balance test parses that kind as an invite
        // and reads END from it, and a refusal goes out only as the notify.
        assertEquals(null, last(bobGot, 1296));
        pass(1500);
        assertTrue(call.isFinishing());
        // The newest call record in backend state is the declined one, and it was never connected.
        assertEquals(false, state.calls.get(state.calls.size() - 1).get("connected"));
    }

    @Test
    public void aCallIsTakenAndEndsWhenThePeerHangsUp() throws Exception {
        State.Account me = signInAs("userType", 1, "vipStatus", 1, "gems", 500);
        State.Account bob = user("nickname", "Bob");
        List<PbFrame.Frame> bobGot = frames();
        ImConnection bobClient = online(bob, bobGot);
        VoiceCallActivity call = ringing(me, bob, bobClient);

        // Accepting waits until the ringing layout has its price view and a non-empty status, so
        // the call's info has loaded first.
        await("call info", () -> call.findViewById(R.id.layout_incoming).findViewById(R.id.tv_price) != null
                && !((TextView) call.findViewById(R.id.layout_incoming).findViewById(R.id.tv_status)).getText().toString().isEmpty());
        pass(1000);
        call.findViewById(R.id.layout_incoming).findViewById(R.id.iv_accept).performClick();
        await("Bob hears the call taken", () -> last(bobGot, 1794) != null);
        assertTrue(FrameParser.parseMediaCallNotify(last(bobGot, 1794)).getAccept());
        assertEquals(View.VISIBLE, call.findViewById(R.id.layout_connected).getVisibility());
        pass(2000);
        assertEquals("00:03", ((TextView) call.findViewById(R.id.layout_connected).findViewById(R.id.tv_duration)).getText().toString());

        // Bob hangs up in room "room-9", the room ringing() opened, with the END message type.
        bobClient.send(MessageBuilder.buildMediaCallEnd("room-9", bob.userId, me.userId, IMMediaCallMsgType.END.value(), 2000), null);
        await("the call ends here", () -> {
            // Each check lets 100 ms go by, so the wait itself moves time on until the screen
            // finishes.
            pass(100);
            return call.isFinishing();
        });
        // Unlike a declined call, a taken call is recorded as connected.
        assertEquals(true, state.calls.get(state.calls.size() - 1).get("connected"));
    }

    @Test
    public void aLowBalanceShowsTheCountdownAndEndsTheCall() throws Exception {
        // 90 gems pay one minute (60) and half of the next.
        State.Account me = signInAs("userType", 1, "vipStatus", 1, "gems", 90);
        State.Account lina = user("nickname", "Lina", "userType", 5);
        List<PbFrame.Frame> linaGot = frames();
        ImConnection linaClient = online(lina, linaGot);
        HomeActivity home = home().get();
        // Here the app is the caller: posting a CallEvent for Lina makes home start the call
        // screen.
        EventBus.getDefault().post(new CallEvent(lina.userId, 1, chatUser(lina)));
        VoiceCallActivity call = next(home, VoiceCallActivity.class).get();
        // The app's invite reaches Lina as a frame of kind 1296. Her ack, with the invite's call
        // id and true, takes the call.
        await("invite at Lina", () -> last(linaGot, 1296) != null);
        PbMediaCall.S2CMediaCallInvite invite = FrameParser.parseMediaCallInvite(last(linaGot, 1296));
        linaClient.send(MessageBuilder.buildMediaCallAck("ack", lina.userId, me.userId, invite.getCallId(), true), "ack");

        View countdown = call.findViewById(R.id.layout_connected).findViewById(R.id.layout_countdown);
        // Taking the first minute's 60 gems from 90 leaves 30, less than a full minute, so the
        // countdown shows once the call is taken.
        await("the countdown of the 30 s left", () -> countdown.getVisibility() == View.VISIBLE);
        assertEquals(30, ((Number) me.profile.get("gems")).intValue());
        // Once the 30 s have run out the countdown is hidden, while the call goes on.
        for (int i = 0; i < 35; i++) {
            pass(1000);
        }
        assertFalse(call.isFinishing());
        assertEquals(View.INVISIBLE, countdown.getVisibility());
        // Each check lets one second pass, until the screen finishes because the next minute
        // cannot be paid.
        await("the second minute refused, the call ended", () -> {
            pass(1000);
            return call.isFinishing();
        });
        // The app ends the call with a frame of the same kind as its invite, carrying the END
        // message type.
        assertEquals(IMMediaCallMsgType.END.value(), FrameParser.parseMediaCallInvite(last(linaGot, 1296)).getMsgType());
        // The unpaid second minute took nothing: the balance is still the 30 left after the first
        // minute.
        assertEquals(30, ((Number) me.profile.get("gems")).intValue());
    }
}
