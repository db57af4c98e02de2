/*
 * Tests the heartbeat matching page on home. A spin runs for four simulated seconds and then shows
 * a matched anchor, whose call button starts a video call; the shown round is then used up and a
 * new one is drawn. With no spins left, the start button's text changes and a tap opens the
 * subscription screen instead. Matching data lives in the BeckoningManager singleton, which is
 * cleared before each test so that a round from an earlier test is not taken for a fresh draw.
 */
package com.garvitor.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.config.BeckoningManager;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.home.fragment.BeckoningFragment;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.zego.ui.VideoCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest extends HomeTestSupport {

    @Before
    public void forgetTheLastRound() {
        BeckoningManager.getInstance().setData(null);
    }

    private static View heartbeatPage(HomeActivity home) {
        View page = page(home, BeckoningFragment.class, 0).getView();
        // Waits for the manager to hold a round, which the page fetches after it opens; a spin
        // needs it.
        await("a round drawn", () -> BeckoningManager.getInstance().getData() != null);
        return page;
    }

    @Test
    public void aSpinShowsTheMatchedPeopleAndACardCallsOne() throws Exception {
        State.Account me = signInApp("Ann");
        // Set on the backend profile before home opens, so the round is drawn for this profile.
        me.profile.put("gender", 1);
        anchor("Kim", "IN", true);
        View page = heartbeatPage(openHome(BeckoningFragment.class));
        // Clears activities started while home opened, so the next one read is the call.
        shadowOf(SocialApplication.getInstance()).clearNextStartedActivities();

        page.findViewById(R.id.start_button).performClick();
        // The call button stays hidden while the spin runs.
        assertEquals(View.GONE, page.findViewById(R.id.first_call_button).getVisibility());
        // Four seconds of main-looper time let the spin finish and the match show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        View call = page.findViewById(R.id.first_call_button);
        assertEquals(View.VISIBLE, call.getVisibility());

        call.performClick();
        // Lets the work queued by the click run before the started activity is read.
        idleFor(50);
        assertEquals(VideoCallActivity.class.getName(),
                shadowOf(SocialApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        // The round shown is used up: the next spin gets a new one.
        await("the next round drawn", () -> !BeckoningManager.getInstance().getData().isShow());
    }

    @Test
    public void pastTheDaysSpinsStartOffersVipInstead() throws Exception {
        signInApp("Ann");
        // The shared backend's spin count is set to none and restored in finally, because that
        // state outlives this test.
        int spins = state.heartbeatSpins;
        state.heartbeatSpins = 0;
        try {
            View page = heartbeatPage(openHome(BeckoningFragment.class));
            TextView start = page.findViewById(R.id.start_button);
            // Compared with the string resource rather than a literal, so the check follows
            // whatever text the resources carry.
            await("the start button says the spins are over", () -> start.getText().toString()
                    .equals(page.getContext().getString(R.string.beckoning_come_soon)));
            shadowOf(SocialApplication.getInstance()).clearNextStartedActivities();

            start.performClick();
            idleFor(50);
            assertEquals(SubscriptionActivity.class.getName(),
                    shadowOf(SocialApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            state.heartbeatSpins = spins;
        }
    }
}
