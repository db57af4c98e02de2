/*
 * Uses the CallTestSupport helpers to check the matching screen. With an anchor that was seen
 * recently, matching ends in a video call to that anchor, started from home, while the matching
 * screen stays open. With nobody seen, matching keeps retrying on the computation scheduler and
 * finally finishes with a toast. The RxJava plugins are reset after each test so the test
 * scheduler installed by the second test does not leak.
 */
package com.garvitor.live.ui.factmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvitor.live.server.State;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.zego.CallTestSupport;
import com.garvitor.live.zego.ui.VideoCallActivity;
import com.garvitor.live.api.model.LiveItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class FactMatchActivityTest extends CallTestSupport {

    @After
    public void realTime() {
        RxJavaPlugins.reset();
    }

    @Test
    public void anOnlineAnchorIsFoundAndCalled() throws Exception {
        signInAs("userType", 1, "vipStatus", 1, "gems", 500);
        // Lina is given a current lastSeen while Away is not, and the call must go to Lina.
        State.Account lina = user("nickname", "Lina", "userType", 5);
        lina.lastSeen = System.currentTimeMillis();
        user("nickname", "Away", "userType", 5);
        HomeActivity home = home().get();

        FactMatchActivity.open(home, false);
        FactMatchActivity matching = next(home, FactMatchActivity.class).get();
        // Found, shown for a while, then called.
        await("the call screen", () -> {
            // Each poll advances time by 500 ms until home has started an activity; peek leaves
            // the intent in place for the get below.
            pass(500);
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(lina.userId, ((LiveItem) call.getSerializableExtra("USER")).getUserId());
        assertTrue(!matching.isFinishing());
    }

    @Test
    public void withNobodyOnlineMatchingGivesUp() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Replacing the computation scheduler lets the test step through the 5 s retries by hand.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        signInAs("userType", 1);
        for (State.Account account : state.accounts()) {
            // A lastSeen of 0 for every account leaves nobody counted as online.
            account.lastSeen = 0;
        }
        HomeActivity home = home().get();

        FactMatchActivity.open(home, false);
        FactMatchActivity matching = next(home, FactMatchActivity.class).get();
        // Asked again every 5 s; after a minute it gives up.
        for (int i = 0; i < 14 && !matching.isFinishing(); i++) {
            // 200 ms of idling runs main-thread work between ticks; 14 ticks of 5 s cover 70 s,
            // past the minute, and the loop stops early once the screen finishes.
            idleFor(200);
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
        }
        idleFor(200);
        assertTrue(matching.isFinishing());
        assertEquals("No one was found, try again later", ShadowToast.getTextOfLatestToast());
        // Giving up must not start any call.
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
    }
}
