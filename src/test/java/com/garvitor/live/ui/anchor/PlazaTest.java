/*
 * Robolectric tests for the plaza and square tabs of the home screen, run against the backend
 * replacement through helpers inherited from RoomTestSupport. Each test seeds accounts in the
 * server state, builds a HomeActivity and switches to a tab. It then finds the child fragment
 * whose view exists and polls its RecyclerView's adapter data until the expected rows appear. Taps
 * on rows and buttons are checked through the next started intent or through what the server state
 * recorded, such as greetings and the live flag. Names get a System.nanoTime() suffix, so a lookup
 * by name matches only the account this test made.
 */
package com.garvitor.live.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.anchor.fragment.AnchorFollowFragment;
import com.garvitor.live.ui.anchor.fragment.AnchorListFragment;
import com.garvitor.live.ui.audio.RoomTestSupport;
import com.garvitor.live.ui.factmatch.FactMatchActivity;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.square.SquareFragment;
import com.garvitor.live.ui.square.list.SquareLatestFragment;
import com.garvitor.live.ui.square.list.SquareRecommendFragment;
import com.garvitor.live.zego.ui.LiveActivity;
import com.garvitor.live.zego.ui.VoiceCallActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The live plaza and square tabs of the home screen, against the backend and IM replacements. */
@RunWith(RobolectricTestRunner.class)
public class PlazaTest extends RoomTestSupport {

    /**
     * Makes an account an anchor in the given country by putting userType 5 and countryCode on its
     * profile. lastSeen is set to now so the account is online.
     */
    private State.Account anchor(String nickname, String country) throws Exception {
        State.Account a = account(nickname);
        a.profile.put("userType", 5);
        a.profile.put("countryCode", country);
        a.lastSeen = System.currentTimeMillis();
        return a;
    }

    /** Home, showing its tab of that type. */
    private HomeActivity home(Class<? extends Fragment> tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        show(home, tab);
        return home;
    }

