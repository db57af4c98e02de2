/*
 * Robolectric tests that take the ad provider through load, show, close and reload while the main
 * looper is advanced by hand. They also check the daily counters, the ad-skip rules and the
 * revenue log lines that the ads code keeps. Each test starts from a blank user and config, a
 * reset AdManager and a newly built splash screen, and uses the provider for that screen. Callback
 * events are recorded as strings in one list, so a test can compare their exact order.
 */
package com.garvitor.live.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.config.AppConfig;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.splash.SplashActivity;
import com.garvitor.live.utils.DateUtil;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private SplashActivity activity;
    private AdProvider provider;
    /**
     * Filled by the callback in arrival order. Tests compare the whole list as one string, so one
     * extra or one missing call fails the assertion.
     */
    private final List<String> events = new ArrayList<>();

    private final AdManager.AdCallback callback = new AdManager.AdCallback() {
        @Override
        public void onResult(boolean result) {
            events.add("result " + result);
        }

        @Override
        public void onDisplayed() {
            // onDisplayed is recorded as the string "closed", and the rewarded test looks for it
            // by that text.
            events.add("closed");
        }

        @Override
        public void onRewardGranted(boolean auto) {
            events.add("reward " + auto);
        }
    };

    @Before
    public void startApp() {
        // A blank user, a blank config and no ad config, then AdManager.reset(), so the provider
        // fetched next is built from these defaults.
        AppSettings.getInstance().setUserInfo(new UserInfo());
        AppSettings.getInstance().setConfigInfo(new ConfigInfo());
        AppSettings.getInstance().setAdConfig(null);
        AdManager.reset();
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        provider = AdManager.getProvider(activity);
        // Runs the tasks the splash screen posted to the main looper while it started, before any
        // test step.
        idle();
    }

    /**
     * idle runs only the tasks already due, while idleFor also moves the looper clock forward,
     * which the delayed ad events need.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void sdkInitResetsTheDailyCountersOnlyOnANewDay() {
        AppConfig config = AppConfig.getInstance();
        // One day earlier in milliseconds: 24 * 3600 * 1000 = 86,400,000.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        config.setRewardedShowCount(4);
        config.setRewardedCountDate(yesterday);
        config.setDnuRewardedOver3Reported(true);
        config.setInterstitialShowCount(6);
        config.setInterstitialCountDate(System.currentTimeMillis());
        config.setDnuInterstitialOver5Reported(true);

        // A second reset and a new splash screen repeat the SDK start, where the date check runs.
        // The rewarded date is yesterday and the interstitial date is today, so only the rewarded
        // counter and its flag are cleared.
        AdManager.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();

        assertTrue(AdManager.getProvider(activity).isEnabled());
        assertEquals(0, config.getRewardedShowCount());
        assertFalse(config.isDnuRewardedOver3Reported());
        assertTrue(DateUtil.isSameDay(System.currentTimeMillis(), config.getRewardedCountDate()));
        // the interstitial day has not changed: its count and flags stay
        assertEquals(6, config.getInterstitialShowCount());
        assertTrue(config.isDnuInterstitialOver5Reported());
    }

    @Test
    public void interstitialLoadsShowsAndReloadsOnClose() {
        provider.addCallback(AdUnitIds.interFreeGems, callback);
        provider.loadInterstitialAd(AdUnitIds.interFreeGems);
        // The load reports result false at once, before the looper runs. The loaded ad arrives
        // only after idle().
        assertEquals("[result false]", events.toString());
        idle();
        assertTrue(provider.isInterstitialReady(AdUnitIds.interFreeGems));

        provider.showInterstitialAd(AdUnitIds.interFreeGems);
        idle();
        // Showing uses up the ad, so it is not ready again until the reload that the close starts.
        assertFalse(provider.isInterstitialReady(AdUnitIds.interFreeGems));
        // Five seconds of looper time let the shown ad close and the next load finish. After that
        // the list holds every event of both loads and the close, in order.
        idleFor(5000);
        // the close sends onRewardGranted(false) and starts the next load
        assertEquals("[result false, result true, result false, reward false, result true]", events.toString());
        assertTrue(provider.isInterstitialReady(AdUnitIds.interFreeGems));
    }

    @Test
    public void rewardedVideoGrantsTheRewardOnlyAfterCompletion() {
        provider.addCallback(AdUnitIds.rewardFreeGems, callback);
        provider.loadRewardedAd(AdUnitIds.rewardFreeGems);
        idle();
        assertTrue(provider.isRewardedReady(AdUnitIds.rewardFreeGems));
        events.clear();

        provider.showRewardedAd(AdUnitIds.rewardFreeGems);
        // The callback hears nothing during the first ten seconds of the video, so no reward is
        // granted before the video ends.
        idleFor(10000);
        assertTrue(events.isEmpty());
        idleFor(5000);
        assertTrue(events.contains("closed"));
        // The reward, with auto false, must be the very next event after "closed", not merely
        // somewhere in the list.
        assertEquals(events.indexOf("closed") + 1, events.indexOf("reward false"));
        assertTrue(provider.isRewardedReady(AdUnitIds.rewardFreeGems));
    }

    @Test
    public void nativeAdIsTakenFromTheStoreWhichRefills() {
        // Native ads are kept in a store per unit: loading fills it, taking empties it, and the
        // store then loads a replacement.
        provider.loadNativeAd(AdUnitIds.nativeLuckyPanel);
        idle();
        assertTrue(provider.hasNativeAd(AdUnitIds.nativeLuckyPanel));

        AdInstance ad = provider.takeNativeAd(AdUnitIds.nativeLuckyPanel);
        assertTrue(ad instanceof NativeAdWrapper);
        NativeAdWrapper wrapper = (NativeAdWrapper) ad;
        assertNotNull(wrapper.ad);
        // The wrapper carries the inflated view, with the ad's title already bound to it.
        TextView title = wrapper.view.findViewById(2131363115);
        assertEquals("Test Ad", title.getText().toString());
        assertFalse(provider.hasNativeAd(AdUnitIds.nativeLuckyPanel));

        idle();
        assertTrue(provider.hasNativeAd(AdUnitIds.nativeLuckyPanel));
        // After the refill, a second take returns a new wrapper, not the one already taken.
        assertTrue(provider.takeNativeAd(AdUnitIds.nativeLuckyPanel) != wrapper);
    }

    @Test
    public void adsAreRefusedToAdFreeUsersAndWhenConfigBlocksThem() throws Exception {
        // With default user and config, nothing blocks ads.
        assertFalse(AdManager.shouldSkipAds());
        assertTrue(AdAllowedChecker.isAdAllowed());

        com.garvitor.live.ui.me.MeTestSupport.signIn();
        // A config with adBlockFlag 1 makes shouldSkipAds true while isAdAllowed stays true. Only
        // the user's adFreeFlag, set below, changes both.
        com.cloud.im.ImTestSupport.startFromLauncher("{\"adBlockFlag\":1}");
        assertTrue(AdManager.shouldSkipAds());
        assertTrue(AdAllowedChecker.isAdAllowed());

        AppSettings.getInstance().setConfigInfo(new ConfigInfo());
        AppSettings.getInstance().setUserInfo(new Gson().fromJson("{\"adFreeFlag\":1}", UserInfo.class));
        assertTrue(AdManager.shouldSkipAds());
        assertFalse(AdAllowedChecker.isAdAllowed());
    }

    @Test
    public void revenueOfEachShownAdIsReportedAndCounted() {
        ShadowLog.clear();
        // Three full load, show and close cycles on one unit. Each shown ad must add exactly one
        // EventReporter line.
        for (int i = 0; i < 3; i++) {
            provider.loadInterstitialAd(AdUnitIds.vipInterstitial);
            idle();
            provider.showInterstitialAd(AdUnitIds.vipInterstitial);
            idleFor(5000);
        }
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("EventReporter");
        assertEquals(3, reports.size());
        String report = reports.get(0).msg;
        // The report starts with "max_ilrd ", followed by JSON holding the unit id, the format
        // INTER and the test ad's revenue of 0.001.
        assertTrue(report, report.startsWith("max_ilrd "));
        assertTrue(report, report.contains("\"adunit_id\":\"" + AdUnitIds.vipInterstitial + "\""));
        assertTrue(report, report.contains("\"adunit_format\":\"INTER\""));
        assertTrue(report, report.contains("\"publisher_revenue\":0.001"));
        // Three shows cross the over-3 threshold but not the over-5 one, so only the first flag is
        // set.
        assertEquals(3, AppConfig.getInstance().getInterstitialShowCount());
        assertTrue(AppConfig.getInstance().isInterstitialOver3Reported());
        assertFalse(AppConfig.getInstance().isInterstitialOver5Reported());
    }
}
