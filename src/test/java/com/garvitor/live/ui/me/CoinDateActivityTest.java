/*
 * Checks the coin report screen against a backend account whose profile is set to a chosen
 * progress: the level label, the task list, the task banner, and the criteria tabs and pages. The
 * screen fills these only after the backend answers, so each check first waits with
 * MeTestSupport.await. The page helper finds a banner page by its level title among the pages the
 * pager has already created.
 */
package com.garvitor.live.ui.me;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.activity.CoinDateActivity;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinDateActivityTest {

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
    }

    @Test
    public void theReportShowsTheLevelTasksAndTheCriteria() throws Exception {
        // The profile values written next are what the backend reports for this signed-in account.
        State.Account account = MeTestSupport.signIn();
        // Enough for level 2 of 5, not for level 3.
        account.profile.put("cumulativeCoins", 1500);
        account.profile.put("activeDays", 4);
        account.profile.put("avgDuration", 6);
        account.profile.put("callTimes", 12);
        CoinDateActivity screen = Robolectric.buildActivity(CoinDateActivity.class).setup().get();
        RecyclerView tasks = screen.findViewById(R.id.task_list);
        FlycoTabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Waits for both the task adapter and a second tab, which appear only after the reply.
        await(() -> tasks.getAdapter() != null && tabs.getTitleView(1) != null);

        assertEquals("2", ((TextView) screen.findViewById(R.id.level_text)).getText().toString());
        assertEquals(5, tasks.getAdapter().getItemCount());
        // The banner opens on the next level's task.
        ViewPager banner = screen.findViewById(R.id.task_banner_pager);
        // The banner is expected to open at index 2, counting from 0.
        assertEquals(2, banner.getCurrentItem());
        // The pager may not have created that page yet, so page returns null until it has.
        await(() -> page(banner, "Level 3") != null);
        ViewGroup next = page(banner, "Level 3");
        assertEquals("In progress", ((TextView) next.findViewById(R.id.tv_task_state)).getText().toString());
        // 1500 is the cumulativeCoins set above, and 5000 is the target the screen shows for level
        // 3.
        assertEquals("Coins earned: 1500/5000", ((TextView) next.findViewById(R.id.tv_task_coins)).getText().toString());

        // One tab per level reached; the first (id 100) is the normal one, its page the server's words.
        assertEquals("Normal", tabs.getTitleView(0).getText().toString());
        assertEquals("Level 2", tabs.getTitleView(1).getText().toString());
        ViewPager criteria = screen.findViewById(R.id.criteria_pager);
        await(() -> criteria.getChildCount() > 0
                && "Income share 50%".equals(((TextView) criteria.getChildAt(0).findViewById(R.id.tv_content)).getText().toString()));
        // Clicking a tab must move the criteria pager to the page of the same index.
        tabs.getTitleView(1).performClick();
        assertEquals(1, criteria.getCurrentItem());
    }

    /** The banner page whose title is the text, once the pager has made it. */
    private static ViewGroup page(ViewPager banner, String title) {
        // Only pages the pager has created are scanned, not its full adapter, hence the null when
        // the title is absent.
        for (int i = 0; i < banner.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) banner.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.tv_task_level)).getText().toString())) {
                return page;
            }
        }
        return null;
    }
}
