package com.garvitor.live.ui.pay;

import static com.cloud.im.ImTestSupport.ended;
import static com.garvitor.live.ui.pay.PayTestSupport.await;
import static com.garvitor.live.ui.pay.PayTestSupport.idle;
import static com.garvitor.live.ui.pay.PayTestSupport.idleFor;
import static com.garvitor.live.ui.pay.PayTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.adsgetcoin.ADGetCoinActivity;
import com.garvitor.live.ui.adsgetcoin.NineLuckyPanelActivity;
import com.garvitor.live.ui.adsgetcoin.SpinResultDialog;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.message.dialog.RewardDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class FreeGemsTest {
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        com.cloud.im.ImTestSupport.newEventBus();
        server = BackendServer.shared().connectApp();
        // Rewarded slots of their own: the ad SDK keeps one ad per unit for the whole process.
        AdUnitIds.rewardFreeGems = "rewarded-" + UUID.randomUUID();
        AdUnitIds.rewardLuckySpin = "rewarded-" + UUID.randomUUID();
    }

    /** Time passes for the server too: its gap since the last reward is over. */
    private static void gapPassed(State.Account account) {
        account.lastVideoReward -= 31_000L;
        idleFor(31);
    }

    private static int gems(State.Account account) {
        return ((Number) account.profile.get("gems")).intValue();
    }

    private static RewardDialog rewardDialog(FragmentActivity screen) {
        return (RewardDialog) screen.getSupportFragmentManager().findFragmentByTag(RewardDialog.class.getSimpleName());
    }

    @Test
    public void aVideoWatchedToTheEndEarnsGemsOneClosedEarlyNothingAndPastTheLimitTheServerRefuses() throws Exception {
        State.Account account = signIn(server, 5, 0);
        Robolectric.buildActivity(HomeActivity.class).setup();
        ADGetCoinActivity screen = Robolectric.buildActivity(ADGetCoinActivity.class).setup().get();
        TextView nextTime = screen.findViewById(R.id.tv_next_time);
        assertEquals(" 5", ((TextView) screen.findViewById(R.id.tv_balance)).getText().toString());
        await(() -> nextTime.getVisibility() == View.GONE && screen.findViewById(R.id.view_ad_ready).getVisibility() == View.VISIBLE);

        // Watched to the end: the server credits the video's gems, the dialog shows them, and the
        // screen then counts down to the next video and lists the record, the list's end under it.
        idleFor(31);
        screen.findViewById(R.id.layout_ads_gem).performClick();
        idleFor(15);
        await(() -> rewardDialog(screen) != null);
        assertEquals(25, gems(account));
        assertEquals(screen.getString(R.string.lucky_cell_gems, 20),
                ((TextView) rewardDialog(screen).getView().findViewById(R.id.tv_amount)).getText().toString());
        // home, told of the change, loads the user info again: the balance follows the server
        await(() -> AppSettings.getInstance().getUserInfo().getGems() == 25);
        rewardDialog(screen).getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(" 25", ((TextView) screen.findViewById(R.id.tv_balance)).getText().toString());
        await(() -> nextTime.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.reward_today_next_time, "00", "29"), nextTime.getText().toString());
        RecyclerView records = screen.findViewById(R.id.recycler_view);
        await(() -> ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size() == 1 && ended(records));

        // Closed before its end: no reward asked for.
        gapPassed(account);
        // A status asked for before the gap passed may still answer with a countdown: its time runs too.
        await(() -> {
            idleFor(1);
            return nextTime.getVisibility() == View.GONE;
        });
        screen.findViewById(R.id.layout_ads_gem).performClick();
        idleFor(5);
        MaxRewardedAd.getInstance(AdUnitIds.rewardFreeGems, screen).close();
        Thread.sleep(300);
        idle();
        assertEquals(25, gems(account));

        // The day's videos are used up (on another device) while this one plays: refused.
        gapPassed(account);
        screen.findViewById(R.id.layout_ads_gem).performClick();
        account.videosToday = server.state.videoLimit;
        idleFor(15);
        Thread.sleep(300);
        idle();
        assertEquals(25, gems(account));
        assertEquals(1, account.coinRecords.size());
    }

    @Test
    public void theLuckyPanelShowsNineCellsAndASpinAfterAVideoLandsOnTheCellTheServerDrew() throws Exception {
        State.Account account = signIn(server, 0, 0);
        NineLuckyPanelActivity.start(app);
        NineLuckyPanelActivity screen = Robolectric.buildActivity(NineLuckyPanelActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup panel = screen.findViewById(R.id.lucky_panel);
        TextView spin = screen.findViewById(R.id.lucky_spin);
        await(() -> ((ViewGroup) panel.getChildAt(0)).getChildCount() == 9);
        assertEquals(screen.getString(R.string.lucky_spin_count, 0, 3), spin.getText().toString());

        spin.performClick();
        idle();
        idleFor(15);
        await(() -> !account.coinRecords.isEmpty());
        assertFalse(spin.isEnabled());
        // Mid-spin the panel leaves the window and comes back, as a pager or list does with its views.
        ViewGroup parent = (ViewGroup) panel.getParent();
        int index = parent.indexOfChild(panel);
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        parent.removeView(panel);
        idleFor(1);
        parent.addView(panel, index, params);
        // The screen shows the draw 3 s after the server made it; the panel spins meanwhile.
        Thread.sleep(3500);
        idle();
        await(() -> {
            idleFor(1);
            return screen.getSupportFragmentManager().findFragmentByTag(SpinResultDialog.class.getSimpleName()) != null;
        });
        Map<String, Object> prize = account.coinRecords.get(0);
        int amount = ((Number) prize.get("diamond")).intValue();
        boolean diamonds = ((Number) prize.get("currencyType")).intValue() == 2;
        SpinResultDialog result = (SpinResultDialog) screen.getSupportFragmentManager().findFragmentByTag(SpinResultDialog.class.getSimpleName());
        assertEquals(screen.getString(diamonds ? R.string.lucky_cell_diamonds : R.string.lucky_cell_gems, amount),
                ((TextView) result.getView().findViewById(R.id.tv_prize)).getText().toString());
        assertEquals(amount, ((Number) account.profile.get(diamonds ? "diamonds" : "gems")).intValue());
        assertEquals(screen.getString(R.string.lucky_spin_count, 1, 3), spin.getText().toString());
        assertEquals(0, ((Number) account.profile.get(diamonds ? "gems" : "diamonds")).intValue());
        assertTrue(spin.isEnabled());
    }
}
