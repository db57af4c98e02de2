/*
 * Tests of what the chat screen does with a single message or its menu, run between the app user
 * "me" and bob's separate IM client. Each test sets up the backend's shared state (translation
 * tables, prices, gift list, the gem balance held in me's profile), opens the chat as the program
 * does, and acts on it by clicking views or calling the activity directly. Results are checked in
 * three places: in the chat's listed message objects, in what bob's client received, and in the
 * backend's state. meAs writes a gem count both into the app's cached user info and into the
 * server profile; some tests then overwrite the server side alone, so that the app's own check
 * passes and only the server refuses. Tests that change backend prices put them back in a finally
 * block.
 */
package com.garvitor.live.ui.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.MessageBuilder;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgPrivatePicEntity;
import com.cloud.im.ui.voice.VoicePlayer;
import com.garvitor.live.R;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.limited.LimitedGemsActivity;
import com.garvitor.live.ui.pay.BillingManager;
import com.garvitor.live.ui.pay.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the chat does with a message or its menu: translation, gifts, private pictures, calls. */
@RunWith(RobolectricTestRunner.class)
public class ChatActionsTest extends ChatTestSupport {

    @Test
    public void aMessageIsTranslatedForFree() {
        // The translation table maps "hello" to "hola" for "es", and the app's target language is
        // set to match so the request asks for that table.
        state.translations.put("es", Map.of("hello", "hola"));
        AppSettings.getInstance().setTranslateLanguage("es");
        IMChatActivity chat = openChat();
        ChatMessage hello = receive(chat, "hello");
        clickInList(chat, chat.getString(R.string.im_translate));
        // Waits for tranlateState to reach 2. The refused paid case below reaches the same value,
        // so it is the translated content that tells success.
        await("translated", () -> hello.tranlateState == 2);
        assertEquals("hola", hello.tranlatedContent);
    }

