/*
 * Checks that an announcement on the backend lights a dot on the Me tab's announcement banner.
 * Tapping the banner opens the announcement screen with its title and content, and reading it
 * stores its id so the dot goes away at the next check. The banner and the notice are added to the
 * shared backend state, which outlives the test. tearDown therefore removes the banner by
 * reference and clears the announcements.
 */
package com.garvitor.live.ui.home;

import static com.garvitor.live.ui.home.MeTabTest.openMeTab;
import static com.garvitor.live.ui.home.MeTabTest.signIn;
import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.announcement.AnnouncementActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    private State state;
    /**
     * Kept as a field so that tearDown can remove this exact map from the shared banner list.
     */
    private final Map<String, Object> banner = new HashMap<>();

    @After
    public void tearDown() {
        state.banners.remove(banner);
        state.announcements.clear();
        IMManager.getInstance().disconnect();
    }

    @Test
    public void theBannersDotTellsOfANewAnnouncementWhichOpensFromTheBanner() throws Exception {
        signIn("nickname", "Ann");
        state = BackendServer.shared().connectApp().state;
        banner.put("type", 6);
        banner.put("title", "Lucky week");
        state.banners.add(banner);
        Map<String, Object> notice = new HashMap<>();
        // Id 1 is the value the screen stores as last read, which is checked after it opens.
        notice.put("id", 1);
        notice.put("title", "Maintenance");
        notice.put("content", "The app is down on Sunday night.");
        state.announcements.add(notice);

        View me = openMeTab();
        // Both the banner and its dot must be visible, since the dot alone could be checked before
        // the banner shows.
        await(() -> me.findViewById(R.id.layout_banner_announcement).getVisibility() == View.VISIBLE
                && me.findViewById(R.id.view_announcement_dot).getVisibility() == View.VISIBLE);

        me.findViewById(R.id.layout_banner_announcement).performClick();
        // The banner tap fires an intent; it is replayed so the screen is built with the extras
        // the app passed.
        Intent intent = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        assertEquals(AnnouncementActivity.class.getName(), intent.getComponent().getClassName());
        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.tv_title);
        await(() -> "Maintenance".contentEquals(title.getText()));
        assertEquals("The app is down on Sunday night.", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        // Read now: the dot is gone from the next check on.
        assertEquals(1, AppSettings.getInstance().getAnnouncementId());
        // The Me tab checks announcements again on this event, and with id 1 now stored as read,
        // the dot hides.
        EventBus.getDefault().post("EVENT_SHOW_AUTH_DIALOG");
        await(() -> me.findViewById(R.id.view_announcement_dot).getVisibility() == View.GONE);
    }
}
