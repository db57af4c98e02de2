/*
 * Drives the voice room screen under Robolectric against the backend and IM server replacements
 * from RoomTestSupport. In each test a second member's client grabs seat 5 with a seat message,
 * and the test waits until that seat's row shows the member. It then taps the row and works the
 * popup menu that opens. For a plain viewer, the second and third options start the profile and
 * report screens with the member's id. For the room's owner, the second option takes the member
 * off the seat on the server. The first option sends the room's first gift and charges its listed
 * price. Each step is awaited because the replies arrive some time after the tap or message.
 */
package com.garvitor.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.model.live.IMLiveRoomSeatAction;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.LiveSeatInfo;
import com.cloud.im.model.live.LiveSeatMessage;
import com.garvitor.live.R;
import com.garvitor.live.api.model.RoomInfo;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.details.ReportDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A seated member's menu in a voice room: the gift option, the photos open their profile, report the report screen;
 * the room's owner takes a member off the microphone; a gift costs the price the room's gift list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberMenuTest extends RoomTestSupport {

    @Test
    public void memberMenuOpensTheProfileAndTheReport() throws Exception {
        State.Account me = signInApp("Ann");
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        Member bob = member("Bob");
        bob.enter(room);
        AudioRoomActivity activity = openRoom(room, me);
        RecyclerView seats = activity.findViewById(R.id.seat_list);
        // Bob grabs the seat after the screen is open, so the change has to reach a screen that is
        // already showing; the second test seats him before the screen opens instead.
        bob.send(room, LiveMessage.TYPE_SEAT, null, grab(5));
        // Seat ids count from 1 and adapter positions from 0, so seat 5 is row 4; the row's title
        // turns from the seat number into the occupant's nickname.
        await("seat 5 shows bob", () -> "Bob".equals(((TextView) row(seats, 4).findViewById(R.id.title_text)).getText().toString()));

        row(seats, 4).performClick();
        // The latest popup is the menu this tap just showed; for a viewer who does not own the
        // room, its options are gift, profile and report, in that order.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Send a gift", ((TextView) menu.getContentView().findViewById(R.id.first_option)).getText().toString());
        menu.getContentView().findViewById(R.id.second_option).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The extra's default is 0, so a missing USER_ID fails the check unless the member's id
        // were 0.
        assertEquals(bob.account.userId, profile.getLongExtra("USER_ID", 0));

        // Each tap shows a new popup, so the menu is looked up again rather than reusing the one
        // above.
        row(seats, 4).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.third_option).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportDetailsActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(bob.account.userId, report.getLongExtra("USER_ID", 0));
    }

    @Test
    public void theRoomsOwnerTakesAMemberOffTheMicrophoneThoughTheMemberEnteredFirst() throws Exception {
        State.Account me = signInApp("Ann");
        State.Room room = state.createRoom(me, "My room", 1, "US");
        Member bob = member("Bob");
        bob.enter(room);
        bob.send(room, LiveMessage.TYPE_SEAT, null, grab(5));
        // Waiting on the server's seat table makes sure Bob is seated before the app enters, which
        // is the case the test's name describes.
        await("bob seated", () -> server.seatOccupant(String.valueOf(room.roomId), 5) == bob.account.userId);
        AudioRoomActivity activity = openRoom(room, me);
        RecyclerView seats = activity.findViewById(R.id.seat_list);
        await("seat 5 shows bob", () -> "Bob".equals(((TextView) row(seats, 4).findViewById(R.id.title_text)).getText().toString()));
        // the owner's menu, once the room's info names its owner
        await("the room's info", () -> ((RoomInfo) loaded(activity, "room")).getUserId() == me.userId);

        // Without the wait for the room's info, the menu could be the plain viewer's one, where
        // this same second option opens the profile instead.
        row(seats, 4).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.second_option).performClick();
        // The server reports 0 for a seat with no occupant.
        await("bob taken off", () -> server.seatOccupant(String.valueOf(room.roomId), 5) == 0);
        // An emptied seat's row falls back to showing its seat number.
        await("seat 5 shows its number", () -> "5".equals(((TextView) row(seats, 4).findViewById(R.id.title_text)).getText().toString()));
    }

    @Test
    public void aGiftFromTheMenuCostsThePriceOfTheRoomsGiftList() throws Exception {
        State.Account me = signInApp("Ann");
        // Starts with 100 gems, so the 30-diamond rose leaves 100 - 30 = 70, as asserted after the
        // send.
        me.profile.put("gems", 100);
        // Clearing first makes the rose the only gift, and therefore the first one, which is the
        // one the menu sends.
        state.roomGifts.clear();
        Map<String, Object> rose = new LinkedHashMap<>();
        rose.put("id", 1);
        rose.put("name", "Room rose");
        rose.put("diamond", 30);
        state.roomGifts.add(rose);
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        Member bob = member("Bob");
        bob.enter(room);
        bob.send(room, LiveMessage.TYPE_SEAT, null, grab(5));
        AudioRoomActivity activity = openRoom(room, me);
        RecyclerView seats = activity.findViewById(R.id.seat_list);
        await("seat 5 shows bob", () -> "Bob".equals(((TextView) row(seats, 4).findViewById(R.id.title_text)).getText().toString()));
        // the menu's gift is the first of the room's gift list, once the room has loaded it
        await("the room's gift list", () -> loaded(activity, "gift") != null);

        row(seats, 4).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.first_option).performClick();
        // One gift recorded for the room means the tap sent exactly one.
        await("the gift paid", () -> server.gifts(String.valueOf(room.roomId)).size() == 1);
        assertEquals(70, ((Number) me.profile.get("gems")).intValue());
        // The recorded gift goes to the seated member, not to the room's host.
        assertEquals(bob.account.userId, server.gifts(String.valueOf(room.roomId)).get(0).toUin);
    }

    /**
     * Builds a seat grab message with only the action and the seat id set; the sender's identity
     * comes from the connection it is sent over.
     */
    private static LiveSeatMessage grab(int seatId) {
        LiveSeatMessage grab = new LiveSeatMessage();
        grab.seatAction = IMLiveRoomSeatAction.GRAB;
        grab.seatInfo = new LiveSeatInfo();
        grab.seatInfo.seatId = seatId;
        return grab;
    }
}