    @Test
    public void thePaidTranslationIsRefusedWithoutGemsAndOffersTheShop() throws Exception {
        // VIP with zero gems in both the app's settings and the server profile.
        meAs(1, 0);
        state.translations.put("es", Map.of("hello", "hola"));
        AppSettings.getInstance().setTranslateLanguage("es");
        // The free quota is saved here and restored in finally, because the backend state is
        // changed for this test.
        int freePerDay = state.freeTranslationsPerDay;
        // Zero free translations forces the paid path; 150 is the price the dialog text must then
        // show.
        state.freeTranslationsPerDay = 0;
        state.translationPrice = 150;
        try {
            startFromLauncher("{}");
            IMChatActivity chat = openChat();
            ChatMessage hello = receive(chat, "hello");
            clickInList(chat, chat.getString(R.string.im_translate));
            await("refused", () -> hello.tranlateState == 2);
            // Drops any activity starts queued so far, so that the assertion after the OK tap sees
            // only the shop that tap opens.
            shadowOf(chat).clearNextStartedActivities();
            // the offer names the price the server charges
            idleFor(200);
            // The tip string is formatted with 150, and exactly one view in the confirm dialog
            // must carry that text.
            ArrayList<View> offer = new ArrayList<>();
            chat.getSupportFragmentManager().findFragmentByTag("BottomConfirmDialog").getView()
                    .findViewsWithText(offer, chat.getString(R.string.translate_price_tip, 150), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, offer.size());
            // clickOk idles for 200 ms before looking the dialog up by tag, giving the fragment
            // time to be added and laid out.
            clickOk(chat, "BottomConfirmDialog");

            // the shop, which opens as the first-charge offer for a user who never paid
            assertEquals(LimitedGemsActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
            // The refusal leaves the message untranslated and the balance untouched at 0.
            assertEquals(null, hello.tranlatedContent);
            assertEquals(0, ((Number) me.profile.get("gems")).intValue());
        } finally {
            state.freeTranslationsPerDay = freePerDay;
            state.translationPrice = 100;
        }
    }

    @Test
    public void aGiftIsSentFromTheChatAndPaidWithGems() {
        // The first gift the backend lists; its "diamond" value is the price charged for it.
        Map<String, Object> gift = state.giftList.get(0);
        int price = ((Number) gift.get("diamond")).intValue();
        // Worked number: with a price of 30 the user starts with 35 gems, and after paying the
        // balance is expected to be 5, whatever the price.
        meAs(1, price + 5);
        // The list that bob's client fills as messages arrive; the awaits below poll its size.
        List<ChatMessage> bobGot = received(bobClient);
        IMChatActivity chat = openChat();
        chat.findViewById(R.id.btn_gift).performClick();
        RecyclerView gifts = chat.findViewById(R.id.input_gift_list);
        await("gift list", () -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child views until it has been measured and laid out, so
        // getChildAt(0) needs this fixed 1080 by 800 layout.
        layOut(gifts);
        // The image URL shown for item 0, the gift clicked next, is read so it can be compared
        // with what the backend records.
        String picture = ((com.cloud.im.http.model.IMGiftBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) gifts.getAdapter()).getItem(0)).image;
        gifts.getChildAt(0).performClick();

        await("bob got the gift", () -> bobGot.size() == 1);
        assertEquals(ChatType.GIFT, bobGot.get(0).msgType);
        // The giftId carried in the message's extension must be the backend gift's id.
        assertEquals(((Number) gift.get("id")).intValue(), ((MsgGiftEntity) bobGot.get(0).readExt().extensionData).giftId);
        await("paid", () -> ((Number) me.profile.get("gems")).intValue() == 5);
        // recorded (for bob's gift wall) with the picture the gift list showed
        await("recorded", () -> state.gifts.stream().anyMatch(g -> g.from == me.userId && g.to == bob.userId));
        assertEquals(picture, state.gifts.stream().filter(g -> g.from == me.userId).findFirst().get().image);
    }

    @Test
    public void noGiftIsSentWithTooFewGems() {
        // Zero gems means the gift cannot be afforded.
        meAs(1, 0);
        List<ChatMessage> bobGot = received(bobClient);
        IMChatActivity chat = openChat();
        chat.findViewById(R.id.btn_gift).performClick();
        RecyclerView gifts = chat.findViewById(R.id.input_gift_list);
        await("gift list", () -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() > 0);
        layOut(gifts);
        gifts.getChildAt(0).performClick();

        // Gives 500 ms for any message to reach bob; none may arrive, and at least one toast must
        // have been shown.
        idleFor(500);
        assertTrue(bobGot.isEmpty());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void aGiftTheServerFindsUnpaidOpensTheShop() {
        // The app's cached balance of 10000 passes the app's own check, while the server profile
        // is set to 0 so that the backend refuses the gift.
        meAs(1, 10_000);
        me.profile.put("gems", 0);
        IMChatActivity chat = openChat();
        chat.findViewById(R.id.btn_gift).performClick();
        RecyclerView gifts = chat.findViewById(R.id.input_gift_list);
        await("gift list", () -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() > 0);
        layOut(gifts);
        gifts.getChildAt(0).performClick();

        // the shop, as the first-charge offer for a user who never paid
        await("shop opened", () -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(LimitedGemsActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTopUpFromTheChatsRechargeButtonIsSeenInItsGiftPanel() throws Exception {
        meAs(1, 30);
        Robolectric.buildActivity(HomeActivity.class).setup();
        IMChatActivity chat = openChat();
        chat.findViewById(R.id.btn_gift).performClick();
        // The gift panel's recharge button starts the pay screen; that screen is built from the
        // recorded intent so it can receive the purchase.
        chat.findViewById(R.id.input_gift_recharge).performClick();
        Robolectric.buildActivity(PayActivity.class, shadowOf(chat).getNextStartedActivity()).setup();

        // Google Play reports a purchase it holds; the shop hands it on.
        playReports(BillingManager.getInstance(chat), playPurchase(state, "gems_550"));
        TextView balance = chat.findViewById(R.id.input_gift_balance);
        // Worked number: the starting 30 gems plus the purchase gives the expected balance of 580,
        // shown in the open chat's gift panel.
        await("the new balance", () -> chat.getString(R.string.im_gift_balance, 580).equals(balance.getText().toString()));
    }

    @Test
    public void aPrivatePictureIsUnlockedWhenTheServerTakesThePriceItsMessageCarries() {
        // Worked number: 500 gems and a price of 120 leave 380 after the unlock.
        meAs(1, 500);
        IMChatActivity chat = openChat();
        ChatMessage message = receivePicture(chat, 120);
        MsgPrivatePicEntity picture = (MsgPrivatePicEntity) message.extensionData;
        // Called directly with index 0 and the message id rather than through a tap on the
        // message.
        chat.onPrivatePicClick(picture, 0, message.msgId);
        clickOk(chat, "PrivatePicUnlockDialog");

        // The picture's status is expected to turn from 0 to 1 once the server has charged for it.
        await("unlocked", () -> picture.status == 1);
        assertEquals(500 - 120, ((Number) me.profile.get("gems")).intValue());
    }

    @Test
    public void aPrivatePictureStaysLockedWhenTheServerRefuses() {
        meAs(1, 500);
        // The app holds 500 gems but the server profile holds 0, so only the server can refuse the
        // unlock.
        me.profile.put("gems", 0);
        IMChatActivity chat = openChat();
        ChatMessage message = receivePicture(chat, 120);
        MsgPrivatePicEntity picture = (MsgPrivatePicEntity) message.extensionData;
        // With this setting off, the test taps no unlock dialog; the refusal toast follows from
        // the click alone.
        AppSettings.getInstance().setUnlockPrivacyPicDialog(false);
        chat.onPrivatePicClick(picture, 0, message.msgId);

        await("refused", () -> ShadowToast.shownToastCount() > 0);
        // The status stays 0, and the picture stays locked.
        assertEquals(0, picture.status);
    }

    @Test
    public void aVideoCallIsAskedForFromTheChat() {
        meAs(1, 0);
        Calls calls = new Calls();
        // Registered only for this test and unregistered in finally, so that events posted by
        // later tests do not reach this subscriber.
        EventBus.getDefault().register(calls);
        try {
            openChat().findViewById(R.id.btn_video_call).performClick();
            assertEquals(1, calls.events.size());
            assertEquals(bob.userId, calls.events.get(0).getUserId());
            // The call event must target bob and carry type 2.
            assertEquals(2, calls.events.get(0).getType());
        } finally {
            EventBus.getDefault().unregister(calls);
        }
    }

    @Test
    public void aVoiceMessageReceivedIsPlayedAndMarkedRead() {
        String path = "/voice/bob-1.m4a";
        // ShadowMediaPlayer can only prepare data sources it has media info for, so the path is
        // registered with a 2000 ms duration to match the 2-second message.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        IMChatActivity chat = openChat();
        ChatMessage voice = MessageBuilder.create(me.userId).setVoice(path, 2).build();
        bobSends(voice);
        await("listed", () -> chat.messageList.findMessage(voice.msgId) != null);
        // Clicks the view that shows the formatted duration of 2 seconds.
        clickInList(chat, chat.getString(R.string.im_voice_seconds, 2));

        assertTrue(VoicePlayer.playing);
        assertEquals(ChatStatus.RECV_READED, chat.messageList.findMessage(voice.msgId).status);
        chat.finish();
        // Finishing the chat must stop the playback that the click started.
        assertFalse(VoicePlayer.playing);
    }

    @Test
    public void aPicturePickedFromTheGalleryIsSent() throws Exception {
        meAs(1, 0);
        // The storage permissions are granted first; the button is then expected to start a pick
        // intent at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File file = File.createTempFile("photo", ".jpg");
        // Three known bytes that the download below must return unchanged.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        List<ChatMessage> bobGot = received(bobClient);
        IMChatActivity chat = openChat();
        chat.findViewById(R.id.btn_private_pic).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers the result to the chat as if the gallery had returned this file's
        // URI.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        await("bob got the picture", () -> bobGot.size() == 1);
        assertEquals(ChatType.IMAGE, bobGot.get(0).msgType);
        // bob's device loads it from the URL the upload gave, which the backend serves
        String url = ((MsgPictureEntity) bobGot.get(0).extensionData).fileId;
        // A real HTTP request to the URL that the message carries; try-with-resources closes the
        // response.
        try (Response picture = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(new byte[]{1, 2, 3}, picture.body().bytes());
        }
    }

    /** What the chat posts to start a call. */
    public static class Calls {
        /**
         * Holds each call event in the order it was posted.
         */
        final List<CallEvent> events = new ArrayList<>();

        @Subscribe
        public void onCall(CallEvent event) {
            events.add(event);
        }
    }

    /**
     * Returns the chat list's own instance rather than the built one, so that later changes the
     * chat makes to it, such as translation fields, can be seen.
     */
    private ChatMessage receive(IMChatActivity chat, String text) {
        ChatMessage message = MessageBuilder.create(me.userId).setText(text).build();
        bobSends(message);
        await("listed", () -> chat.messageList.findMessage(message.msgId) != null);
        return chat.messageList.findMessage(message.msgId);
    }

    /** A private picture of that price from bob, as the chat lists it. */
    private ChatMessage receivePicture(IMChatActivity chat, int price) {
        ChatMessage message = MessageBuilder.create(me.userId).setPrivatePicture("pic-1", 1, 15000).build();
        ((MsgPrivatePicEntity) message.extensionData).diamond = price;
        bobSends(message);
        await("listed", () -> chat.messageList.findMessage(message.msgId) != null);
        return chat.messageList.findMessage(message.msgId);
    }

    /**
     * Looks the dialog up by tag and taps tv_ok on its view; the dialog must have been shown
     * before this call.
     */
    private static void clickOk(IMChatActivity chat, String tag) {
        idleFor(200);
        Fragment dialog = chat.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getView().findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Exact measure specs of 1080 by 800 give the list a fixed size without a window, so that it
     * binds and lays out its first items.
     */
    private static void layOut(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
    }
}
