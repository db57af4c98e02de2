/*
 * Robolectric tests of the voice room screen: its seats, room messages, quick and common replies,
 * contribution ranks and seat turns. Each test seeds the fake server and other members through
 * inherited helpers and opens the room with openRoom. It then acts on the screen or sends as a
 * Member, and checks both the server's record (seat occupants, paid gifts, who is in the room) and
 * what the lists display. Small helpers build what members send (seat, reply) and find lists
 * inside dialogs by fragment tag and argument (quickReplies, weeklyList). Anything that arrives
 * asynchronously is checked inside await conditions.
 */
package com.garvitor.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.http.model.IMLiveGiftBean;
import com.cloud.im.model.live.ContributeExtData;
import com.cloud.im.model.live.IMLiveRoomSeatAction;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.LiveSeatInfo;
import com.cloud.im.model.live.LiveSeatMessage;
import com.garvitor.live.R;
import com.garvitor.live.api.model.ContributionRankItem;
import com.garvitor.live.api.model.QuickReply;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.activity.AddQuickReplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudioRoomTest extends RoomTestSupport {

    /**
     * Positions are zero-based while seat numbers start at 1, so position 2 is seat 3, and an
     * empty seat's title is its number.
     */
    private static String seatTitle(RecyclerView seats, int position) {
        return ((TextView) row(seats, position).findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void aSeatIsTakenAndLeftAndAnotherMembersSeatShows() throws Exception {
        State.Account me = signInApp("Ann");
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        Member bob = member("Bob");
        bob.enter(room);
        AudioRoomActivity activity = openRoom(room, me);
        RecyclerView seats = activity.findViewById(R.id.seat_list);
        assertEquals("3", seatTitle(seats, 2));

        // Tapping a free seat takes it; tapping the same seat again later gives it back.
        row(seats, 2).performClick();
        // The server reports 0 for a free seat and the holder's userId otherwise.
        await("the app holds seat 3", () -> server.seatOccupant(String.valueOf(room.roomId), 3) == me.userId);
        await("seat 3 shows the app", () -> "Ann".equals(seatTitle(seats, 2)));
        // a taken seat is not taken again: bob's grab is refused
        bob.send(room, LiveMessage.TYPE_SEAT, null, seat(IMLiveRoomSeatAction.GRAB, 3));
        // The grab of seat 5 is sent after the refused one, so once seat 5 shows Bob the grab of
        // seat 3 has also been handled, and the occupant check below sees its outcome.
        bob.send(room, LiveMessage.TYPE_SEAT, null, seat(IMLiveRoomSeatAction.GRAB, 5));
        await("seat 5 shows bob", () -> "Bob".equals(seatTitle(seats, 4)));
        assertEquals(me.userId, server.seatOccupant(String.valueOf(room.roomId), 3));

        row(seats, 2).performClick();
        await("seat 3 free again", () -> server.seatOccupant(String.valueOf(room.roomId), 3) == 0);
        await("seat 3 shows its number", () -> "3".equals(seatTitle(seats, 2)));
    }

    /**
     * Only the action and the seat id are set; the rest of the seat info keeps its defaults.
     */
    private static LiveSeatMessage seat(IMLiveRoomSeatAction action, int seatId) {
        LiveSeatMessage m = new LiveSeatMessage();
        m.seatAction = action;
        m.seatInfo = new LiveSeatInfo();
        m.seatInfo.seatId = seatId;
        return m;
    }

    @Test
    public void aRoomMessageReachesTheOtherMembersAndTheirsShowInTheRoom() throws Exception {
        State.Account me = signInApp("Ann");
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        Member bob = member("Bob");
        bob.enter(room);
        AudioRoomActivity activity = openRoom(room, me);

        ((EditText) activity.findViewById(R.id.message_edit)).setText("hello everyone");
        // Sending must clear the edit box, and the other member sees the user's nick as the
        // sender.
        activity.findViewById(R.id.send_button).performClick();
        await("bob got the text", () -> "hello everyone".equals(bob.last(LiveMessage.TYPE_TEXT).content));
        assertEquals("Ann", bob.last(LiveMessage.TYPE_TEXT).fromNick);
        assertEquals("", ((EditText) activity.findViewById(R.id.message_edit)).getText().toString());

        bob.send(room, LiveMessage.TYPE_TEXT, "hi Ann", null);
        RecyclerView messages = activity.findViewById(R.id.message_list);
        // The message list's data holds display strings of the form nick, colon, text, so Bob's hi
        // Ann is listed as Bob: hi Ann.
        await("bob's text shown", () -> ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData().contains("Bob: hi Ann"));
    }

    /** A reply as the server keeps it. */
    private static Map<String, Object> reply(long id, String content) {
        // The same map shape serves both the user's own quick replies and the server's common
        // replies in the tests below.
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", id);
        reply.put("content", content);
        return reply;
    }

    @Test
    public void aQuickReplyIsSentToTheRoom() throws Exception {
        State.Account me = signInApp("Ann");
        me.quickReplies.add(reply(901L, "Welcome, all!"));
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        Member bob = member("Bob");
        bob.enter(room);
        AudioRoomActivity activity = openRoom(room, me);

        RecyclerView replies = quickReplies(activity, 0);
        // the first cell adds a reply; the user's own follow it
        assertTrue(row(replies, 0).findViewById(R.id.add_button) != null);
        // Position 1 is the reply added above, after the add cell at position 0.
        row(replies, 1).performClick();
        await("bob got the reply", () -> "Welcome, all!".equals(bob.last(LiveMessage.TYPE_TEXT).content));
        // Sending a reply must dismiss the panel, which is found by its fragment tag.
        await("the panel closed", () -> activity.getSupportFragmentManager().findFragmentByTag("QuickMessageDialog") == null);
    }

    @Test
    public void theQuickRepliesStayWhenTheyAreReloadedOffline() throws Exception {
        State.Account me = signInApp("Ann");
        me.quickReplies.add(reply(903L, "Welcome, all!"));
        AudioRoomActivity activity = openRoom(state.createRoom(account("Host"), "Night talk", 1, "US"), me);
        RecyclerView replies = quickReplies(activity, 0);
        row(replies, 1);

        // the add cell's screen is left while offline: the panel reloads and cannot
        row(replies, 0).findViewById(R.id.add_button).performClick();
        AddQuickReplyActivity add = Robolectric.buildActivity(AddQuickReplyActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The network is cut only after the add screen is open, so the panel's first load
        // succeeded and only its reload is offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // right_icon is the add screen's action that leaves it; idling the main looper lets the
        // panel's reload run before the data is read.
        add.findViewById(R.id.right_icon).performClick();
        ShadowLooper.idleMainLooper();
        List<?> shown = ((BaseQuickAdapter<?, ?>) replies.getAdapter()).getData();
        // Two entries: the add cell at index 0 and, at index 1, the reply kept from the first
        // load.
        assertEquals(2, shown.size());
        assertEquals("Welcome, all!", ((QuickReply) shown.get(1)).content);
    }

    @Test
    public void aUserWithoutQuickRepliesGetsTheCellThatAddsOne() throws Exception {
        State.Account me = signInApp("Ann");
        AudioRoomActivity activity = openRoom(state.createRoom(account("Host"), "Night talk", 1, "US"), me);

        // With no replies the add cell is still at position 0, and its button starts
        // AddQuickReplyActivity.
        row(quickReplies(activity, 0), 0).findViewById(R.id.add_button).performClick();
        assertEquals(AddQuickReplyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCommonReplyIsSentToTheRoom() throws Exception {
        State.Account me = signInApp("Ann");
        // Clearing the common replies leaves only the one added, so it sits at position 0.
        state.commonReplies.clear();
        state.commonReplies.add(reply(902L, "Good evening!"));
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        Member bob = member("Bob");
        bob.enter(room);
        AudioRoomActivity activity = openRoom(room, me);

        // The common tab, 1, has no add cell, so its first reply is at position 0.
        row(quickReplies(activity, 1), 0).performClick();
        await("bob got the common reply", () -> "Good evening!".equals(bob.last(LiveMessage.TYPE_TEXT).content));
    }

    /** Opens the quick replies panel; the list of its tab (0 the user's own, 1 the common ones). */
    private static RecyclerView quickReplies(AudioRoomActivity activity, int tab) {
        // Each call taps the button again, so a test opens the panel with a single call.
        activity.findViewById(R.id.quick_reply_button).performClick();
        RecyclerView[] list = new RecyclerView[1];
        await("the quick replies shown", () -> {
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("QuickMessageDialog");
            // Until the dialog is added the loop runs over an empty list; the tabId argument picks
            // the page, and the last match wins.
            for (androidx.fragment.app.Fragment page : dialog == null ? new ArrayList<androidx.fragment.app.Fragment>()
                    : dialog.getChildFragmentManager().getFragments()) {
                if (page.getView() != null && page.requireArguments().getInt("tabId") == tab) {
                    list[0] = page.getView().findViewById(R.id.rv_recyclerView);
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    @Test
    public void theContributionRanksListTheMembersWhoSentGiftsMostFirstToTheirEnd() throws Exception {
        State.Account me = signInApp("Ann");
        // The user owns the room and is the receiver (toUin) of every gift Bob and Cat send.
        State.Room room = state.createRoom(me, "My room", 1, "US");
        Member bob = member("Bob");
        Member cat = member("Cat");
        bob.enter(room);
        cat.enter(room);
        // Gift 5 costs 40: Bob's 100 pays for two gifts (80) and Cat's 150 pays for three (120,
        // leaving 30).
        server.setGiftPrice(5, 40);
        server.setBalance(bob.account.userId, 100);
        server.setBalance(cat.account.userId, 150);
        ContributeExtData gift = new ContributeExtData();
        gift.gift = new IMLiveGiftBean();
        gift.gift.id = 5;
        gift.gift.name = "Rose";
        gift.toUin = me.userId;
        bob.send(room, LiveMessage.TYPE_GIFT, null, gift);
        cat.send(room, LiveMessage.TYPE_GIFT, null, gift);
        cat.send(room, LiveMessage.TYPE_GIFT, null, gift);
        cat.send(room, LiveMessage.TYPE_GIFT, null, gift);
        // a third gift is more than bob has: it is not paid, so it does not count
        bob.send(room, LiveMessage.TYPE_GIFT, null, gift);
        bob.send(room, LiveMessage.TYPE_GIFT, null, gift);
        // Five paid gifts in all, two from Bob and three from Cat; the room is opened only after
        // they are paid, so the ranks come from the server's record.
        await("the gifts paid", () -> server.gifts(String.valueOf(room.roomId)).size() == 5);
        AudioRoomActivity activity = openRoom(room, me);

        activity.findViewById(R.id.contribution_button).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        // The dialog is captured inside the condition; getDialog is null until the DialogFragment
        // has created its dialog, so both are waited for.
        await("the ranks shown", () -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RoomContributionDialog")) != null && dialog[0].getDialog() != null);
        RecyclerView daily = dialog[0].getDialog().findViewById(R.id.base_recycler_view);
        await("two rows and the end", () -> daily.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) daily.getAdapter()).getData().size() == 2 && ended(daily));
        // Cat's 3 × 40 = 120 outranks Bob's 2 × 40 = 80; the delta of 0 requires the exact values.
        List<ContributionRankItem> ranks = ((BaseQuickAdapter<ContributionRankItem, ?>) daily.getAdapter()).getData();
        assertEquals("Cat", ranks.get(0).getUserName());
        assertEquals(120, ranks.get(0).getContribute(), 0);
        assertEquals("Bob", ranks.get(1).getUserName());
        assertEquals(80, ranks.get(1).getContribute(), 0);
        // Row 1 shows rank 2, so the list has no header row and ranks count from 1.
        assertEquals("2", ((TextView) row(daily, 1).findViewById(R.id.rank_text)).getText().toString());

        ((androidx.viewpager.widget.ViewPager) dialog[0].getDialog().findViewById(R.id.view_pager)).setCurrentItem(1);
        // The weekly page may not exist right after the switch, so it is looked up inside the
        // condition, where a null list simply keeps the wait going.
        await("the weekly rows and their end", () -> {
            RecyclerView weekly = weeklyList(dialog[0]);
            return weekly != null && weekly.getAdapter() != null && ((BaseQuickAdapter<?, ?>) weekly.getAdapter()).getData().size() == 2
                    && ended(weekly);
        });
    }

    /**
     * Returns the first weekly page's list once that page has a view, or null before then.
     */
    private static RecyclerView weeklyList(DialogFragment dialog) {
        for (androidx.fragment.app.Fragment page : dialog.getChildFragmentManager().getFragments()) {
            if (page instanceof com.garvitor.live.ui.audio.fragment.WeeklyContributionFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.base_recycler_view);
            }
        }
        return null;
    }

    @Test
    public void aSeatIsGivenBackWhenItsTimeIsUpAfterAWarning() throws Exception {
        State.Account me = signInApp("Ann");
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        // A seat turn of 2000, far shorter than the 50_000 used in the next test, so both the
        // warning and the end of the turn happen within the test.
        server.setSeatTurn(2000);
        AudioRoomActivity activity = openRoom(room, me);
        RecyclerView seats = activity.findViewById(R.id.seat_list);

        row(seats, 0).performClick();
        await("the app holds seat 1", () -> server.seatOccupant(String.valueOf(room.roomId), 1) == me.userId);
        // ShadowToast records the latest toast shown; its text must be the room_seat_last_minute
        // string.
        await("warned of the last minute", () -> ShadowToast.getLatestToast() != null
                && activity.getString(R.string.room_seat_last_minute).equals(ShadowToast.getTextOfLatestToast()));
        await("the seat given back", () -> server.seatOccupant(String.valueOf(room.roomId), 1) == 0);
    }

    @Test
    public void theSeatsCountdownGoesOnWhenAGiftToTheSeatRedrawsIt() throws Exception {
        State.Account me = signInApp("Ann");
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        Member bob = member("Bob");
        bob.enter(room);
        server.setGiftPrice(5, 40);
        server.setBalance(bob.account.userId, 100);
        // A long turn, so the countdown is still running when the gift arrives.
        server.setSeatTurn(50_000);
        AudioRoomActivity activity = openRoom(room, me);
        RecyclerView seats = activity.findViewById(R.id.seat_list);

        row(seats, 0).performClick();
        await("the countdown shown", () -> row(seats, 0).findViewById(R.id.countdown_text).getVisibility() == View.VISIBLE);
        // The holder from before the gift; a different itemView at position 0 afterwards shows the
        // seat was rebound.
        RecyclerView.ViewHolder before = seats.findViewHolderForAdapterPosition(0);
        ContributeExtData gift = new ContributeExtData();
        gift.gift = new IMLiveGiftBean();
        gift.gift.id = 5;
        gift.gift.name = "Rose";
        gift.toUin = me.userId;
        // Bob's 100 covers the price of 40, so the gift is paid and reaches the user's seat.
        bob.send(room, LiveMessage.TYPE_GIFT, null, gift);
        await("the seat redrawn", () -> row(seats, 0) != before.itemView);
        // The countdown must still be visible on the redrawn row, not lost in the rebind.
        await("the countdown shown again", () -> row(seats, 0).findViewById(R.id.countdown_text).getVisibility() == View.VISIBLE);
    }
}
