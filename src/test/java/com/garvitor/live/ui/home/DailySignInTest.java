/*
 * Opens the daily sign-in screen for an account holding 5 gems and checks the seven day rows.
 * Claiming day 1 must add 10 gems on the backend and show the award, and a second claim on the
 * same day must be refused with a toast and no credit.
 */
package com.garvitor.live.ui.home;

import static com.garvitor.live.ui.home.MeTabTest.signIn;
import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.signin.DailySignInActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailySignInTest {

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
    }

    private static String row(LinearLayout list, int index) {
        // Each day row is a single TextView directly under the list, so its whole text holds the
        // day, the reward and the state.
        return ((TextView) list.getChildAt(index)).getText().toString();
    }

    @Test
    public void theSignInListsTheDaysAndClaimsTodaysOnce() throws Exception {
        State.Account me = signIn("nickname", "Ann", "gems", 5);
        DailySignInActivity screen = Robolectric.buildActivity(DailySignInActivity.class).setup().get();
        LinearLayout days = screen.findViewById(R.id.task_list);
        await(() -> days.getChildCount() == 7);
        assertEquals("Day 1  +10  Claim", row(days, 0));
        assertEquals("Day 7  +50  Coming", row(days, 6));

        days.getChildAt(0).performClick();
        await(() -> "Day 1  +10  Claimed".equals(row(days, 0)));
        // 5 gems at sign-in plus day 1's 10 gives 15, read from the backend account rather than
        // from the screen.
        assertEquals(15, me.profile.get("gems"));
        assertEquals("10", ((TextView) screen.findViewById(R.id.tv_award)).getText().toString());

        // Claimed today already: the server refuses the next day's, and nothing is credited.
        days.getChildAt(1).performClick();
        // Waits until a toast beyond the first has shown, which marks the server's reply to the
        // refused claim.
        await(() -> ShadowToast.shownToastCount() > 1);
        assertEquals("Day 2  +10  Coming", row(days, 1));
        assertEquals(15, me.profile.get("gems"));
    }
}
