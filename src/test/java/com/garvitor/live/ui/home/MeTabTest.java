/*
 * Robolectric tests check what the Me tab shows and opens for different profiles. signIn writes
 * name/value pairs into the test account's profile, then copies that profile into AppSettings
 * through a Gson round trip. openMeTab builds home, moves to its last tab and returns the Me view
 * once the name is filled in. opened reads the next intent Robolectric recorded, so tests call it
 * once after opening the tab to drop anything started then. After that, each tap's result is read
 * alone. The other test classes in this package reuse signIn, openMeTab, text and opened.
 */
package com.garvitor.live.ui.home;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.home.fragment.MeFragment;
import com.garvitor.live.ui.me.MeTestSupport;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.register.activity.AuditPhotoExsampleActivity;
import com.garvitor.live.ui.register.activity.RegisterEmailActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
    }

    /** A signed-in account with these profile fields, as sign-in leaves it. */
    public static State.Account signIn(Object... fields) throws Exception {
        State.Account account = MeTestSupport.signIn();
        // fields are name/value pairs: with an odd count, fields[i + 1] throws, and a key that is
        // not a String fails the cast.
        for (int i = 0; i < fields.length; i += 2) {
            account.profile.put((String) fields[i], fields[i + 1]);
        }
        // Serialising the profile map and parsing it back as UserInfo gives the app the same
        // fields the test account holds.
        AppSettings.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(account.profile), UserInfo.class));
        return account;
    }

    /** Home on its last tab, the Me tab, once it shows the user info. */
    public static View openMeTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The Me tab is the last page, at count - 1.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        MeFragment me = null;
        // If no MeFragment is found, me stays null and getView fails below; if more than one is
        // found, the last one is used.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                me = (MeFragment) fragment;
            }
        }
        View root = me.getView();
        // An empty name means the profile is not bound yet.
        await(() -> ((TextView) root.findViewById(R.id.tv_me_name)).getText().length() > 0);
        return root;
    }

    @Test
    public void theMeTabShowsTheSignedInAccount() throws Exception {
        signIn("nickname", "Ann", "gems", 120, "coinBalance", 150);
        View me = openMeTab();

        assertEquals("Ann", text(me, R.id.tv_me_name));
        assertEquals("120", text(me, R.id.tv_gems));
        assertEquals(",150", text(me, R.id.tv_coin_balance));
        assertEquals("Not verified", text(me, R.id.tv_auth));
        // Not VIP: the VIP entry shows; no anchor entries
        assertEquals(View.VISIBLE, me.findViewById(R.id.layout_subscription).getVisibility());
        // The task center and earnings entries are GONE here, while the anchor test below expects
        // them VISIBLE.
        assertEquals(View.GONE, me.findViewById(R.id.layout_task_center).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.tv_earnings).getVisibility());
    }

    @Test
    public void anAnchorSeesTheLevelAndTheAnchorEntries() throws Exception {
        signIn("nickname", "Bea", "userType", 5, "vipStatus", 1, "levelCode", 3, "level", 7);
        View me = openMeTab();

        assertEquals("Verified", text(me, R.id.tv_auth));
        assertEquals("7", text(me, R.id.tv_level));
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_level).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.layout_task_center).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_earnings).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.layout_subscription).getVisibility());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        signIn("nickname", "Ann", "userType", 1, "vipStatus", 1, "level", 2);
        // The launcher config turns on the daily task switch and sets gameBannerType to 2.
        com.cloud.im.ImTestSupport.startFromLauncher("{\"gameBannerType\":2,\"properties\":{\"key_daily_task_switch\":\"1\"}}");
        View me = openMeTab();
        // This drops any screen started while opening the tab, so the first click below is checked
        // on its own.
        opened();
        // the server's config shows the lucky panel banner
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_mine_my_automatic_recharge).getVisibility());
        // ids and screens are parallel arrays of 18 entries each; the entry at i must open the
        // screen at i.
        int[] ids = {R.id.layout_me_info, R.id.tv_me_edit, R.id.tv_voice_record, R.id.go_get_gem, R.id.iv_me_setting,
                R.id.tv_manage_account, R.id.tv_earnings, R.id.layout_subscription, R.id.me_daily_sign,
                R.id.iv_mine_my_automatic_recharge, R.id.layout_free_coins, R.id.tv_mine_email,
                R.id.layout_banner_announcement, R.id.tv_me_logs, R.id.iv_mine_order, R.id.layout_task_center,
                R.id.iv_messenger, R.id.tv_preview};
        String[] screens = {".ui.me.activity.MeEditorActivity", ".ui.register.activity.RegisterPhotosActivity",
                ".ui.me.record.RecordActivity", ".ui.subscription.SubscriptionActivity", ".ui.me.activity.SettingActivity",
                ".zego.ui.FUBeautyActivity", ".ui.me.activity.CoinDateActivity", ".ui.subscription.SubscriptionActivity",
                ".ui.signin.DailySignInActivity", ".ui.adsgetcoin.NineLuckyPanelActivity", ".ui.adsgetcoin.ADGetCoinActivity",
                ".ui.register.activity.RegisterEmailActivity", ".ui.announcement.AnnouncementActivity",
                ".ui.audio.AudioListActivity", ".ui.order.OrderRecordsActivity", ".ui.anchortask.AnchorTaskActivity",
                Intent.ACTION_VIEW, ".ui.details.DetailsActivity"};
        for (int i = 0; i < ids.length; i++) {
            // Each opened() call reads and removes that click's intent, so each assert sees only
            // its own click.
            me.findViewById(ids[i]).performClick();
            assertEquals(screens[i], opened());
        }
        // The daily sign-in entry shows for a VIP user of type 1 while the switch is on.
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_daily_sign).getVisibility());
    }

    @Test
    public void atLevelOneTheGemsGoToTheWalletAndTheVipEntryOnlyTellsTheLevel() throws Exception {
        signIn("nickname", "Ann", "level", 1);
        View me = openMeTab();
        // This drops any screen started while the tab opened.
        opened();
        me.findViewById(R.id.go_get_gem).performClick();
        assertEquals(".ui.wallets.WalletsActivity", opened());
        me.findViewById(R.id.layout_subscription).performClick();
        // At level 1 the VIP entry starts no screen at all.
        assertNull(opened());
        // The daily sign-in entry stays hidden and inert while its switch is off.
        me.findViewById(R.id.me_daily_sign).performClick();
        assertNull(opened());
        assertEquals(View.GONE, me.findViewById(R.id.me_daily_sign).getVisibility());
    }

    @Test
    public void anEmailTypedFromTheMeTabIsSaved() throws Exception {
        State.Account account = signIn("nickname", "Ann");
        View me = openMeTab();
        opened();
        me.findViewById(R.id.tv_mine_email).performClick();
        // The email entry's intent is taken and its screen built from it, as the app would do.
        Intent intent = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        RegisterEmailActivity email = Robolectric.buildActivity(RegisterEmailActivity.class, intent).setup().get();
        ((TextView) email.findViewById(R.id.ed_email)).setText("ann@example.com");
        email.findViewById(R.id.tv_continue).performClick();
        // The account's profile on the server side must hold the typed email.
        await(() -> "ann@example.com".equals(account.profile.get("email")));
        await(() -> ShadowToast.showedToast("Email saved"));
    }

    @Test
    public void thePhotoExampleLeadsToThePhotosStep() throws Exception {
        signIn("nickname", "Ann");
        AuditPhotoExsampleActivity example = Robolectric.buildActivity(AuditPhotoExsampleActivity.class,
                AuditPhotoExsampleActivity.newIntent(SocialApplication.getInstance(), "https://example.com/photo.jpg")).setup().get();
        example.findViewById(R.id.upload_btn).performClick();
        assertEquals(".ui.register.activity.RegisterPhotosActivity", opened());
        // Tapping upload also finishes the example screen.
        assertTrue(example.isFinishing());
    }

    static String text(View root, int id) {
        // Fails with ClassCastException if the view is not a TextView, and with a null pointer if
        // the id is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen the last tap opened, by class name; null when none. */
    static String opened() {
        Intent intent = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        // Intents without a component give their action instead, such as ACTION_VIEW for the
        // messenger entry; with no intent the result is null.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
    }
}
