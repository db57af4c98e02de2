/*
 * Tests the user profile screen under Robolectric against the shared backend replacement. setUp
 * signs in, copies the account's profile into AppSettings as a UserInfo, registers a second user
 * Lina aged 24, and subscribes the test to EventBus. Posted CallEvent and LikeEvent objects
 * collect in order. Each test opens DetailsActivity with a USER_ID extra and waits until its
 * content shows. It then checks views, backend state, started intents or posted events. Invite
 * tests first load a launcher config with startFromLauncher. tearDown resets that config,
 * unsubscribes and disconnects IM so the next test starts clean.
 */
package com.garvitor.live.ui.details;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.audio.AudioRoomActivity;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.event.LikeEvent;
import com.garvitor.live.ui.giftfeed.GiftTabActivity;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.me.MeTestSupport;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.message.IMChatActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    private State state;
    private State.Account me;
    private State.Account user;
    /** The events the profile posts. */
    private final List<Object> posted = new CopyOnWriteArrayList<>();

    /**
     * EventBus picks a handler by its parameter type, so each event type needs its own method; the
     * default posting mode runs handlers on the posting thread.
     */
    @Subscribe
    public void onEvent(CallEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onEvent(LikeEvent event) {
        posted.add(event);
    }

    @Before
    public void setUp() throws Exception {
        me = MeTestSupport.signIn();
        // A Gson round trip turns the profile map into the UserInfo that AppSettings keeps for the
        // signed-in viewer.
        AppSettings.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(me.profile), UserInfo.class));
        state = BackendServer.shared().state;
        // A random login keeps this test's user apart from others in the shared backend state.
        user = state.register("user-" + UUID.randomUUID());
        user.profile.put("nickname", "Lina");
        user.profile.put("age", 24);
        // Registered last and unregistered in tearDown; EventBus refuses to register the same
        // subscriber twice.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Clears the config that the invite tests load through startFromLauncher.
        AppSettings.getInstance().setConfigInfo(new ConfigInfo());
        EventBus.getDefault().unregister(this);
        IMManager.getInstance().disconnect();
    }

    /** The profile of uid as a list opens it, once its details are shown. */
    private DetailsActivity open(long uid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra("USER_ID", uid);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The content layout becomes visible once the profile's details have loaded.
        await(() -> activity.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(DetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsPhotosInterestsAndGifts() throws Exception {
        user.profile.put("album", Arrays.asList("http://photos/1.jpg", "http://photos/2.jpg"));
        user.profile.put("description", "Hello from Lina");
        user.profile.put("tags", Collections.singletonList(Map.of("tagType", 2, "tagTitle", "Sports",
                "tagList", Collections.singletonList(Map.of("id", 12, "tagName", "Running", "tagType", 2)))));
        // The same Rose gift is sent twice, and the gift list shows one row for both.
        state.gifts.add(new State.Gift(me.userId, user.userId, 3, "Rose", "http://gifts/rose.png", 10, System.currentTimeMillis()));
        state.gifts.add(new State.Gift(me.userId, user.userId, 3, "Rose", "http://gifts/rose.png", 10, System.currentTimeMillis()));

        DetailsActivity activity = open(user.userId);

        // The name line joins the nickname and age as "Lina · 24".
        assertEquals("Lina · 24", text(activity, R.id.tv_name));
        assertEquals("Hello from Lina", text(activity, R.id.tv_bio));
        // Two album photos give two pager pages and two indicator dots.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.layout_indicator)).getChildCount());
        RecyclerView gifts = activity.findViewById(R.id.rv_gifts);
        assertEquals(1, gifts.getAdapter().getItemCount());
        RecyclerView tags = activity.findViewById(R.id.rv_tags);
        assertEquals(1, tags.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_call_bar).getVisibility());
    }

    @Test
    public void unknownUserClosesTheProfile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra("USER_ID", 987654321L);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        await(activity::isFinishing);
        assertEquals("This user does not exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownProfileHidesCallsMenuAndLike() throws Exception {
        DetailsActivity activity = open(me.userId);
        // INVISIBLE hides these views on one's own profile while keeping their space in the
        // layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_call_bar).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_menu).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_like).getVisibility());
        // no gifts yet: one's own wall shows the five sample gifts
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv_gifts)).getAdapter().getItemCount());
    }

    @Test
    public void likeThenUnlike() throws Exception {
        DetailsActivity activity = open(user.userId);
        // Nobody likes the new user yet, so the count starts at 0.
        assertEquals("0", text(activity, R.id.tv_like_count));

        activity.findViewById(R.id.iv_like).performClick();
        await(() -> "1".equals(text(activity, R.id.tv_like_count)));
        assertTrue(me.likes.contains(user.userId));
        // The first posted event is the like: it carries the user's id as its moment id, with the
        // flag as the screen sets it.
        LikeEvent liked = (LikeEvent) posted.get(0);
        assertEquals(user.userId, liked.getMomentId());
        assertEquals(false, liked.isLiked());

        activity.findViewById(R.id.iv_like).performClick();
        await(() -> "0".equals(text(activity, R.id.tv_like_count)));
        // Unliking removes the user from the viewer's likes on the backend.
        assertTrue(me.likes.isEmpty());
        assertEquals(true, ((LikeEvent) posted.get(1)).isLiked());
    }

    @Test
    public void sayHiThenOpenTheChat() throws Exception {
        DetailsActivity activity = open(user.userId);
        activity.findViewById(R.id.layout_say_hi).performClick();
        // The greeting is recorded on the backend under the viewer's account.
        await(() -> me.greeted.contains(user.userId));
        // Runs the main looper one second ahead, so work the tap scheduled for later finishes
        // before the profile is opened again.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // the profile loaded again knows the user was greeted (the reload on the tap may answer first)
        DetailsActivity again = open(user.userId);
        assertEquals(R.mipmap.ic_profile_say_hi_gold, shadowOf(((android.widget.ImageView) again.findViewById(R.id.iv_say_hi))
                .getDrawable()).getCreatedFromResId());

        // A second tap on a greeted user opens the chat with the user's id as convId and sends no
        // second greeting.
        again.findViewById(R.id.layout_say_hi).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(user.userId, chat.getLongExtra("convId", 0));
        assertEquals(1, me.greeted.size());
    }

    @Test
    public void callButtonsPostTheCall() throws Exception {
        DetailsActivity activity = open(user.userId);
        // Both taps post synchronously through EventBus's default mode, so the events can be read
        // without waiting.
        activity.findViewById(R.id.svga_video_call).performClick();
        activity.findViewById(R.id.iv_voice_call).performClick();
        CallEvent video = (CallEvent) posted.get(0);
        CallEvent voice = (CallEvent) posted.get(1);
        assertEquals(user.userId, video.getUserId());
        assertEquals(2, video.getType());
        assertEquals(1, voice.getType());
        assertEquals(10002, voice.getFrom());
        assertEquals("Lina", voice.getUser().getNickname());
    }

    @Test
    public void liveBadgeJoinsTheUsersRoom() throws Exception {
        // The user owning a room makes the profile show the live badge.
        State.Room room = state.createRoom(user, "Lina's room", 1, "US");
        DetailsActivity activity = open(user.userId);
        View badge = activity.findViewById(R.id.svga_live);
        assertEquals(View.VISIBLE, badge.getVisibility());
        badge.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioRoomActivity.class.getName(), intent.getComponent().getClassName());
        // The room screen gets the room's id and name as extras, as the room list sends them.
        assertEquals(room.roomId, intent.getLongExtra("ROOM_ID", 0));
        assertEquals("Lina's room", intent.getStringExtra("ROOM_NAME"));
    }

    @Test
    public void giftWallOpensWithTheUser() throws Exception {
        DetailsActivity activity = open(user.userId);
        activity.findViewById(R.id.layout_gift).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiftTabActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void hostsProfileSuggestsAnotherHostToCall() throws Exception {
        // Loads a config with an invite mode and the invite switch on; the viewed user and a
        // second account are both type 5 and seen just now.
        com.cloud.im.ImTestSupport.startFromLauncher("{\"inviteMode\":2,\"properties\":{\"live_video_invite_switch\":\"1\"}}");
        user.profile.put("userType", 5);
        user.lastSeen = System.currentTimeMillis();
        State.Account other = state.register("host-" + UUID.randomUUID());
        other.profile.put("userType", 5);
        other.profile.put("nickname", "Mia");
        other.lastSeen = System.currentTimeMillis();

        DetailsActivity activity = open(user.userId);
        // Moves the main looper five seconds ahead so the invite, shown after a delay, can appear.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("InviteDialog") != null);
        DialogFragment invite = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InviteDialog");
        // The static flag is raised while the invite shows and lowered again once its call button
        // is used.
        assertTrue(HomeActivity.inviteDialogShowing);

        invite.getDialog().findViewById(R.id.btn_call).performClick();
        // Lets the dismissal and the call's posting run before the event is read.
        ShadowLooper.idleMainLooper();
        CallEvent call = (CallEvent) posted.get(0);
        State.Account target = state.account(call.getUserId());
        assertEquals(5, target.profile.get("userType"));
        // The suggested host is a different account, neither the profile's user nor the viewer.
        assertTrue(target != user && target != me);
        assertEquals(2, call.getType());
        assertEquals(10005, call.getFrom());
        assertEquals(false, HomeActivity.inviteDialogShowing);
    }

    @Test
    public void aHostsProfileLikedSuggestsAnotherHostOnce() throws Exception {
        com.cloud.im.ImTestSupport.startFromLauncher("{\"inviteMode\":2,\"properties\":{\"live_video_invite_switch\":\"1\"}}");
        user.profile.put("userType", 5);
        user.lastSeen = System.currentTimeMillis();
        State.Account other = state.register("host-" + UUID.randomUUID());
        other.profile.put("userType", 5);
        other.lastSeen = System.currentTimeMillis();

        DetailsActivity activity = open(user.userId);
        // The like falls between two timed steps of the looper, so both the like and the timer
        // come before the invite count is taken.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        activity.findViewById(R.id.iv_like).performClick();
        await(() -> "1".equals(text(activity, R.id.tv_like_count)));
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("InviteDialog") != null);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // One second of real time, idling the main looper every 10 ms, lets late replies reach the
        // screen before the dialogs are counted.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        int invites = 0;
        // Fragments are counted by tag, because findFragmentByTag returns only one and would hide
        // a second dialog.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if ("InviteDialog".equals(f.getTag())) {
                invites++;
            }
        }
        assertEquals(1, invites);
    }

    @Test
    public void noInviteWithoutTheInviteMode() throws Exception {
        // The same switch without an invite mode: six seconds pass and no invite appears.
        com.cloud.im.ImTestSupport.startFromLauncher("{\"properties\":{\"live_video_invite_switch\":\"1\"}}");
        user.profile.put("userType", 5);
        DetailsActivity activity = open(user.userId);
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("InviteDialog"));
    }

    @Test
    public void vipStaffViewerGetsTheInfoCardAndCopiesTheId() throws Exception {
        me.profile.put("vipStatus", 1);
        me.profile.put("userType", 3);
        // The UserInfo is stored again because setUp saved it before these VIP and staff keys were
        // added.
        AppSettings.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(me.profile), UserInfo.class));
        DetailsActivity activity = open(user.userId);

        activity.findViewById(R.id.iv_copy_id).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The id is copied as its decimal string.
        assertEquals(String.valueOf(user.userId), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        View info = activity.findViewById(R.id.iv_info);
        assertEquals(View.VISIBLE, info.getVisibility());
        info.performClick();
        // Lets the dialog's fragment transaction run so the card can be found by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment card = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UserInfoDialog");
        assertEquals("Lina · 24", ((TextView) card.getDialog().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void plainViewerGetsNeitherInfoNorCopy() throws Exception {
        DetailsActivity activity = open(user.userId);
        // For a plain viewer these views are GONE, unlike the INVISIBLE views on one's own
        // profile.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_copy_id).getVisibility());
    }

    @Test
    public void voiceIntroPlaysAndStops() throws Exception {
        user.profile.put("voiceUrl", "http://voice/intro.m4a");
        // Robolectric's media player needs registered media info before it can prepare a source;
        // here that is 75000 ms long with no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource("http://voice/intro.m4a"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(75000, 0));
        DetailsActivity activity = open(user.userId);
        View voice = activity.findViewById(R.id.layout_voice);
        assertEquals(View.VISIBLE, voice.getVisibility());

        voice.performClick();
        ShadowLooper.idleMainLooper();
        TextView duration = activity.findViewById(R.id.tv_voice_duration);
        assertEquals("15''", duration.getText().toString());
        assertEquals(View.VISIBLE, duration.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.svga_voice_playing).getVisibility());

        // A second tap stops playback, hiding the duration and bringing back the play icon.
        voice.performClick();
        assertEquals(View.GONE, duration.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_voice_play).getVisibility());
    }
}
