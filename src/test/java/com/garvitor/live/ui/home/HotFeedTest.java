/*
 * Robolectric tests drive the home screen's hot tab: the per-country feed grid, its paging, its
 * empty state, the locked fourth country and the native ad row. Each test seeds the inherited
 * `state` with an account, anchors or banners, opens home, and then finds a country's grid through
 * `feed`, which picks feed fragments by their country id argument. The locked-country tests watch
 * two things: the country pager's current item and the activity that Robolectric records as
 * started next. They clear that record before the action they check. Two tests open the lock, one
 * by a gem purchase and one by a Play purchase, and then expect both the tab and the picker to
 * reach index 3.
 */
package com.garvitor.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdWrapperAdapter;
import com.garvitor.live.api.model.LiveItem;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.home.fragment.HomeFeedFragment;
import com.garvitor.live.ui.home.fragment.HotTabFragment;
import com.garvitor.live.ui.splash.SplashActivity;
import com.garvitor.live.ui.subscription.BillingClientHelper;
import com.garvitor.live.ui.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HotFeedTest extends HomeTestSupport {

    /** The feed grid of the country's tab (countries 1 IN, 2 PH, 3 ID, 4 US locked). */
    private static RecyclerView feed(HomeActivity home, int countryId) {
        // A one-element array lets the lambda below hand the found grid back, since a lambda may
        // only capture effectively final locals.
        RecyclerView[] grid = new RecyclerView[1];
        await("the feed of country " + countryId, () -> {
            // The pager can hold several feed fragments at once, so each one is checked by its
            // "intent_country_id" argument; when more than one matches, the last one wins.
            for (HomeFeedFragment f : pages(home.getSupportFragmentManager(), HomeFeedFragment.class)) {
                if (f.requireArguments().getInt("intent_country_id") == countryId) {
                    grid[0] = f.getView().findViewById(R.id.recycler_view);
                }
            }
            // The wait only ends once a matching fragment has a grid, so the returned value is not
            // null when this method returns.
            return grid[0] != null;
        });
        return grid[0];
    }

    @Test
    public void theHotFeedListsACountrysAnchorsOnlineFirstWithItsBannerAndPages() throws Exception {
        signInApp("Ann");
        // Three offline and twenty online India anchors, plus one Philippines anchor that must not
        // show up in the India feed.
        for (int i = 0; i < 3; i++) {
            anchor("Away " + i, "IN", false);
        }
        for (int i = 0; i < 20; i++) {
            anchor("Here " + i, "IN", true);
        }
        anchor("Manila", "PH", true);
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("type", 8);
        banner.put("image", "https://example.invalid/b.png");
        banner.put("url", "https://example.invalid/offer");
        state.banners.add(banner);

        HomeActivity home = openHome();
        RecyclerView grid = feed(home, 1);
        // The first page holds 20 items, and every one of them must be an online "Here" anchor,
        // which shows online anchors come first.
        await("the first page", () -> this.<LiveItem>data(grid).size() == 20);
        List<LiveItem> shown = data(grid);
        for (LiveItem item : shown) {
            assertTrue(item.getNickname(), item.getNickname().startsWith("Here"));
        }
        // Position 0 is the header row that holds the banner pager, not an anchor.
        View header = grid.getLayoutManager().findViewByPosition(0);
        await("the banner", () -> header.findViewById(R.id.banner_pager).getVisibility() == View.VISIBLE);

        // Scrolling to the adapter's last position asks for the next page: 20 online plus 3
        // offline gives 23, and index 22 must be an offline "Away" anchor.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        await("the next page", () -> this.<LiveItem>data(grid).size() == 23);
        assertTrue(this.<LiveItem>data(grid).get(22).getNickname().startsWith("Away"));
    }

    @Test
    public void aNextPageThatFailedToLoadIsAskedForAgainAndNotSkipped() throws Exception {
        signInApp("Ann");
        for (int i = 0; i < 25; i++) {
            anchor("Here " + i, "IN", true);
        }
        HomeActivity home = openHome();
        RecyclerView grid = feed(home, 1);
        await("the first page", () -> this.<LiveItem>data(grid).size() == 20);
        // Setting the active network to null makes the device look offline while the list's end is
        // reached, so loading the next page fails.
        ConnectivityManager network = (ConnectivityManager) SocialApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        try {
            shadowOf(network).setActiveNetworkInfo(null);
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            idleFor(200);
        } finally {
            // The network is restored in finally, so the rest of the test still runs online even
            // if scrolling throws.
            shadowOf(network).setActiveNetworkInfo(online);
        }
        // The user scrolls on, back to the list's end.
        grid.smoothScrollBy(0, -20);
        // One second of main-looper time lets the smooth scroll settle before the jump back to the
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        // 25 = the first 20 plus the remaining 5, which shows the failed page was asked for again
        // rather than skipped.
        await("the second page", () -> this.<LiveItem>data(grid).size() == 25);
    }

    @Test
    public void aCountryWithNoAnchorsShowsItsEmptyState() throws Exception {
        signInApp("Ann");
        anchor("Delhi", "IN", true);
        HomeActivity home = openHome();
        ViewPager countries = page(home, HotTabFragment.class, 0).getView().findViewById(R.id.view_pager);
        // Index 2 is the third country, whose id is 3, and only an India anchor was seeded, so
        // this feed comes back empty.
        countries.setCurrentItem(2);
        RecyclerView grid = feed(home, 3);
        // The empty-state view is looked up by its "state_2" tag on the grid's grandparent, not
        // inside the grid itself.
        View empty = ((View) grid.getParent().getParent()).findViewWithTag("state_2");
        await("the empty state", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, this.<LiveItem>data(grid).size());
    }

    @Test
    public void aLockedCountryStaysClosedAndOffersVip() throws Exception {
        signInApp("Ann");
        HomeActivity home = openHome();
        ViewPager countries = countriesOf(home);
        // Clearing the started-activity record means the intent read below can only come from
        // switching tabs.
        shadowOf(SocialApplication.getInstance()).clearNextStartedActivities();
        countries.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The pager falls back to index 0 instead of staying on the locked tab.
        assertEquals(0, countries.getCurrentItem());
        // If nothing was started, vip is null and the next line fails the test.
        Intent vip = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void aLockedCountryPickedInThePickerLeavesTheCountryShown() throws Exception {
        signInApp("Ann");
        HomeActivity home = openHome();
        View hot = page(home, HotTabFragment.class, 0).getView();
        ViewPager countries = countriesOf(home);
        // Moving to index 1 first lets the check below tell "left unchanged" apart from "reset to
        // 0".
        countries.setCurrentItem(1);
        shadowOf(SocialApplication.getInstance()).clearNextStartedActivities();
        hot.findViewById(R.id.filter_button).performClick();
        idleFor(50);
        // The picker is a dialog fragment in the hot tab's child fragment manager, found by its
        // "CountryPickerDialog" tag.
        DialogFragment picker = (DialogFragment) page(home, HotTabFragment.class, 0).getChildFragmentManager()
                .findFragmentByTag("CountryPickerDialog");
        // Row 3 is the locked country.
        row(picker.getDialog().findViewById(R.id.recycler_view), 3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, countries.getCurrentItem());
        Intent vip = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), vip.getComponent().getClassName());
    }

    /** Home's hot tab once its four countries are shown, the locked one being the last. */
    private ViewPager countriesOf(HomeActivity home) {
        ViewPager countries = page(home, HotTabFragment.class, 0).getView().findViewById(R.id.view_pager);
        // The pager's adapter is null until the tab fills it, so the wait checks both that it
        // exists and that it has 4 pages.
        await("four countries", () -> countries.getAdapter() != null && countries.getAdapter().getCount() == 4);
        return countries;
    }

    @Test
    public void aVipBoughtWithGemsOpensTheLockedCountryFromTheTabAndThePicker() throws Exception {
        // 1000 gems in the profile are enough to pay for a plan with gems.
        signInApp("Ann").profile.put("gems", 1000);
        HomeActivity home = openHome();
        ViewPager countries = countriesOf(home);
        SubscriptionActivity.startWithType(SocialApplication.getInstance(), 10);
        // The subscription screen is built from the exact intent that startWithType queued.
        SubscriptionActivity vip = Robolectric.buildActivity(SubscriptionActivity.class,
                shadowOf(SocialApplication.getInstance()).getNextStartedActivity()).setup().get();
        ViewPager channels = vip.findViewById(R.id.channel_pager);
        // The wait ends once page 1 of the channel pager has created its fragment and that
        // fragment's product list shows 2 plans.
        await("the gem plans", () -> channels.getAdapter() != null && ((androidx.fragment.app.Fragment) channels.getAdapter()
                .instantiateItem(channels, 1)).getView().<RecyclerView>findViewById(R.id.rv_products).getAdapter().getItemCount() == 2);
        vip.findViewById(R.id.buy_button).performClick();
        // The buy is done once the app's country list reports entry 3 as open.
        await("the country list again", () -> AppSettings.getInstance().getCountryList().get(3).isOpen());

        countries.setCurrentItem(3);
        idleFor(200);
        assertEquals(3, countries.getCurrentItem());
        // The pager goes back to 0 so the picker, not the tab, must be what brings it to 3.
        countries.setCurrentItem(0);
        page(home, HotTabFragment.class, 0).getView().findViewById(R.id.filter_button).performClick();
        idleFor(50);
        DialogFragment picker = (DialogFragment) page(home, HotTabFragment.class, 0).getChildFragmentManager()
                .findFragmentByTag("CountryPickerDialog");
        row(picker.getDialog().findViewById(R.id.recycler_view), 3).performClick();
        idleFor(200);
        assertEquals(3, countries.getCurrentItem());
    }

    @Test
    public void aPlaySubscriptionTheServerVerifiesAsVipOpensTheLockedCountryAndItsAnchorsToTheirEnd() throws Exception {
        signInApp("Ann");
        anchor("Austin", "US", true);
        HomeActivity home = openHome();
        ViewPager countries = countriesOf(home);
        // Before the purchase, this switch to the locked tab bounces back, like in the
        // locked-country test.
        countries.setCurrentItem(3);
        idleFor(200);
        // The billing helper gets a Play purchase of "vip_month" built from the server state.
        playReports(BillingClientHelper.getInstance(SocialApplication.getInstance()), playPurchase(state, "vip_month"));
        await("the country list again", () -> AppSettings.getInstance().getCountryList().get(3).isOpen());
        countries.setCurrentItem(3);
        idleFor(200);
        assertEquals(3, countries.getCurrentItem());
        // Country id 4 is the fourth tab; its one US anchor must load, and the grid must then
        // reach its end.
        RecyclerView grid = feed(home, 4);
        await("the country's anchor", () -> this.<LiveItem>data(grid).size() == 1);
        await("the end of its list", () -> ended(grid));
    }

    @Test
    public void withTheAdSdkUpTheHotFeedShowsANativeAdAfterItsFirstRow() throws Exception {
        signInApp("Ann");
        anchor("Kim", "IN", true);
        anchor("Lee", "IN", true);
        // AdManager is reset and the splash screen is built before home opens; the test name ties
        // this order to the ad SDK being up.
        AdManager.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(50);
        HomeActivity home = openHome();
        RecyclerView grid = feed(home, 1);
        // The grid's adapter must be the ad wrapper with an ad at position 1, while its data still
        // holds just the two anchors.
        await("two hosts and an ad row", () -> grid.getAdapter() instanceof AdWrapperAdapter
                && ((AdWrapperAdapter) grid.getAdapter()).isAdPosition(1) && this.<LiveItem>data(grid).size() == 2);
        assertEquals(AdWrapperAdapter.TYPE_AD, grid.getAdapter().getItemViewType(1));
    }
}