    private static void show(HomeActivity home, Class<? extends Fragment> tab) {
        // Walks every page of the home pager and switches to each page whose fragment is of the
        // requested type. With one match this selects that tab; with none, the current tab stays.
        androidx.viewpager.widget.PagerAdapter pages = ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.view_pager)).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            if (tab.isInstance(((com.garvitor.live.widget.FragmentPages) pages).getItem(i))) {
                home.switchTab(i);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(FragmentManager fm, Class<F> type) {
        // A one-element array holds the result because the lambda passed to await cannot assign a
        // local variable.
        Object[] found = new Object[1];
        // Polls until the fragment manager holds a fragment of this type whose view has been
        // created, since a fragment without a view has no list to read. If several match, the last
        // one in the manager's list is kept.
        await(type.getSimpleName(), () -> {
            for (Fragment f : fm.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (F) found[0];
    }

    private static boolean lists(RecyclerView list, String name) {
        // True when any row's user name equals the given name. Rows come from the adapter's data,
        // not from views, so rows that are off screen count too.
        for (Object row : rows(list)) {
            if (name.equals(name(row))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first matching row in the adapter data, or -1. This is a data
     * index, which the plaza tests shift by one before asking for the row's view.
     */
    private static int indexOf(RecyclerView list, String name) {
        for (int i = 0; i < rows(list).size(); i++) {
            if (name.equals(name(rows(list).get(i)))) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> rows(RecyclerView list) {
        // Every list read here uses a BaseQuickAdapter, whose getData is the list of row models
        // behind it.
        return ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData();
    }

    private static String name(Object row) {
        // Rows must be one of the two SquareUser models, from the anchor UI package or the API
        // model package; any other row type fails the cast. Lists holding other models are read
        // through rows() directly.
        return row instanceof com.garvitor.live.ui.anchor.model.SquareUser
                ? ((com.garvitor.live.ui.anchor.model.SquareUser) row).getUserName()
                : ((com.garvitor.live.api.model.SquareUser) row).getUserName();
    }

    private void setMe(State.Account me) {
        // Copies the server profile into the app's signed-in user by writing the map as JSON and
        // parsing it as UserInfo. Profile changes made on the server side are then seen by the
        // next screen built.
        AppSettings.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(me.profile), UserInfo.class));
    }

    @Test
    public void thePlazaListsTheOnlineAnchorsOfTheTaggedCountryAndATagTapReloads() throws Exception {
        State.Account me = signInApp("Ann");
        // The plaza's first country comes from the stored nation code, IN here.
        AppSettings.getInstance().setNationCode("IN");
        String indira = "Indira" + System.nanoTime(), sam = "Sam" + System.nanoTime();
        // Two anchors are online at once, one in each country, so the list's filtering can be seen
        // in both directions.
        anchor(indira, "IN");
        anchor(sam, "US");
        AnchorPlazaFragment plaza = page(home(AnchorPlazaFragment.class).getSupportFragmentManager(), AnchorPlazaFragment.class);
        RecyclerView tags = plaza.getView().findViewById(R.id.recycler_view);
        // The country tag list must have four entries before the online list is checked. The tag
        // at index 3 is tapped later and selects US.
        await("country tags", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 4);
        // Loading the tags leaves the stored nation code unchanged.
        assertEquals("IN", AppSettings.getInstance().getNationCode());
        AnchorListFragment online = page(plaza.getChildFragmentManager(), AnchorListFragment.class);
        RecyclerView list = online.getView().findViewById(R.id.recycler_view);
        await("India's anchors", () -> lists(list, indira) && !lists(list, sam));

        // A tap on a tag stores its country as the nation code and reloads the online list for it.
        // The IN anchor then leaves the list and the US one arrives.
        row(tags, 3).performClick();
        assertEquals("US", AppSettings.getInstance().getNationCode());
        await("the US anchors", () -> lists(list, sam) && !lists(list, indira));
        // The signed-in user is not an anchor, so the start-live button stays hidden.
        assertEquals(View.GONE, plaza.getView().findViewById(R.id.btn_add).getVisibility());
    }

    @Test
    public void thePlazaAndSquareListsAskForNoPageAfterAnEmptyOne() throws Exception {
        signInApp("Ann");
        AppSettings.getInstance().setNationCode("ID");
        String name = "Dewi" + System.nanoTime();
        anchor(name, "ID");
        HomeActivity home = home(AnchorPlazaFragment.class);
        AnchorPlazaFragment plaza = page(home.getSupportFragmentManager(), AnchorPlazaFragment.class);
        RecyclerView online = page(plaza.getChildFragmentManager(), AnchorListFragment.class).getView().findViewById(R.id.recycler_view);
        // ended(...) from the support class is awaited on both lists. After the page with the
        // seeded anchor, the next page comes back empty, and each list must then stop asking for
        // more.
        await("the plaza list's end", () -> lists(online, name) && ended(online));

        // The same HomeActivity switches to the square tab, so both lists are checked on one home
        // screen.
        show(home, SquareFragment.class);
        SquareFragment square = page(home.getSupportFragmentManager(), SquareFragment.class);
        RecyclerView recommend = page(square.getChildFragmentManager(), SquareRecommendFragment.class).getView().findViewById(R.id.recycler_view);
        await("the square list's end", () -> ended(recommend));
    }

    @Test
    public void beforeTheCountryTagsThePlazaListsEveryCountrysAnchors() throws Exception {
        signInApp("Ann");
        // GLOBAL is the nation code before any country tag is picked. The online list then holds
        // anchors of every country, here India and the Philippines.
        AppSettings.getInstance().setNationCode("GLOBAL");
        String indira = "Indira" + System.nanoTime(), pia = "Pia" + System.nanoTime();
        anchor(indira, "IN");
        anchor(pia, "PH");
        AnchorPlazaFragment plaza = page(home(AnchorPlazaFragment.class).getSupportFragmentManager(), AnchorPlazaFragment.class);
        RecyclerView list = page(plaza.getChildFragmentManager(), AnchorListFragment.class).getView().findViewById(R.id.recycler_view);
        await("the anchors of both countries", () -> lists(list, indira) && lists(list, pia));
    }

    @Test
    public void anAnchorCardGreetsOnceShowsItAndCallsTheAnchor() throws Exception {
        State.Account me = signInApp("Ann");
        State.Account host = anchor("Indira" + System.nanoTime(), "IN");
        // The nickname read from the server profile is the name the row shows.
        String name = String.valueOf(host.profile.get("nickname"));
        AppSettings.getInstance().setNationCode("IN");
        HomeActivity home = home(AnchorPlazaFragment.class);
        AnchorPlazaFragment plaza = page(home.getSupportFragmentManager(), AnchorPlazaFragment.class);
        RecyclerView list = page(plaza.getChildFragmentManager(), AnchorListFragment.class).getView().findViewById(R.id.recycler_view);
        await("the anchor", () -> lists(list, name));
        // This is the data index of the anchor's row; the row's views are fetched at at + 1, one
        // past it.
        int at = indexOf(list, name);
        // The chat button greets the anchor. The server records the host in the caller's greeted
        // collection, and the row's model then has isSayHi set to 1.
        row(list, at + 1).findViewById(R.id.iv_chat).performClick();
        await("greeted on the server", () -> me.greeted.contains(host.userId));
        await("the row shows it", () -> ((com.garvitor.live.ui.anchor.model.SquareUser) rows(list).get(at)).getIsSayHi() == 1);

        // The video call button starts VideoCallActivity from the home activity.
        row(list, at + 1).findViewById(R.id.iv_video_call).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(com.garvitor.live.zego.ui.VideoCallActivity.class.getName(), call.getComponent().getClassName());

        // Tapping the row itself opens the anchor's details. That intent is started from the
        // application context, so it is read from the application's shadow, and its USER_ID extra
        // holds the anchor's id.
        row(list, at + 1).performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.garvitor.live.ui.details.DetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(host.userId, profile.getLongExtra("USER_ID", 0));
    }

    @Test
    public void anAnchorStartsALiveAndOthersHaveNoButton() throws Exception {
        State.Account me = signInApp("Ann");
        // This config turns on the live-start property. The signed-in user is not yet an anchor,
        // so the button stays hidden.
        startFromLauncher("{\"properties\":{\"live_video_anchor_start\":\"1\"}}");
        AnchorPlazaFragment plaza = page(home(AnchorPlazaFragment.class).getSupportFragmentManager(), AnchorPlazaFragment.class);
        assertEquals(View.GONE, plaza.getView().findViewById(R.id.btn_add).getVisibility());

        // The account is made an anchor with live permission and copied into the app. A newly
        // built home screen then shows the button.
        me.profile.put("userType", 5);
        me.profile.put("livePermission", 1);
        setMe(me);
        plaza = page(home(AnchorPlazaFragment.class).getSupportFragmentManager(), AnchorPlazaFragment.class);
        View start = plaza.getView().findViewById(R.id.btn_add);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // The live activity starts only after a server round trip. Each poll therefore peeks at
        // the application's next intent without taking it, until that intent names LiveActivity.
        await("live opened", () -> {
            Intent next = shadowOf(com.garvitor.live.SocialApplication.getInstance()).peekNextStartedActivity();
            return next != null && LiveActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The server marks the anchor's profile as live.
        assertEquals(Boolean.TRUE, me.profile.get("live"));
    }

    @Test
    public void aNonAnchorsLiveStartIsRefusedByTheServer() throws Exception {
        State.Account me = signInApp("Ann");
        startFromLauncher("{\"properties\":{\"live_video_anchor_start\":\"1\"}}");
        // This user has live permission but not userType 5. The server refuses the start, so after
        // 500 ms of looper time the profile still has no live flag.
        me.profile.put("livePermission", 1);
        setMe(me);
        AnchorPlazaFragment plaza = page(home(AnchorPlazaFragment.class).getSupportFragmentManager(), AnchorPlazaFragment.class);
        plaza.getView().findViewById(R.id.btn_add).performClick();
        idleFor(500);
        assertEquals(null, me.profile.get("live"));
    }

    @Test
    public void quickMatchAsksOnceThenOpensTheMatch() throws Exception {
        signInApp("Ann");
        // With the quick-call flag off, the first tap on the match button only turns the flag on.
        // The second tap opens FactMatchActivity.
        AppSettings.getInstance().setShowQuickCall(false);
        HomeActivity home = home(AnchorPlazaFragment.class);
        AnchorPlazaFragment plaza = page(home.getSupportFragmentManager(), AnchorPlazaFragment.class);
        View match = page(plaza.getChildFragmentManager(), AnchorListFragment.class).getView().findViewById(R.id.match_button);
        match.performClick();
        assertTrue(AppSettings.getInstance().isShowQuickCall());
        match.performClick();
        Intent next = shadowOf(com.garvitor.live.SocialApplication.getInstance()).getNextStartedActivity();
        assertEquals(FactMatchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theRichListShowsTheBiggestSpenders() throws Exception {
        signInApp("Ann");
        // isOpenRich turns on the rich list, which is on the second page of the plaza.
        startFromLauncher("{\"isOpenRich\":true}");
        State.Account rich = account("Rich");
        State.Account host = anchor("Indira", "IN");
        // A gift of 100_000_000 from Rich to the host, so Rich ranks first among the spenders.
        state.gifts.add(new State.Gift(rich.userId, host.userId, 1, "rose", null, 100_000_000, System.currentTimeMillis()));
        AnchorPlazaFragment plaza = page(home(AnchorPlazaFragment.class).getSupportFragmentManager(), AnchorPlazaFragment.class);
        ((androidx.viewpager.widget.ViewPager) plaza.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // Selecting page 1 of the plaza's pager brings up AnchorFollowFragment, which holds the
        // rich list.
        AnchorFollowFragment follow = page(plaza.getChildFragmentManager(), AnchorFollowFragment.class);
        RecyclerView list = follow.getView().findViewById(R.id.recycler_view);
        await("the rich list and its end", () -> !rows(list).isEmpty() && ended(list));
        // The rich list's rows are AnchorInfo models, so they are read through rows() and cast,
        // not through name().
        assertEquals("Rich", ((com.garvitor.live.ui.anchor.model.AnchorInfo) rows(list).get(0)).getUserName());
        // On this page the plaza's own recycler_view is hidden.
        assertEquals(View.GONE, plaza.getView().findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void aRichListThatCouldNotLoadOffersARetry() throws Exception {
        signInApp("Ann");
        startFromLauncher("{\"isOpenRich\":true}");
        State.Account rich = account("Rich");
        state.gifts.add(new State.Gift(rich.userId, account("Host").userId, 1, "rose", null, 100_000_000, System.currentTimeMillis()));
        // the session has lapsed when the plaza first asks for its lists
        String token = AppSettings.getInstance().getToken();
        // The stored token is swapped for an invalid one before the plaza is built, so its first
        // list request fails. The real token is kept for the retry.
        AppSettings.getInstance().setToken("expired");
        AnchorPlazaFragment plaza = page(home(AnchorPlazaFragment.class).getSupportFragmentManager(), AnchorPlazaFragment.class);
        ((androidx.viewpager.widget.ViewPager) plaza.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        AnchorFollowFragment follow = page(plaza.getChildFragmentManager(), AnchorFollowFragment.class);
        // The error state view is found by its tag "state_1". It becomes visible once the failed
        // request returns.
        View retry = follow.getView().findViewWithTag("state_1");
        await("the error view", () -> retry.getVisibility() == View.VISIBLE);

        AppSettings.getInstance().setToken(token);
        // With the token restored, a tap on the retry view reloads the list. The rows arrive and
        // the error view returns to GONE.
        retry.performClick();
        RecyclerView list = follow.getView().findViewById(R.id.recycler_view);
        await("the rich list", () -> !rows(list).isEmpty() && retry.getVisibility() == View.GONE);
        assertEquals("Rich", ((com.garvitor.live.ui.anchor.model.AnchorInfo) rows(list).get(0)).getUserName());
    }

    @Test
    public void theSquareListsLoadAndARowGreetsAndCalls() throws Exception {
        State.Account me = signInApp("Ann");
        // The anchor is created before Bob, so the newest-first latest list has Bob at index 0 and
        // the anchor at 1.
        State.Account host = anchor("Indira" + System.nanoTime(), "IN");
        String name = String.valueOf(host.profile.get("nickname"));
        State.Account bob = account("Bob" + System.nanoTime());
        bob.lastSeen = System.currentTimeMillis();
        HomeActivity home = home(SquareFragment.class);
        SquareFragment square = page(home.getSupportFragmentManager(), SquareFragment.class);
        RecyclerView recommend = page(square.getChildFragmentManager(), SquareRecommendFragment.class).getView().findViewById(R.id.recycler_view);
        await("recommended anchors", () -> lists(recommend, name));
        RecyclerView latest = page(square.getChildFragmentManager(), SquareLatestFragment.class).getView().findViewById(R.id.recycler_view);
        await("latest users, newest first", () -> indexOf(latest, String.valueOf(bob.profile.get("nickname"))) == 0 && indexOf(latest, name) == 1);

        // Scrolling first makes the adapter bind a view for that row, so the row's voice call
        // button exists.
        recommend.scrollToPosition(indexOf(recommend, name));
        // In the square list the data index is used as the view position, with no +1.
        row(recommend, indexOf(recommend, name)).findViewById(R.id.voice_call_button).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), call.getComponent().getClassName());

        // The greet button on Bob's row in the latest list records the greeting on the server.
        row(latest, 0).findViewById(R.id.greet_image).performClick();
        await("greeted on the server", () -> me.greeted.contains(bob.userId));
    }

    @Test
    public void aSquarePageThatFailedIsAskedForAgain() throws Exception {
        signInApp("Ann");
        List<String> newest = new java.util.ArrayList<>();
        // 25 new users is more than the first page of 20, so the rest can arrive only in a later
        // page.
        for (int i = 0; i < 25; i++) {
            newest.add(String.valueOf(account("Lee" + i + "-" + System.nanoTime()).profile.get("nickname")));
        }
        HomeActivity home = home(SquareFragment.class);
        SquareFragment square = page(home.getSupportFragmentManager(), SquareFragment.class);
        RecyclerView latest = page(square.getChildFragmentManager(), SquareLatestFragment.class).getView().findViewById(R.id.recycler_view);
        await("the first page", () -> rows(latest).size() == 20);

        // the session lapses while the next page is asked for
        String token = AppSettings.getInstance().getToken();
        AppSettings.getInstance().setToken("expired");
        // Scrolling to position 20 asks for the second page while the token is invalid. The token
        // is restored after 300 ms of looper time.
        latest.scrollToPosition(20);
        idleFor(300);
        AppSettings.getInstance().setToken(token);
        // Each poll that finds a seeded user missing scrolls to the last row, so the list asks for
        // the failed page again. The wait ends once all 25 users are listed.
        await("the newest users' second page", () -> {
            for (String name : newest) {
                if (!lists(latest, name)) {
                    latest.scrollToPosition(latest.getAdapter().getItemCount() - 1);
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void aGreetingInTheSquareLeavesThePlazasRowsAsTheyWere() throws Exception {
        State.Account me = signInApp("Ann");
        // The plaza list for IN is loaded first, so its rows exist before anyone is greeted from
        // the square.
        String name = String.valueOf(anchor("Indira" + System.nanoTime(), "IN").profile.get("nickname"));
        State.Account bob = account("Bob" + System.nanoTime());
        bob.lastSeen = System.currentTimeMillis();
        AppSettings.getInstance().setNationCode("IN");
        HomeActivity home = home(AnchorPlazaFragment.class);
        AnchorPlazaFragment plaza = page(home.getSupportFragmentManager(), AnchorPlazaFragment.class);
        RecyclerView list = page(plaza.getChildFragmentManager(), AnchorListFragment.class).getView().findViewById(R.id.recycler_view);
        await("the anchor", () -> lists(list, name));

        show(home, SquareFragment.class);
        SquareFragment square = page(home.getSupportFragmentManager(), SquareFragment.class);
        RecyclerView latest = page(square.getChildFragmentManager(), SquareLatestFragment.class).getView().findViewById(R.id.recycler_view);
        await("bob listed", () -> indexOf(latest, String.valueOf(bob.profile.get("nickname"))) == 0);
        // Bob is greeted from the square's latest list, not from the plaza.
        row(latest, 0).findViewById(R.id.greet_image).performClick();
        await("greeted on the server", () -> me.greeted.contains(bob.userId));
        // A further 100 ms lets any update posted after the greeting run before the plaza rows are
        // read.
        idleFor(100);
        // Every row of the plaza list must still have isSayHi 0, since the greeting to Bob must
        // mark no plaza row.
        for (Object row : rows(list)) {
            assertEquals(0, ((com.garvitor.live.ui.anchor.model.SquareUser) row).getIsSayHi());
        }
    }
}
