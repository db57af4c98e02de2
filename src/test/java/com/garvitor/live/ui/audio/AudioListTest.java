/*
 * Robolectric tests of the voice room lists, run against the fake server state that the tests fill
 * in through helpers inherited from RoomTestSupport. Each test seeds state.roomTopics and rooms,
 * builds an activity, then reads the results back through the grid, rooms and shows helpers. Those
 * helpers search the fragment and view trees each time rather than hold on to references. Results
 * that arrive asynchronously are checked inside await conditions. Topics and rooms are seeded
 * before the activity is set up, except in the test where a retry is what is being checked.
 */
package com.garvitor.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.RoomListResponse;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.audio.fragment.AudioFragment;
import com.garvitor.live.ui.audio.fragment.AudioRoomFragment;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.widget.FragmentPages;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudioListTest extends RoomTestSupport {

    /**
     * Adds a topic in the shape the fake server keeps, with id and topicType set to the same
     * number; the order of the calls is the order the tests expect the tabs in, for example Chat
     * at tab 0 and Music at tab 1.
     */
    private void topic(int topicType, String name) {
        Map<String, Object> topic = new LinkedHashMap<>();
        topic.put("id", topicType);
        topic.put("topicType", topicType);
        topic.put("name", name);
        state.roomTopics.add(topic);
    }

    /** The room grid of the topic page at position, once it lists rooms or shows it has none. */
    private static RecyclerView grid(androidx.fragment.app.FragmentManager pages, int topicType) {
        // A one-element array lets the await lambda hand the found view back out, since a lambda
        // can only capture effectively final locals.
        RecyclerView[] grid = new RecyclerView[1];
        await("the grid of topic " + topicType, () -> {
            // Every page is scanned on each check and the last AudioRoomFragment whose topic_type
            // argument matches wins; pages without a view yet are skipped, and requireArguments
            // throws if a matching page has no arguments.
            for (Fragment page : pages.getFragments()) {
                if (page instanceof AudioRoomFragment && page.getView() != null
                        && page.requireArguments().getInt("topic_type") == topicType) {
                    grid[0] = page.getView().findViewById(R.id.recycler_view);
                }
            }
            return grid[0] != null;
        });
        return grid[0];
    }

    @SuppressWarnings("unchecked")
    private static List<RoomListResponse.RoomItem> rooms(RecyclerView grid) {
        // The cast is unchecked and assumes the grid's adapter is a BaseQuickAdapter of RoomItem;
        // getData gives the adapter's current list, so each call sees what the grid holds at that
        // moment.
        return ((BaseQuickAdapter<RoomListResponse.RoomItem, ?>) grid.getAdapter()).getData();
    }

    @Test
    public void theVoiceRoomsTabListsTheTopicsAndEachTopicsRooms() throws Exception {
        State.Account me = signInApp("Ann");
        // Clearing the server's topics first means exactly the two added below become tabs.
        state.roomTopics.clear();
        topic(101, "Chat");
        topic(102, "Music");
        Member bob = member("Bob");
        // Two rooms in topic 101 and none in 102; only Night talk gets a member, so its total is 1
        // and the test expects it listed ahead of Morning tea.
        State.Room night = state.createRoom(bob.account, "Night talk", 101, "US");
        state.createRoom(account("Cat"), "Morning tea", 101, "GB");
        bob.enter(night);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment audioTab = audioTab(home);
        FlycoTabLayout tabs = audioTab.getView().findViewById(R.id.tab_layout);
        // A title view at tab 1 is the sign that both tabs are built.
        await("two topic tabs", () -> tabs.getTitleView(1) != null);
        assertEquals("Chat", tabs.getTitleView(0).getText().toString());
        assertEquals("Music", tabs.getTitleView(1).getText().toString());

        RecyclerView chat = grid(audioTab.getChildFragmentManager(), 101);
        // The grid can exist before its rooms arrive, so the count of two is awaited separately.
        await("the chat rooms", () -> rooms(chat).size() == 2);
        assertEquals("Night talk", rooms(chat).get(0).getName());
        assertEquals(1, rooms(chat).get(0).getTotal());
        // the grid's first row is the banner; the rooms follow it
        TextView first = row(chat, 1).findViewById(R.id.name_text);
        assertEquals("Night talk", first.getText().toString());

        ((ViewPager) audioTab.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView music = grid(audioTab.getChildFragmentManager(), 102);
        // No data is searched for from the grid's grandparent, so the text may sit beside the grid
        // rather than inside it.
        await("the music topic's empty state", () -> shows(music.getParent().getParent(), "No data"));
        assertEquals(0, rooms(music).size());
    }

    /** Home's voice rooms tab, shown as a user reaches it: page by page from the messages (the first). */
    private static Fragment audioTab(HomeActivity home) {
        FragmentPages pages = (FragmentPages) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter();
        // Tabs are switched one at a time from position 0, idling the main looper after each so
        // the switch's posted work and fragment transactions finish before the page is checked.
        for (int i = 0; i < pages.getCount(); i++) {
            home.switchTab(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            if (pages.getItem(i) instanceof AudioFragment) {
                return pages.getItem(i);
            }
        }
        // Reached only when no page of the home pager is an AudioFragment.
        throw new AssertionError("no voice rooms tab");
    }

    /** A text with these words is shown in the view or below it. */
    private static boolean shows(Object view, String text) {
        // Only the TextView's own visibility is checked, not its parents', and contentEquals needs
        // the whole text to match, so a longer label containing No data does not count.
        if (view instanceof TextView) {
            return ((TextView) view).getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText());
        }
        // Groups are searched depth first; the parameter is an Object so a ViewParent from
        // getParent() can be passed straight in, and anything that is neither a TextView nor a
        // ViewGroup counts as not showing.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void withoutTopicsTheListIsEmptyUntilARetryFindsThem() throws Exception {
        signInApp("Ann");
        // With no topics on the server the list has nothing to show, so the empty view must appear
        // and the content view stay gone.
        state.roomTopics.clear();
        AudioListActivity.launch(SocialApplication.getAppContext());
        Intent intent = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        // Android requires FLAG_ACTIVITY_NEW_TASK for an activity started from a non-activity
        // context such as the application's; the mask checks that bit whatever other flags are
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The activity is built from the very intent launch started, so it gets the same extras.
        AudioListActivity list = Robolectric.buildActivity(AudioListActivity.class, intent).setup().get();
        View empty = list.findViewById(R.id.empty_view);
        await("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.content_view).getVisibility());

        // The topic is added only after the empty state shows, so the tab can only come from the
        // reload that reset_button triggers.
        topic(103, "Games");
        list.findViewById(R.id.reset_button).performClick();
        await("the topic found", () -> list.findViewById(R.id.content_view).getVisibility() == View.VISIBLE);
        assertEquals("Games", ((FlycoTabLayout) list.findViewById(R.id.tab_layout)).getTitleView(0).getText().toString());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void theListEndsAndARoomTappedInItOpensAndTheAppGoesIn() throws Exception {
        State.Account me = signInApp("Ann");
        state.roomTopics.clear();
        topic(104, "Chat");
        // A single room in topic 104, owned by another account, so the user is not in it yet.
        State.Room room = state.createRoom(account("Host"), "Sunday songs", 104, "US");
        AudioListActivity.launch(SocialApplication.getAppContext());
        AudioListActivity list = Robolectric.buildActivity(AudioListActivity.class,
                shadowOf(SocialApplication.getInstance()).getNextStartedActivity()).setup().get();
        RecyclerView grid = grid(list.getSupportFragmentManager(), 104);
        // ended is awaited too, so the list has finished loading rather than just showing its
        // first room.
        await("the room listed and the list's end", () -> rooms(grid).size() == 1 && ended(grid));

        // Row 0 is the banner, so row 1 is the room.
        row(grid, 1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(AudioRoomActivity.class.getName(), open.getComponent().getClassName());
        // getLongExtra returns 0 when ROOM_ID is absent or not a long, so a missing extra fails
        // this check.
        assertEquals(room.roomId, open.getLongExtra("ROOM_ID", 0));
        AudioRoomActivity roomScreen = Robolectric.buildActivity(AudioRoomActivity.class, open).setup().get();
        // The server keys rooms by the id as a string; entering is awaited because it happens
        // after the screen is set up.
        await("the app in the room", () -> server.isInRoom(String.valueOf(room.roomId), me.userId));
        TextView title = roomScreen.findViewById(R.id.room_name_text);
        assertEquals("Sunday songs", title.getText().toString());
    }
}
