/*
 * Tests one-to-one video calls placed by the app's user to Lina, whose IM client the test drives
 * as the callee. The call is started by posting a CallEvent to home, and the test waits for the
 * invite frame Lina's client receives, answers it with a built ack, then drives the call screen.
 * The assertions read the frames Lina got, picked by command number through last, the call
 * screen's views and dialogs, and the backend State: profile gems, recorded gifts and ratings. The
 * tests cover a full call through to its rating, gifts bought from the gem balance, and a call
 * refused for lack of gems.
 */
package com.garvitor.live.zego.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.codec.FrameParser;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.socket.netty.ImConnection;
import com.garvitor.live.R;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.pay.PayActivity;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.zego.CallTestSupport;
import com.garvitor.live.zego.ui.dialog.EstimateDialog;
import com.garvitor.live.zego.ui.dialog.GiftAnimationDialog;
import com.garvitor.live.zego.ui.dialog.GiftDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest extends CallTestSupport {

    @Test
    public void anOutgoingCallIsTakenTimedHungUpAndRated() throws Exception {
        State.Account me = signInAs("userType", 1, "vipStatus", 1, "gems", 500);
        State.Account lina = user("nickname", "Lina", "userType", 5);
        List<PbFrame.Frame> linaGot = frames();
        ImConnection linaClient = online(lina, linaGot);
        HomeActivity home = home().get();

        // This CallEvent has no fourth argument; home answers it by starting VideoCallActivity.
        EventBus.getDefault().post(new CallEvent(lina.userId, 2, chatUser(lina)));
        ActivityController<VideoCallActivity> screen = next(home, VideoCallActivity.class);
        VideoCallActivity call = screen.get();
        // Lina's client receives a frame with command 1296, parsed as a media call invite from the
        // app's user.
        await("invite at Lina", () -> last(linaGot, 1296) != null);
        PbMediaCall.S2CMediaCallInvite invite = FrameParser.parseMediaCallInvite(last(linaGot, 1296));
        assertEquals(me.userId, invite.getFromUin());

        // Lina accepts with the call id from the invite; the call screen then shows its chatting
        // layout.
        linaClient.send(MessageBuilder.buildMediaCallAck("ack", lina.userId, me.userId, invite.getCallId(), true), "ack");
        await("connected", () -> call.findViewById(R.id.chatting_layout).getVisibility() == View.VISIBLE);
        // Three seconds of looper time let the call timer tick past 00:00.
        pass(3000);
        TextView clock = call.findViewById(R.id.chatting_layout).findViewById(R.id.tv_timer);
        assertNotEquals("00:00", clock.getText().toString());
        // Connecting charges callPrice from the gems; the gift test's 440 from 500 assumes that
        // charge is 60.
        await("the first minute paid from the gems", () -> ((Number) me.profile.get("gems")).intValue() == 500 - state.callPrice);

        call.findViewById(R.id.chatting_layout).findViewById(R.id.btn_hangup).performClick();
        // The end message arrives under the same command 1296, so last now returns it, and its
        // message type is END.
        await("Lina told the call ended", () -> FrameParser.parseMediaCallInvite(last(linaGot, 1296)).getMsgType()
                == IMMediaCallMsgType.END.value());
        pass(1500);
        assertTrue(call.isFinishing());
        // The controller is driven to destroy so the screen's teardown runs, and pass(0) then runs
        // whatever it posted, after which the rating dialog is found on home by its tag.
        screen.pause().stop().destroy();
        pass(0);

        EstimateDialog rating = (EstimateDialog) home.getSupportFragmentManager().findFragmentByTag("EstimateDialog");
        assertEquals("Lina", ((TextView) rating.getDialog().findViewById(R.id.name_text)).getText().toString());
        RecyclerView tags = rating.getDialog().findViewById(R.id.tag_recycler);
        // The first tag is chosen before submitting; the wait checks the most recent rating on the
        // backend is for Lina.
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        rating.getDialog().findViewById(R.id.submit_button).performClick();
        await("rated", () -> !state.ratings.isEmpty() && state.ratings.get(state.ratings.size() - 1).get("userId").equals(lina.userId));
    }

    /** The call screen connected with Lina (an anchor), as the first test gets it there. */
    private VideoCallActivity connectedCall(State.Account me, State.Account lina, ImConnection linaClient,
                                            List<PbFrame.Frame> linaGot) {
        // Each call builds a new home. This returns once the chatting layout shows, without
        // waiting for the gem charge, so callers wait for that themselves.
        HomeActivity home = home().get();
        EventBus.getDefault().post(new CallEvent(lina.userId, 2, chatUser(lina)));
        VideoCallActivity call = next(home, VideoCallActivity.class).get();
        await("invite at Lina", () -> last(linaGot, 1296) != null);
        String callId = FrameParser.parseMediaCallInvite(last(linaGot, 1296)).getCallId();
        linaClient.send(MessageBuilder.buildMediaCallAck("ack", lina.userId, me.userId, callId, true), "ack");
        await("connected", () -> call.findViewById(R.id.chatting_layout).getVisibility() == View.VISIBLE);
        return call;
    }

    @Test
    public void aGiftIsSentWithItsPictureAndNotWithTooFewGems() throws Exception {
        State.Account me = signInAs("userType", 1, "vipStatus", 1, "gems", 500);
        State.Account lina = user("nickname", "Lina", "userType", 5);
        List<PbFrame.Frame> linaGot = frames();
        ImConnection linaClient = online(lina, linaGot);
        List<com.cloud.im.model.newmsg.ChatMessage> linaChat = received(linaClient);
        VideoCallActivity call = connectedCall(me, lina, linaClient, linaGot);
        await("the first minute paid", () -> ((Number) me.profile.get("gems")).intValue() == 440);
        // Reloads the user info the app keeps, so it holds the backend's 440 gems rather than the
        // 500 read at sign-in.
        refreshUserInfo();

        call.findViewById(R.id.chatting_layout).findViewById(R.id.btn_gift).performClick();
        pass(0);
        GiftDialog gifts = (GiftDialog) call.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        RecyclerView list = gifts.getDialog().findViewById(R.id.input_gift_list);
        // Waits for all three gifts and a bound third row.
        await("the gift list", () -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        // Position 0 is the rose: 440 − 430 = 10 gems. Lina gets one chat message, the backend
        // records a gift to her, and the animation dialog shows.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await("Lina got the rose", () -> !linaChat.isEmpty());
        await("the rose paid", () -> ((Number) me.profile.get("gems")).intValue() == 430);
        assertEquals(lina.userId, state.gifts.get(state.gifts.size() - 1).to);
        await("the sent gift shown", () -> call.getSupportFragmentManager().findFragmentByTag("GiftAnimationDialog") != null);
        GiftAnimationDialog shown = (GiftAnimationDialog) call.getSupportFragmentManager().findFragmentByTag("GiftAnimationDialog");
        assertEquals("Send a gift", ((TextView) shown.getDialog().findViewById(R.id.title_text)).getText().toString());

        // The sports car costs 500 gems: nothing goes out, the gift panel stays.
        refreshUserInfo();
        call.findViewById(R.id.chatting_layout).findViewById(R.id.btn_gift).performClick();
        pass(0);
        GiftDialog again = (GiftDialog) call.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        RecyclerView list2 = again.getDialog().findViewById(R.id.input_gift_list);
        await("the gift list", () -> list2.findViewHolderForAdapterPosition(2) != null);
        list2.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Not enough gems", ShadowToast.getTextOfLatestToast());
        // Lets time pass so anything wrongly sent would have arrived; the chat count and gems are
        // unchanged and the panel is still open.
        idleFor(300);
        assertEquals(1, linaChat.size());
        assertEquals(430, ((Number) me.profile.get("gems")).intValue());
        assertTrue(again.isShowing());
    }

    @Test
    public void aCallThePaywallRefusesOpensTheGemsPageAndEndsWhenItIsLeftUnpaid() throws Exception {
        // With zero gems, the call is refused and the gems page opens instead.
        signInAs("userType", 1, "vipStatus", 1, "gems", 0);
        // The server's config keeps the first-charge window off: the gems page is the shop itself.
        startFromLauncher("{\"properties\":{\"gem_buy_first_charge_discount_window_switch\":\"0\"}}");
        State.Account lina = user("nickname", "Lina", "userType", 5);
        List<PbFrame.Frame> linaGot = frames();
        online(lina, linaGot);
        HomeActivity home = home().get();

        EventBus.getDefault().post(new CallEvent(lina.userId, 2, chatUser(lina)));
        VideoCallActivity call = next(home, VideoCallActivity.class).get();
        // The page opens a few seconds into the (fake) ringing.
        await("the gems page", () -> {
            pass(500);
            return shadowOf(call).peekNextStartedActivity() != null;
        });
        PayActivity shop = next(call, PayActivity.class).get();
        // The shop is left without buying; after 1.5 s the call screen has finished, and Lina
        // never received an invite frame.
        shop.finish();
        pass(1500);
        assertTrue(call.isFinishing());
        assertEquals(null, last(linaGot, 1296));
    }
}
