/*
 * Checks home's shell. This covers the five tabs in pager order, the Hot and Nearby titles on the
 * home tab, the tab bar's buttons and the Me button's dot, the unread message tip on the hot page,
 * and the rewarded video button that credits gems. The tests run against the in-process backend
 * after signInApp. Some of them reconfigure the app with startFromLauncher or reset the ad manager
 * before opening home.
 */
package com.garvitor.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.audio.fragment.AudioFragment;
import com.garvitor.live.ui.godgril.LiveFragment;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.home.fragment.BeckoningFragment;
import com.garvitor.live.ui.home.fragment.HomeFragment;
import com.garvitor.live.ui.home.fragment.HotTabFragment;
import com.garvitor.live.ui.message.MessageHomeFragment;
import com.garvitor.live.ui.message.dialog.RewardDialog;
import com.garvitor.live.ui.splash.SplashActivity;
import com.garvitor.live.widget.FragmentPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends HomeTestSupport {

    @Test
    public void afterSignInHomeShowsItsTabsAndTheHotAndNearbyPages() throws Exception {
        signInApp("Ann");
        HomeActivity home = openHome();
        // The pager's adapter is the app's FragmentPages, whose getItem gives each tab's fragment.
        FragmentPages tabs = (FragmentPages) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter();
        assertTrue(tabs.getItem(0) instanceof MessageHomeFragment);
        assertTrue(tabs.getItem(1) instanceof AudioFragment);
        assertTrue(tabs.getItem(2) instanceof HomeFragment);
        assertTrue(tabs.getItem(3) instanceof BeckoningFragment);
        assertTrue(tabs.getItem(4) instanceof LiveFragment);
        View homeTab = page(home, HomeFragment.class, 0).getView();
        assertEquals("Hot", ((com.garvitor.live.widget.flyco.FlycoTabLayout) homeTab.findViewById(R.id.tab_layout)).getTitleView(0).getText().toString());
        assertEquals("Nearby", ((com.garvitor.live.widget.flyco.FlycoTabLayout) homeTab.findViewById(R.id.tab_layout)).getTitleView(1).getText().toString());

        // the tab bar: a button a page, showing its page; the Me button carries the Me page's news dot
        android.widget.LinearLayout bar = home.findViewById(R.id.tab_bar);
        // One bar button for each pager page.
        assertEquals(tabs.getCount(), bar.getChildCount());
        bar.getChildAt(0).performClick();
        assertEquals(0, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(bar.getChildAt(0).isSelected());
        // The last button is Me. Its dot is the right-hand compound drawable (index 2), added on
        // one event and removed on the other.
        TextView me = (TextView) bar.getChildAt(bar.getChildCount() - 1);
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_YES_ME_DOT");
        assertTrue(me.getCompoundDrawables()[2] != null);
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_NO_ME_DOT");
        assertTrue(me.getCompoundDrawables()[2] == null);
    }

    @Test
    public void theUnreadMessageTipSwitchesToTheMessagesTab() throws Exception {
        signInApp("Ann");
        // This config turns the message bar on, which the tip needs in order to show.
        startFromLauncher("{\"isOpenMessagebar\":true}");
        HomeActivity home = openHome();
        HotTabFragment hot = page(home, HotTabFragment.class, 0);
        // 120 unread messages are shown as 99+.
        hot.updateUnreadCount(120);
        View tip = hot.getView().findViewById(R.id.msg_tip_layout);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertTrue(((TextView) tip.findViewById(R.id.msg_tip_text)).getText().toString().contains("99+"));
        tip.performClick();
        // A tap on the tip switches the pager to page 0, the messages tab.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());

        hot.getView().findViewById(R.id.msg_tip_close).performClick();
        // Once the tip is closed, a new count does not bring it back.
        hot.updateUnreadCount(121);
        assertEquals(View.GONE, tip.getVisibility());
        // Resets the stored config, so that the message bar setting does not reach later tests.
        AppSettings.getInstance().setConfigInfo(new ConfigInfo());
    }

    @Test
    public void theRewardButtonPlaysARewardedVideoForFreeGems() throws Exception {
        State.Account me = signInApp("Ann");
        me.profile.put("gems", 5);
        // A fresh random unit id for the reward slot and a reset ad manager make this test's
        // rewarded ad load anew.
        AdUnitIds.adSlotF = "rewarded-" + UUID.randomUUID();
        AdManager.reset();
        // The splash screen is set up first, as at app start, before home opens.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(50);
        HomeActivity home = openHome();
        HomeFragment tab = page(home, HomeFragment.class, 0);
        View reward = tab.getView().findViewById(R.id.reward_button);
        // Waits for both the visible button and a loaded rewarded ad for that unit.
        await("the reward button", () -> reward.getVisibility() == View.VISIBLE
                && AdManager.getProvider(home).isRewardedReady(AdUnitIds.adSlotF));

        reward.performClick();
        // Advances the main looper fifteen seconds so the rewarded flow can complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        await("the reward", () -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RewardDialog));
        // More than the 5 gems set before the ad, which shows that the reward reached the backend
        // account.
        assertTrue(((Number) me.profile.get("gems")).intValue() > 5);
    }
}
