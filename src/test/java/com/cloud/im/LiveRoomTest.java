/*
 * Tests a live room with the app as the host Ann, through IMManager, and Bob as a second
 * connection, against the IM server replacement. They cover text reaching members, seats that are
 * taken only when free and then removed, gifts that are paid and summed into a contribution, and
 * leaving and re-entering when connections drop. Every test calls enterRoom first; it sets ann,
 * bobId, room and bobConn and attaches listeners that append each side's live messages to app and
 * bob. bobSync serves as an ordering barrier: once Bob's marker text comes back, the server has
 * handled everything he sent before it, so refused actions can be asserted without fixed sleeps.
 */
package com.cloud.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.http.model.IMLiveGiftBean;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.live.ContributeExtData;
import com.cloud.im.model.live.IMLiveRoomSeatAction;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.LiveSeatInfo;
import com.cloud.im.model.live.LiveSeatMessage;
import com.cloud.im.socket.netty.ImConnection;
import com.garvitor.live.api.model.OnlineUsersResponse;
import com.garvitor.live.api.model.SeatActionResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest extends ImTestSupport {

    /**
     * Live messages received by the app and by Bob, each list in arrival order.
     */
    private final List<LiveMessage> app = new CopyOnWriteArrayList<>();
    private final List<LiveMessage> bob = new CopyOnWriteArrayList<>();
    private ImConnection bobConn;
    private long ann;
    private long bobId;
    private String room;

    /** The app ("Ann", host: it enters first) and bob in Ann's room. */
    private void enterRoom() {
        ann = newUser();
        bobId = newUser();
        // The room is created with Ann's account as owner; the remaining arguments are passed
        // through as given.
        long roomId = state.createRoom(state.account(ann), "Ann's", 1, "US").roomId;
        room = String.valueOf(roomId);
        connectApp(ann);
        ImMessage me = new ImMessage();
        me.uin = ann;
        me.nickname = "Ann";
        // Syncing Ann's profile is what puts "Ann" in the fromNick of her room messages, which the
        // first test checks.
        IMManager.getInstance().syncUser(me);
        IMManager.getInstance().addLiveListener(app::add);
        IMManager.getInstance().enterLiveRoom(roomId);
        // Bob connects only after the server has Ann in the room, which keeps Ann the first to
        // enter, as the host.
        await("app in the room", () -> server.isInRoom(room, ann));
        bobConn = connectOther(bobId);
        bobConn.getMessageDispatcher().getLiveListeners().add(bob::add);
        bobConn.setLiveRoom(MessageBuilder.buildEnterLive(room, null));
        // last never returns null, so this poll can read fromUin before any enter message has
        // arrived.
        await("bob's enter seen by the app", () -> last(app, LiveMessage.TYPE_ENTER).fromUin == bobId);
    }

    /**
     * Builds a live message for the current room under a random message id and sends it over Bob's
     * connection, not through IMManager.
     */
    private void bobSends(int type, String content, Object extData) {
        LiveMessage m = new LiveMessage();
        m.roomId = room;
        m.msgType = type;
        m.content = content;
        m.extData = extData;
        bobConn.send(MessageBuilder.buildLiveMessage(UUID.randomUUID().toString(), m), null);
    }

    /**
     * Only the action and the seat id are set, leaving seatInfo.user empty for the server to
     * decide.
     */
    private static LiveSeatMessage seat(IMLiveRoomSeatAction action, int seatId) {
        LiveSeatMessage m = new LiveSeatMessage();
        m.seatAction = action;
        m.seatInfo = new LiveSeatInfo();
        m.seatInfo.seatId = seatId;
        return m;
    }

    /**
     * Scans every message and keeps the last one of the type, and returns a blank LiveMessage when
     * there is none, so callers can read its fields without a null check.
     */
    private static LiveMessage last(List<LiveMessage> messages, int type) {
        LiveMessage found = new LiveMessage();
        for (LiveMessage m : messages) {
            if (m.msgType == type) {
                found = m;
            }
        }
        return found;
    }

    /** Bob's text comes back to him after everything he sent before it was handled. */
    private void bobSync(String mark) {
        // The await matches the last text Bob received against mark, so every mark in a test has
        // to be distinct from earlier texts.
        bobSends(LiveMessage.TYPE_TEXT, mark, null);
        await(mark, () -> mark.equals(last(bob, LiveMessage.TYPE_TEXT).content));
    }

    @Test
    public void roomMessagesReachTheMembersAndSeatsAreTakenOnlyWhenFree() {
        enterRoom();
        IMManager.getInstance().sendLiveText("hello room");
        await("bob got the text", () -> "hello room".equals(last(bob, LiveMessage.TYPE_TEXT).content));
        assertEquals("Ann", last(bob, LiveMessage.TYPE_TEXT).fromNick);

        IMManager.getInstance().sendSeatAction(IMLiveRoomSeatAction.GRAB, seat(IMLiveRoomSeatAction.GRAB, 3).seatInfo);
        await("bob saw the seat taken", () -> last(bob, LiveMessage.TYPE_SEAT).fromUin == ann);
        LiveMessage taken = last(bob, LiveMessage.TYPE_SEAT);
        SeatActionResponse response = SeatActionResponse.fromSeatMessage(taken, (LiveSeatMessage) taken.extData);
        // After Ann's grab, the taken seat reports status 2 and Ann's id and name.
        assertEquals(2, response.getSeatInfo().getStatus());
        assertEquals(ann, response.getSeatInfo().getUserId());
        assertEquals("Ann", response.getSeatInfo().getUserInfo().getUserName());

        // Bob grabbing the occupied seat 3 and standing up from a seat he does not hold are both
        // refused: Ann stays the occupant, and Bob has seen only one seat message, Ann's grab.
        bobSends(LiveMessage.TYPE_SEAT, null, seat(IMLiveRoomSeatAction.GRAB, 3));
        bobSends(LiveMessage.TYPE_SEAT, null, seat(IMLiveRoomSeatAction.STAND_UP, 3));
        bobSync("after the refused ones");
        assertEquals(ann, server.seatOccupant(room, 3));
        assertEquals(1, bob.stream().filter(m -> m.msgType == LiveMessage.TYPE_SEAT).count());

        bobSends(LiveMessage.TYPE_SEAT, null, seat(IMLiveRoomSeatAction.GRAB, 4));
        await("bob seated", () -> server.seatOccupant(room, 4) == bobId);
        // Ann removes Bob from seat 4; the REMOVE notice Bob receives carries no user, and the
        // seat reads as empty (0).
        IMManager.getInstance().sendSeatAction(IMLiveRoomSeatAction.REMOVE, seat(IMLiveRoomSeatAction.REMOVE, 4).seatInfo);
        await("bob told he was removed",
                () -> ((LiveSeatMessage) last(bob, LiveMessage.TYPE_SEAT).extData).seatAction == IMLiveRoomSeatAction.REMOVE);
        assertNull(((LiveSeatMessage) last(bob, LiveMessage.TYPE_SEAT).extData).seatInfo.user);
        assertEquals(0, server.seatOccupant(room, 4));
    }

    @Test
    public void giftsArePaidAndAddUpToTheSendersContribution() {
        enterRoom();
        server.setGiftPrice(5, 40);
        // At 40 each, a balance of 90 pays for two gifts (90 to 50 to 10) and refuses the third,
        // so the app sees two gifts.
        server.setBalance(bobId, 90);
        ContributeExtData gift = new ContributeExtData();
        gift.gift = new IMLiveGiftBean();
        gift.gift.id = 5;
        gift.toUin = ann;

        bobSends(LiveMessage.TYPE_GIFT, null, gift);
        bobSends(LiveMessage.TYPE_GIFT, null, gift);
        bobSends(LiveMessage.TYPE_GIFT, null, gift);
        bobSync("after the gifts");
        await("the app saw two gifts", () -> app.stream().filter(m -> m.msgType == LiveMessage.TYPE_GIFT).count() == 2);
        LiveMessage second = last(app, LiveMessage.TYPE_GIFT);
        // Bob's contribution after the second gift is 2 × 40 = 80.
        assertEquals(80, OnlineUsersResponse.OnlineUserInfo.fromLiveMessage(second).getContribute());
        assertEquals(ann, ((ContributeExtData) second.extData).toUin);
        assertEquals(10, server.getBalance(bobId));
    }

    @Test
    public void aDroppedMemberLeavesItsSeatAndEntersAgainAfterReconnecting() {
        // The activity is resumed first, so the app reconnects after the kick.
        foreground();
        enterRoom();
        bobSends(LiveMessage.TYPE_SEAT, null, seat(IMLiveRoomSeatAction.GRAB, 2));
        await("bob seated", () -> server.seatOccupant(room, 2) == bobId);

        // When Bob's connection drops, the server makes him leave the room and stand up, which
        // frees seat 2.
        bobConn.disconnect();
        await("bob's seat freed for the app", () -> last(app, LiveMessage.TYPE_LEAVE).fromUin == bobId);
        assertEquals(IMLiveRoomSeatAction.STAND_UP, ((LiveSeatMessage) last(app, LiveMessage.TYPE_SEAT).extData).seatAction);
        assertEquals(0, server.seatOccupant(room, 2));

        // A short delay lets the reconnect, and the re-entry into the room that follows it, fit
        // within await's limit.
        IMManager.getInstance().getConnection().setReconnectDelay(10);
        server.kick(ann);
        await("the app dropped out of the room", () -> !server.isInRoom(room, ann));
        await("the app is back in the room", () -> server.isInRoom(room, ann));
    }
}
