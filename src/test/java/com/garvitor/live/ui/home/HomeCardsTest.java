/*
 * Exercises the cards on home's lists against the in-process backend: the hot feed of each
 * country, the nearby page, the full nearby screen and the live tab. Each test signs in, creates
 * anchor accounts with a country, an online state and sometimes coordinates, then opens home on a
 * tab. It finds a user's card with card(), taps its buttons, and checks both the started activity
 * and the backend account's likes or greetings. Cards are found by matching the adapter's data to
 * bound view holders after a forced layout pass, since no frames are drawn. Tests remove latitudes
 * they set and swap the country list back, because the backend state is shared.
 */
package com.garvitor.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.LiveItem;
import com.garvitor.live.api.model.NearbyUser;
import com.garvitor.live.api.model.feed.GodGrilItem;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.godgril.GodGirlFragment;
import com.garvitor.live.ui.godgril.LiveFragment;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.home.activity.LocationHomeActivity;
import com.garvitor.live.ui.home.fragment.HomeFeedFragment;
import com.garvitor.live.ui.home.fragment.HotTabFragment;
import com.garvitor.live.ui.home.fragment.NearbyFragment;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.zego.ui.LiveActivity;
import com.garvitor.live.zego.ui.VideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest extends HomeTestSupport {

    /** The card of the user in the list, once it is on screen. */
    private static View card(RecyclerView list, long userId, java.util.function.ToLongFunction<Object> id) {
        // A one-element array holds the match so that the lambda passed to await can write it.
        View[] found = new View[1];
        // Rows changed since the last frame are laid out again (no frame comes by itself here).
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Retries until some holder shows an item with the user's id; if several match, the last
        // one found wins.
        await("the card of " + userId, () -> {
            List<Object> data = data(list);
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
                for (Object item : data) {
                    // Every adapter position is crossed with every data item. A holder counts only
                    // if its class name contains Holder, it still has an adapter position, and
                    // bound() finds the item's name on it, which leaves other rows out.
                    if (holder != null && id.applyAsLong(item) == userId && holder.getClass().getName().contains("Holder")
                            && holder.getAdapterPosition() >= 0 && bound(list, holder, item)) {
                        found[0] = holder.itemView;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether the holder shows the item (its name is on the card). */
    private static boolean bound(RecyclerView list, RecyclerView.ViewHolder holder, Object item) {
        // The expected text depends on the item type; for live-tab items it is the user name with
        // ",0" appended.
        String name = item instanceof LiveItem ? ((LiveItem) item).getNickname()
                : item instanceof NearbyUser ? ((NearbyUser) item).getUserName() : ((GodGrilItem) item).getUserName() + ",0";
        // Live-tab cards keep the name in name_text, and the other cards keep it in tv_name.
        View text = holder.itemView.findViewById(item instanceof GodGrilItem ? R.id.name_text : R.id.tv_name);
        // A missing view or a different text means the holder does not yet show this item, so
        // await tries again.
        return text instanceof android.widget.TextView && name.equals(((android.widget.TextView) text).getText().toString());
    }

    /** The account placed at the latitude and longitude, for the nearby lists. */
    private static State.Account at(State.Account account, String lat, String lng) {
        // Stored as strings on the backend profile; the nearby lists order users by their distance
        // from the signed-in account's point.
        account.profile.put("lat", lat);
        account.profile.put("lng", lng);
        return account;
    }

    private static Intent started() {
        // Takes the next started activity off the app's queue, so each call returns a different
        // one.
        return shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
    }

    private static RecyclerView list(androidx.fragment.app.Fragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void aHotCardOpensTheProfileCallsLikesAndSaysHi() throws Exception {
        State.Account me = signInApp("Ann");
        State.Account kim = anchor("Kim", "IN", true);
        HomeActivity home = openHome();
        RecyclerView grid = list(page(home, HomeFeedFragment.class, 0));
        View card = card(grid, kim.userId, item -> ((LiveItem) item).getUserId());
        // Clears earlier starts, so the started() calls below return the ones this card makes.
        shadowOf(SocialApplication.getInstance()).clearNextStartedActivities();

        card.performClick();
        assertEquals(DetailsActivity.class.getName(), started().getComponent().getClassName());

        // The video button starts a call, and idleFor lets the work queued by the click run first.
        card.findViewById(R.id.iv_video).performClick();
        idleFor(50);
        Intent call = started();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());

        card.findViewById(R.id.iv_like).performClick();
        await("liked on the server", () -> me.likes.contains(kim.userId));

        // Looked up again after the like, since the row may have been rebound in between.
        card(grid, kim.userId, item -> ((LiveItem) item).getUserId()).findViewById(R.id.iv_say_hi).performClick();
        await("greeted on the server", () -> me.greeted.contains(kim.userId));
        // Reads the adapter item rather than the view: its hiStatus becomes 1 once the greeting is
        // accepted.
        await("the card shows the greeting", () -> this.<LiveItem>data(grid).stream()
                .anyMatch(item -> item.getUserId() == kim.userId && item.getHiStatus() == 1));
    }

    @Test
    public void aLikeOnAnotherCountrysCardOrOnAProfileMarksOnlyThatUsersCard() throws Exception {
        signInApp("Ann");
        State.Account kim = anchor("Kim", "IN", true);
        State.Account ana = anchor("Ana", "PH", true);
        HomeActivity home = openHome();
        androidx.viewpager.widget.ViewPager countries = page(home, HotTabFragment.class, 0).getView().findViewById(R.id.view_pager);
        // Moves to the second country's page so its feed fragment is created alongside the first
        // one's.
        countries.setCurrentItem(1);
        RecyclerView india = feed(home, 1);
        RecyclerView philippines = feed(home, 2);
        card(philippines, ana.userId, item -> ((LiveItem) item).getUserId()).findViewById(R.id.iv_like).performClick();
        // Each feed is read at index 0, because each country has only one anchor here.
        await("Ana's card liked", () -> this.<LiveItem>data(philippines).get(0).isLiked());
        assertFalse(this.<LiveItem>data(india).get(0).isLiked());

        countries.setCurrentItem(0);
        shadowOf(SocialApplication.getInstance()).clearNextStartedActivities();
        card(india, kim.userId, item -> ((LiveItem) item).getUserId()).performClick();
        DetailsActivity profile = Robolectric.buildActivity(DetailsActivity.class, started()).setup().get();
        await("the profile", () -> profile.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
        // A like made on the profile screen must reach the India feed's item, while Ana's earlier
        // like stays.
        profile.findViewById(R.id.iv_like).performClick();
        await("Kim's card liked", () -> this.<LiveItem>data(india).get(0).isLiked());
        assertTrue(this.<LiveItem>data(philippines).get(0).isLiked());
    }

    /** The feed grid of the country's tab on home's hot page. */
    private static RecyclerView feed(HomeActivity home, int countryId) {
        RecyclerView[] grid = new RecyclerView[1];
        await("the feed of country " + countryId, () -> {
            for (HomeFeedFragment f : pages(home.getSupportFragmentManager(), HomeFeedFragment.class)) {
                // Feeds are told apart by the country id in their arguments, not by their position
                // in the pager.
                if (f.requireArguments().getInt("intent_country_id") == countryId) {
                    grid[0] = list(f);
                }
            }
            return grid[0] != null;
        });
        return grid[0];
    }

    @Test
    public void pastTheDaysSayHiLimitACardOffersVipInstead() throws Exception {
        State.Account me = signInApp("Ann");
        // Clears today's say-hi count kept in settings, so the limit set next counts from zero.
        AppSettings.getInstance().resetSayHiFrequencyToday();
        // Restarts from the launcher with a config that caps say-hi at one.
        startFromLauncher("{\"properties\":{\"SayHi_upper_limit_frequency\":\"1\"}}");
        State.Account kim = anchor("Kim", "IN", true);
        State.Account lee = anchor("Lee", "IN", true);
        HomeActivity home = openHome();
        RecyclerView grid = list(page(home, HomeFeedFragment.class, 0));
        card(grid, kim.userId, item -> ((LiveItem) item).getUserId()).findViewById(R.id.iv_say_hi).performClick();
        await("Kim greeted", () -> me.greeted.contains(kim.userId));
        // The greeting's 700 ms pulse ends before the next card takes a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(SocialApplication.getInstance()).clearNextStartedActivities();

        card(grid, lee.userId, item -> ((LiveItem) item).getUserId()).findViewById(R.id.iv_say_hi).performClick();
        // The second greeting goes over the cap: the subscription screen opens and the backend
        // never records the greeting.
        idleFor(200);
        assertEquals(SubscriptionActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(me.greeted.contains(lee.userId));
    }

    @Test
    public void theNearbyPageListsUsersByDistanceToItsEndAndItsCardSaysHi() throws Exception {
        // Near is about 0.1 degree from the user on each axis (28.70 against 28.61, 77.10 against
        // 77.20), while Far is about 9.5 and 4.3 degrees away, so Near must come first.
        State.Account me = at(signInApp("Ann"), "28.61", "77.20");
        State.Account far = at(anchor("Far", "IN", true), "19.07", "72.87");
        State.Account near = at(anchor("Near", "IN", true), "28.70", "77.10");
        HomeActivity home = openHome();
        // The inner pager of home's Home tab is found by its data-binding tag on the root view;
        // its item 1 is the Nearby page.
        androidx.viewpager.widget.ViewPager pages = home.findViewById(R.id.view_pager).getRootView().findViewWithTag("layout/home_fragment_0").findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        RecyclerView grid = list(page(home, NearbyFragment.class, 0));
        // Also waits for the list's end, so the order is read from the complete result.
        await("two users near and the list's end", () -> this.<NearbyUser>data(grid).size() >= 2 && ended(grid));
        assertEquals("Near", this.<NearbyUser>data(grid).get(0).getUserName());
        assertEquals("Far", this.<NearbyUser>data(grid).get(1).getUserName());

        card(grid, near.userId, item -> ((NearbyUser) item).getUserId()).findViewById(R.id.iv_say_hi).performClick();
        await("greeted on the server", () -> me.greeted.contains(near.userId));
        await("the card shows the greeting", () -> this.<NearbyUser>data(grid).get(0).getIsSayHi() == 1);
        // Removes the anchors' latitudes so that later tests do not list them by position.
        near.profile.remove("lat");
        far.profile.remove("lat");
    }

    @Test
    public void theFullNearbyListEndsAndSaysHiFromACard() throws Exception {
        State.Account me = at(signInApp("Ann"), "28.61", "77.20");
        State.Account near = at(anchor("Near", "IN", true), "28.70", "77.10");
        // The full nearby screen is an activity of its own, built directly rather than through
        // home.
        LocationHomeActivity screen = Robolectric.buildActivity(LocationHomeActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        card(grid, near.userId, item -> ((NearbyUser) item).getUserId()).findViewById(R.id.iv_say_hi).performClick();
        await("greeted on the server", () -> me.greeted.contains(near.userId));
        await("the card shows the greeting, and the list its end", () -> this.<NearbyUser>data(grid).stream()
                .anyMatch(user -> user.getUserId() == near.userId && user.getIsSayHi() == 1) && ended(grid));
        near.profile.remove("lat");
        me.profile.remove("lat");
    }

    @Test
    public void theLiveTabListsACountrysLiveFeedToItsEndAndACardJoinsTheLive() throws Exception {
        signInApp("Ann");
        State.Account kim = anchor("Kim", "IN", true);
        // Opens home on the live tab, where the first GodGirlFragment page is the first country's
        // feed, India here.
        HomeActivity home = openHome(LiveFragment.class);
        GodGirlFragment india = page(home, GodGirlFragment.class, 0);
        RecyclerView grid = list(india);
        await("Kim on the live feed and its end", () -> this.<GodGrilItem>data(grid).size() == 1 && ended(grid));
        // Live items carry the user id in getId, unlike the getUserId of the other lists.
        assertEquals(kim.userId, this.<GodGrilItem>data(grid).get(0).getId());
        shadowOf(SocialApplication.getInstance()).clearNextStartedActivities();

        // The join button starts the live activity, not the profile screen.
        card(grid, kim.userId, item -> ((GodGrilItem) item).getId()).findViewById(R.id.join_button).performClick();
        idleFor(50);
        assertEquals(LiveActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void tappingTheLiveTabsTitleReloadsItsCountriesIntoItsPages() throws Exception {
        signInApp("Ann");
        anchor("Kim", "IN", true);
        State.Account ana = anchor("Ana", "PH", true);
        HomeActivity home = openHome(LiveFragment.class);
        await("India's page", () -> page(home, GodGirlFragment.class, 0).requireArguments().getString("nation_name").equals("IN"));
        View live = page(home, LiveFragment.class, 0).getView();
        List<java.util.Map<String, Object>> countries = com.garvitor.live.server.BackendServer.shared().state.countries;
        // Swapping the backend's first two countries makes the next reload list PH first; finally
        // swaps them back, so the shared list stays as other tests expect.
        java.util.Collections.swap(countries, 0, 1);
        try {
            live.findViewById(R.id.title_text).performClick();
            // The idle lets the reload's reply arrive while the swap still holds.
            idleFor(200);
        } finally {
            java.util.Collections.swap(countries, 0, 1);
        }
        // A manual layout pass, so the pager rebuilds its pages for the new country order before
        // page() looks.
        live.measure(View.MeasureSpec.makeMeasureSpec(live.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(live.getHeight(), View.MeasureSpec.EXACTLY));
        live.layout(live.getLeft(), live.getTop(), live.getRight(), live.getBottom());
        GodGirlFragment first = page(home, GodGirlFragment.class, 0);
        assertEquals("PH", first.requireArguments().getString("nation_name"));
        RecyclerView grid = list(first);
        await("Ana on the first page", () -> this.<GodGrilItem>data(grid).size() == 1
                && this.<GodGrilItem>data(grid).get(0).getId() == ana.userId);
    }
}
