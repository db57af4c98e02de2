/*
 * Tests of the messages tab (MessageHomeFragment) inside HomeActivity. Before the home screen is
 * built, each test sets up the backend state: accounts, their profiles, banners, last-seen times
 * and config. Messages are sent from other accounts' own IM connections so that they arrive as
 * real incoming traffic. The tab is then found through switchTab(0), and its rows, visibility
 * flags and the activities it starts are checked. The app user's userType and vipStatus, held in
 * the server profile, decide which entries the tab shows (active users, fast match, ranks, lucky
 * panel, quick call). Awaits poll until asynchronous loads settle, and row() waits for a bound
 * view holder before its views are read.
 */
package com.garvitor.live.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMManager;
import com.cloud.im.ImTestSupport;
import com.cloud.im.MessageBuilder;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.socket.netty.ImConnection;
import com.cloud.im.store.dao.MessageStore;
import com.garvitor.live.R;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdProvider;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.adsgetcoin.NineLuckyPanelActivity;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.ui.factmatch.FactMatchActivity;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.message.dialog.RewardDialog;
import com.garvitor.live.ui.rank.RankActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The messages tab, home's first tab, against the backend and IM server replacements: the
 * conversations with their unread counts, the banners and active users, and the entries to fast
 * match, the lucky panel and the ranks.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends ImTestSupport {

    /**
     * Creates a fresh backend user and gives it the nickname that the tab is expected to display.
     */
    private State.Account account(String nickname) {
        State.Account account = state.account(newUser());
        account.profile.put("nickname", nickname);
        return account;
    }

    /** The app signed in on the backend and the IM server as a user of that type and VIP state. */
    private State.Account signInApp(int userType, int vip) {
        // The app user is always named "Ann"; userType and vipStatus are written to the server
        // profile before the app connects.
        State.Account me = account("Ann");
        me.profile.put("userType", userType);
        me.profile.put("vipStatus", vip);
        connectApp(me.userId);
        return me;
    }

    /**
     * switchTab(0) makes the tab present; the fragment list is then scanned for it, and an
     * AssertionError is thrown if no messages tab is found.
     */
    private static MessageHomeFragment messagesTab(HomeActivity home) {
        home.switchTab(0);
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof MessageHomeFragment) {
                return (MessageHomeFragment) page;
            }
        }
        throw new AssertionError("no messages tab");
    }

    private void say(State.Account from, State.Account to, String text) {
        // Each call opens a new connection for the sender, so any account can send without the app
        // being involved.
        ImConnection conn = connectOther(from.userId);
        NewMessage message = MessageBuilder.create(to.userId).setText(text).build();
        // fromId is set by hand on the built message before it is encoded and sent.
        message.fromId = from.userId;
        conn.send(com.cloud.im.codec.MessageBuilder.buildMessage(message), message.msgId);
    }

    private static View row(RecyclerView list, int position) {
        // The wait is needed because a position can be counted by the adapter before its view
        // holder is bound.
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationsListTheirUnreadMessagesAndATapOpensTheChat() throws Exception {
        State.Account me = signInApp(1, 0);
        State.Account bob = account("Bob");
        State.Account cat = account("Cat");
        say(bob, me, "hi Ann");
        say(bob, me, "are you there?");
        // Waiting until both of bob's messages are stored before cat speaks makes cat's message
        // the latest, so cat is row 0 and bob is row 1.
        await("bob's chat stored", () -> MessageStore.getInstance().getMessages(bob.userId).size() == 2);
        say(cat, me, "hello");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = messagesTab(home).getView();
        RecyclerView list = tab.findViewById(R.id.rv_conversation);
        await("two conversations", () -> list.getAdapter().getItemCount() == 2);
        View latest = row(list, 0);
        // The row shows cat's name only once the server has returned it, so this check waits
        // rather than asserts.
        await("cat's name from the server", () -> text(latest, R.id.tv_name).equals("Cat"));
        assertEquals("hello", text(latest, R.id.tv_content));
        // Unread counts follow the messages sent: 1 from cat and 2 from bob.
        assertEquals("1", text(latest, R.id.tv_unread));
        View bobRow = row(list, 1);
        assertEquals("Bob", text(bobRow, R.id.tv_name));
        assertEquals("are you there?", text(bobRow, R.id.tv_content));
        assertEquals("2", text(bobRow, R.id.tv_unread));

        bobRow.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the conversation id as a long extra and the target user as a
        // serializable ImMessage.
        assertEquals(bob.userId, chat.getLongExtra("convId", 0));
        assertEquals("Bob", ((ImMessage) chat.getSerializableExtra("targetUser")).nickname);

        // The chat reads the conversation and, closing, asks the list to refresh it.
        IMManager.getInstance().markRead(bob.userId);
        EventBus.getDefault().post(new IMConversationEvent(bob.userId));
        // After the refresh event, bob's unread badge must be hidden while cat's (row 0) stays
        // visible.
        await("bob's unread cleared", () -> row(list, 1).findViewById(R.id.tv_unread).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_unread).getVisibility());
    }

    @Test
    public void withoutChatsTheListShowsItsEmptyState() throws Exception {
        signInApp(1, 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = messagesTab(home).getView();
        // With no conversations, the empty-state view shows and the adapter holds no rows.
        await("empty state", () -> tab.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.rv_conversation)).getAdapter().getItemCount());
    }

    @Test
    public void aLongPressPinsAConversationOnTopAndDeletesAnother() throws Exception {
        State.Account me = signInApp(1, 0);
        State.Account bob = account("Bob");
        State.Account cat = account("Cat");
        say(bob, me, "first");
        // The waits order the stored messages, making cat's the latest, so bob starts at row 1.
        await("bob's chat stored", () -> MessageStore.getInstance().getLastMessage(bob.userId) != null);
        say(cat, me, "second");
        await("cat's chat stored", () -> MessageStore.getInstance().getLastMessage(cat.userId) != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = messagesTab(home).getView().findViewById(R.id.rv_conversation);
        await("two conversations", () -> list.getAdapter().getItemCount() == 2);

        // A long press opens row 1's action panel; tv_top pins bob, who then moves to row 0
        // showing "first".
        row(list, 1).performLongClick();
        await("panel open", () -> row(list, 1).findViewById(R.id.layout_panel).getVisibility() == View.VISIBLE);
        row(list, 1).findViewById(R.id.tv_top).performClick();
        await("bob pinned first", () -> text(row(list, 0), R.id.tv_content).equals("first"));

        // After the pin, row 1 is cat's; deleting it leaves one row and removes cat's messages
        // from the store.
        row(list, 1).performLongClick();
        await("panel open", () -> row(list, 1).findViewById(R.id.layout_panel).getVisibility() == View.VISIBLE);
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        await("cat deleted", () -> list.getAdapter().getItemCount() == 1);
        assertNull(MessageStore.getInstance().getLastMessage(cat.userId));
    }

    @Test
    public void aVipUserSeesTheBannersAndTheActiveUsers() throws Exception {
        signInApp(1, 1);
        State.Account online = account("Dee");
        // A last-seen time of now counts Dee as online for the active-users list.
        online.lastSeen = System.currentTimeMillis();
        // Two banners, with positions 1 and 2; the indicator must then hold one child per banner,
        // which is 2.
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("type", 7);
            banner.put("position", i);
            banner.put("image", "https://example.invalid/banner" + i + ".png");
            banner.put("url", "https://example.invalid/page" + i);
            state.banners.add(banner);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = messagesTab(home).getView();

        RecyclerView users = tab.findViewById(R.id.user_list);
        await("active users", () -> users.getAdapter() != null && users.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.active_user_layout).getVisibility());
        assertEquals("Dee", text(row(users, 0), R.id.tv_name));

        View pager = tab.findViewById(R.id.banner_pager);
        await("banners", () -> pager.getVisibility() == View.VISIBLE);
        assertEquals(2, ((android.view.ViewGroup) tab.findViewById(R.id.indicator_layout)).getChildCount());
    }

    @Test
    public void aUserWhoIsNoVipSeesNoActiveUsers() throws Exception {
        signInApp(1, 0);
        // An online user exists, yet a user with vipStatus 0 sees the active-users section gone
        // and the list given no adapter at all.
        account("Dee").lastSeen = System.currentTimeMillis();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = messagesTab(home).getView();
        idleFor(300);
        assertEquals(View.GONE, tab.findViewById(R.id.active_user_layout).getVisibility());
        assertNull(((RecyclerView) tab.findViewById(R.id.user_list)).getAdapter());
    }

    @Test
    public void theTabShowsTheUsersOnlineAsTheServerCountsThem() throws Exception {
        signInApp(1, 0);
        account("Dee").lastSeen = System.currentTimeMillis();
        startFromLauncher("{}");
        // The expected count applies the same rule as State.ONLINE_MS, counting each account seen
        // within that window, so the test need not know which accounts are online.
        long online = state.accounts().stream().filter(a -> System.currentTimeMillis() - a.lastSeen < State.ONLINE_MS).count();
        View tab = messagesTab(Robolectric.buildActivity(HomeActivity.class).setup().get()).getView();
        assertEquals(String.valueOf(online), text(tab, R.id.count_text));
    }

    @Test
    public void theTabsEntriesOpenFastMatchTheLuckyPanelAndTheRanks() throws Exception {
        AppSettings.getInstance().setUserMatchDialogShown(true);
        signInApp(1, 1);
        startFromLauncher("{\"showMode\":2}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = messagesTab(home).getView();
        await("fast match shown", () -> tab.findViewById(R.id.fast_match_button).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.fast_match_button).performClick();
        assertEquals(FactMatchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A VIP sees the rank entry and no lucky panel.
        assertEquals(View.GONE, tab.findViewById(R.id.lucky_icon).getVisibility());
        tab.findViewById(R.id.rank_entry).performClick();
        assertEquals(RankActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWhoIsNoVipGetsTheLuckyPanelAndNoFastMatchNorRanks() throws Exception {
        signInApp(1, 0);
        startFromLauncher("{\"showMode\":2}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = messagesTab(home).getView();
        idleFor(200);
        assertEquals(View.GONE, tab.findViewById(R.id.fast_match_button).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rank_entry).getVisibility());
        tab.findViewById(R.id.lucky_icon).performClick();
        assertEquals(NineLuckyPanelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches the tab's child fragments; null when no confirm dialog is present, which the awaits
     * below rely on.
     */
    private static BottomConfirmDialog dialog(MessageHomeFragment tab) {
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof BottomConfirmDialog) {
                return (BottomConfirmDialog) page;
            }
        }
        return null;
    }

    @Test
    public void declinedNotificationsAreNotAskedForAgain() throws Exception {
        State.Account me = signInApp(1, 0);
        // The config property is set to "0" here; bob's single message then makes one unread.
        startFromLauncher("{\"properties\":{\"show_notify_dialog_unread_count\":\"0\"}}");
        State.Account bob = account("Bob");
        say(bob, me, "hi");
        await("unread", () -> IMManager.getInstance().getUnreadCount() == 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MessageHomeFragment tab = messagesTab(home);
        // Notifications are switched off on the shadowed NotificationManager before the popup
        // request.
        shadowOf((android.app.NotificationManager) home.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        tab.onRequestCoinPopup();
        await("notify dialog", () -> dialog(tab) != null && dialog(tab).getDialog() != null);
        dialog(tab).getDialog().findViewById(R.id.tv_cancel).performClick();
        // Cancelling turns the setting off, and a second request must show no dialog.
        assertFalse(AppSettings.getInstance().isNotifyDialog());
        await("dialog gone", () -> dialog(tab) == null);
        tab.onRequestCoinPopup();
        idleFor(200);
        assertNull(dialog(tab));
    }

    @Test
    public void aRewardedVideoFromTheTabCreditsItsCoinsThroughTheBackend() throws Exception {
        AdManager.reset();
        // A new random ad unit id for each run, so that nothing stored for an earlier unit applies
        // here.
        AdUnitIds.imRewardVideo = "rewarded-" + UUID.randomUUID();
        State.Account me = signInApp(1, 0);
        // The balance starts at 5 gems before the rewarded video.
        me.profile.put("gems", 5);
        AdProvider provider = AdManager.getProvider(foreground().get());
        provider.init();
        await("ads ready", provider::isEnabled);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View entry = messagesTab(home).getView().findViewById(R.id.tv_video_entry);
            await("video entry", () -> entry.getVisibility() == View.VISIBLE);
            entry.performClick();
            // Advances the main looper by 15 seconds of virtual time so that the ad flow can
            // complete.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            await("reward shown", () -> home.getSupportFragmentManager()
                    .findFragmentByTag(RewardDialog.class.getSimpleName()) != null);
            // Worked number: 5 gems become 25, so the reward credits 20, and the backend counts
            // one video today.
            assertEquals(25, ((Number) me.profile.get("gems")).intValue());
            assertEquals(1, me.videosToday);
        } finally {
            // Reset in finally as well, so the provider set up here does not carry over if an
            // assertion fails.
            AdManager.reset();
        }
    }

    @Test
    public void aMessageArrivingWhileTheTabShowsAddsItsConversation() throws Exception {
        State.Account me = signInApp(1, 0);
        State.Account bob = account("Bob");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = messagesTab(home).getView();
        // The tab is waited on until it shows empty, so the conversation below can only come from
        // the message that arrives live.
        await("empty state", () -> tab.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        say(bob, me, "still up?");
        RecyclerView list = tab.findViewById(R.id.rv_conversation);
        await("bob's conversation", () -> list.getAdapter().getItemCount() == 1);
        await("bob's name", () -> text(row(list, 0), R.id.tv_name).equals("Bob"));
        assertEquals("1", text(row(list, 0), R.id.tv_unread));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_empty).getVisibility());
    }

    /** What the app's EventBus carried as text events. */
    public static class Events {
        /**
         * A CopyOnWriteArrayList, because EventBus delivers on the posting thread, which need not
         * be the test's own thread.
         */
        final java.util.List<String> posted = new java.util.concurrent.CopyOnWriteArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(String event) {
            posted.add(event);
        }
    }

    @Test
    public void theQuickCallGuideShowsForAnAnchorAndHandsOnToTheMeTabsGuide() throws Exception {
        // userType 5 is the case this test covers; the quick-call entry must become visible for
        // it.
        signInApp(5, 0);
        startFromLauncher("{\"showMode\":2}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = messagesTab(home).getView();
        await("quick call shown", () -> tab.findViewById(R.id.quick_call_button).getVisibility() == View.VISIBLE);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Posting this string event brings up the quick-call guide, found below by its tip
            // text in the window.
            EventBus.getDefault().post("EVENT_GUIDE_QUICK_CALL");
            ArrayList<View> guide = new ArrayList<>();
            home.getWindow().getDecorView().findViewsWithText(guide, home.getString(R.string.im_smart_concert_tip),
                    View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, guide.size());
            // the guide layer holds the guide layout; a tap anywhere on it takes the guide away
            ((View) guide.get(0).getParent().getParent()).performClick();
            // Dismissing the quick-call guide must post the next guide's event.
            assertTrue(events.posted.contains("EVENT_GUIDE_LIVE_REPORT"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
