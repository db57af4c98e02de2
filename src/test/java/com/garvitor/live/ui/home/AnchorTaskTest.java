/*
 * Drives the anchor task screen under Robolectric against the in-process backend. A test signs in,
 * seeds backend state, and starts the activity through its own start helper. It then waits for the
 * list to fill and reads each row as plain text. One test claims the likes task and checks the
 * score on screen and in the backend account, that a second tap changes nothing, and that the
 * rules button opens the rules screen. The other shows that a user without the anchor type gets
 * only the empty state.
 */
package com.garvitor.live.ui.home;

import static com.garvitor.live.ui.home.MeTabTest.opened;
import static com.garvitor.live.ui.home.MeTabTest.signIn;
import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.base.recyclerview.view.MultiStateView;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.anchortask.AnchorTaskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnchorTaskTest {

    @After
    public void tearDown() {
        // Drops the IM connection after every test so it does not carry over into the next test.
        IMManager.getInstance().disconnect();
    }

    private static AnchorTaskActivity open() {
        // Calls the screen's own start helper and replays the intent it fired, so the activity
        // gets exactly the extras the app passes; setup() then takes it through create, start and
        // resume.
        AnchorTaskActivity.start(SocialApplication.getInstance());
        Intent intent = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        return Robolectric.buildActivity(AnchorTaskActivity.class, intent).setup().get();
    }

    /** The row's texts (a header's title, or a task's title and button). */
    private static String row(RecyclerView list, int position) {
        // Reads by child position, which matches adapter position only while every row is laid out
        // from the top, as the six rows here are.
        View row = list.getChildAt(position);
        TextView title = row.findViewById(R.id.tv_title);
        // Header rows have no tv_title view, so their text is read from text_time instead.
        if (title == null) {
            return ((TextView) row.findViewById(R.id.text_time)).getText().toString();
        }
        return title.getText() + " " + ((TextView) row.findViewById(R.id.tv_action)).getText();
    }

    @Test
    public void theTaskCentreListsTasksAndScoreClaimsOnceAndShowsTheRules() throws Exception {
        // Signs in with userType 5, the anchor type; the second test signs in without it and the
        // server refuses.
        State.Account anchor = signIn("nickname", "Bea", "userType", 5);
        State state = BackendServer.shared().connectApp().state;
        // Ten other accounts each like the anchor, which meets the ten-likes target exactly, so
        // that task shows Claim rather than Go.
        for (int i = 0; i < 10; i++) {
            state.register("fan-" + i + "-" + anchor.userId).likes.add(anchor.userId);
        }
        AnchorTaskActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits for all six rows before reading any, since the adapter fills after the server
        // replies.
        await(() -> list.getChildCount() == 6);
        TextView score = screen.findViewById(R.id.tv_score);
        assertEquals("0", score.getText().toString());
        assertEquals("Top tasks", row(list, 0));
        assertEquals("Get 10 likes Claim", row(list, 1));
        assertEquals("Receive 1000 diamonds Go", row(list, 2));
        assertEquals("Daily tasks", row(list, 3));

        // Claiming the likes task credits 100, both to the score label and to the account's
        // taskScore.
        list.getChildAt(1).findViewById(R.id.tv_action).performClick();
        await(() -> "100".contentEquals(score.getText()));
        await(() -> "Get 10 likes Claimed".equals(row(list, 1)));
        // A claimed task's button does nothing; the score stays.
        list.getChildAt(1).findViewById(R.id.tv_action).performClick();
        // Checks the backend account rather than the label, so a second credit made on the server
        // would not go unnoticed.
        assertEquals(100, state.account(anchor.userId).profile.get("taskScore"));

        screen.findViewById(R.id.tv_rules).performClick();
        assertEquals(".ui.anchortask.AnchorTaskRulesActivity", opened());
    }

    /** A visible text with these words in the group. */
    private static boolean shows(android.view.ViewGroup group, String words) {
        // Looks only at direct children of the group, and only at visible ones, so a hidden text
        // with the same words does not count.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE && words.contentEquals(((TextView) child).getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aUserWhoIsNoAnchorGetsNoTasks() throws Exception {
        signIn("nickname", "Ann");
        AnchorTaskActivity screen = open();
        MultiStateView state = screen.findViewById(R.id.loading_layout);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The server refuses (4001): the list stays empty and shows its empty state.
        await(() -> shows(state, "No data"));
        assertEquals(0, list.getAdapter().getItemCount());
        // No score was filled in either, so the label keeps its empty initial text.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_score)).getText().toString());
    }
}
