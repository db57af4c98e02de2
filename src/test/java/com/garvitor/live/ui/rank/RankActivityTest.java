/*
 * Robolectric tests that write accounts and gifts straight into the shared in-process backend
 * State, open RankActivity and read what its list or its state view shows. The @Before step
 * connects the app to that backend, empties its gift list and signs the app's user in, so each
 * test ranks only the gifts it adds itself. The user and gift helpers feed State, while text and
 * nameAt read a TextView out of a bound row of the list.
 */
package com.garvitor.live.ui.rank;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.MeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.UUID;

/**
 * The rank screen against the backend replacement: the daily and weekly heroes and charmers,
 * computed from the gifts it recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    /**
     * Milliseconds in a day, 86,400,000; a gift dated 10 * DAY back is expected in neither the
     * daily nor the weekly list.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private State state;

    @Before
    public void signIn() throws IOException {
        state = BackendServer.shared().connectApp().state;
        // The State is shared by every test in the process, so gifts recorded earlier would
        // otherwise change the ranks and break the empty-state test; accounts made earlier are
        // kept.
        state.gifts.clear();
        MeTestSupport.signIn();
    }

    private State.Account user(String nickname) {
        // A random suffix gives every call its own registration in the shared State; only the
        // nickname is set, which is what the rank rows show.
        State.Account account = state.register("rank-" + UUID.randomUUID());
        account.profile.put("nickname", nickname);
        return account;
    }

    private void gift(State.Account from, State.Account to, int diamonds, long time) {
        // Only the sender, receiver, diamonds and time vary here; the other arguments are the same
        // for every gift these tests add.
        state.gifts.add(new State.Gift(from.userId, to.userId, 1, "rose", "", diamonds, time));
    }

    private static String text(RecyclerView list, int position, int id) throws InterruptedException {
        // The list fills and lays out asynchronously, and the holder is null until the row is
        // bound, so the read waits for it first.
        MeTestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theRanksListTheUsersByTheGiftsOfTheDayAndOfTheWeek() throws Exception {
        // Worked numbers for the daily heroes (senders): Bob sent 100 and Dee 30 + 50 = 80, while
        // Eve's 500 is ten days old, so there are two rows, Bob then Dee. For the weekly charmers
        // (receivers), Cat got 100 + 30 = 130 and Bob got 50, while Dee's 500 is again too old.
        State.Account bob = user("Bob");
        State.Account cat = user("Cat");
        State.Account dee = user("Dee");
        State.Account eve = user("Eve");
        long now = System.currentTimeMillis();
        gift(bob, cat, 100, now);
        gift(dee, cat, 30, now);
        gift(dee, bob, 50, now);
        gift(eve, dee, 500, now - 10 * DAY);

        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_rank);
        MeTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Bob", text(list, 0, R.id.tv_name));
        assertEquals("100", text(list, 0, R.id.tv_score));
        assertEquals("1", text(list, 0, R.id.tv_rank));
        assertEquals("Dee", text(list, 1, R.id.tv_name));
        assertEquals("80", text(list, 1, R.id.tv_score));

        // Both the tab and the period are switched before waiting, so the list is checked only
        // after the second reload.
        activity.findViewById(R.id.tv_charmers).performClick();
        activity.findViewById(R.id.tv_weekly).performClick();
        // The row count is already 2 from the daily list, so the wait also needs Cat at the top to
        // tell the new list from the old one.
        MeTestSupport.await(() -> list.getAdapter().getItemCount() == 2 && "Cat".equals(nameAt(list, 0)));
        assertEquals("130", text(list, 0, R.id.tv_score));
        assertEquals("Bob", text(list, 1, R.id.tv_name));
        assertEquals("50", text(list, 1, R.id.tv_score));
    }

    private static String nameAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null instead of throwing while the row is unbound, so an await predicate built
        // on it keeps polling.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void withoutGiftsTheRankShowsItsEmptyState() throws Exception {
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        View states = activity.findViewById(R.id.state_view);
        // With the gifts emptied in @Before, the list stays empty and the state view's visible
        // text becomes the no-data string.
        MeTestSupport.await(() -> shownText(states).equals(activity.getString(R.string.no_data)));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_rank)).getAdapter().getItemCount());
    }

    @Test
    public void aSignedOutUserGetsTheErrorState() throws Exception {
        // A token the backend does not recognise makes the rank load fail, which the state view
        // shows as load_failed.
        AppSettings.getInstance().setToken("expired");
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        View states = activity.findViewById(R.id.state_view);
        MeTestSupport.await(() -> shownText(states).equals(activity.getString(R.string.load_failed)));
    }

    /** The words the state view shows over its list, or "" when it shows the list. */
    private static String shownText(View states) {
        // The cast assumes state_view is a ViewGroup; the first visible TextView child is taken as
        // the shown message.
        android.view.ViewGroup group = (android.view.ViewGroup) states;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return "";
    }
}
