/*
 * Opens a user's gift wall from the profile and checks what it shows: one tab per gift name with
 * its count, senders ranked by the total value they sent, the ranking narrowed to one gift when
 * its tab is tapped, and an empty state for a user without gifts. setUp signs in and registers the
 * wall's owner; sender registers named accounts, and gifts are added to the shared state before
 * the wall is opened.
 */
package com.garvitor.live.ui.giftfeed;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.me.MeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class GiftTabActivityTest {

    private State state;
    private State.Account user;

    @Before
    public void setUp() throws Exception {
        MeTestSupport.signIn();
        state = BackendServer.shared().state;
        user = state.register("user-" + UUID.randomUUID());
    }

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
    }

    private State.Account sender(String name) {
        State.Account account = state.register("sender-" + UUID.randomUUID());
        account.profile.put("nickname", name);
        return account;
    }

    /** The gift wall as the profile opens it. */
    private GiftTabActivity openWall() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra("USER_ID", user.userId);
        DetailsActivity profile = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        await(() -> profile.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.layout_gift).performClick();
        // The wall is built from the intent the profile started, so it gets whatever extras the
        // profile passes.
        return Robolectric.buildActivity(GiftTabActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    /**
     * Every child of the tab and rank lists is read as a TextView.
     */
    private static String row(LinearLayout list, int i) {
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    @Test
    public void wallShowsEachGiftAndItsSendersRanked() throws Exception {
        long now = System.currentTimeMillis();
        State.Account ann = sender("Ann");
        State.Account bob = sender("Bob");
        // Ann sends two roses worth 10 each, 20 in total, and Bob one ring worth 50.
        state.gifts.add(new State.Gift(ann.userId, user.userId, 3, "Rose", "http://gifts/rose.png", 10, now));
        state.gifts.add(new State.Gift(ann.userId, user.userId, 3, "Rose", "http://gifts/rose.png", 10, now));
        state.gifts.add(new State.Gift(bob.userId, user.userId, 7, "Ring", "http://gifts/ring.png", 50, now));

        GiftTabActivity wall = openWall();
        LinearLayout tabs = wall.findViewById(R.id.layout_tabs);
        LinearLayout rank = wall.findViewById(R.id.layout_rank);
        // The lists fill asynchronously, so the checks wait until each list holds two rows.
        await(() -> tabs.getChildCount() == 2 && rank.getChildCount() == 2);
        assertEquals("Rose ×2", row(tabs, 0));
        assertEquals("Ring ×1", row(tabs, 1));
        // The ranking is by total value: Bob's 50 comes before Ann's 20.
        assertEquals("1. Bob  50", row(rank, 0));
        assertEquals("2. Ann  20", row(rank, 1));

        // the senders of the roses only
        tabs.getChildAt(0).performClick();
        // On the rose tab only Ann has sent that gift, so she ranks first with her 20.
        await(() -> rank.getChildCount() == 1);
        assertEquals("1. Ann  20", row(rank, 0));
    }

    @Test
    public void wallOfAUserWithoutGiftsIsEmpty() throws Exception {
        GiftTabActivity wall = openWall();
        // With no gifts the empty view appears and no tab is created.
        await(() -> wall.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((LinearLayout) wall.findViewById(R.id.layout_tabs)).getChildCount());
    }
}
