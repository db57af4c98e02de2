/*
 * Robolectric tests of chat features against the test backend. They cover a greeting that is sent
 * only once, free and paid translation with a gem purchase, the message list and input (send
 * status, the reply blocker and question answers), and hold-to-talk voice messages. The helpers at
 * the end turn async callbacks into values by waiting until the callback has run.
 */
package com.cloud.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cloud.im.model.ImMessage;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgAnswerEntity;
import com.cloud.im.model.newmsg.MsgQuestionEntity;
import com.cloud.im.socket.netty.ImConnection;
import com.cloud.im.socket.translate.TranslateApi;
import com.cloud.im.ui.IMSVGActivity;
import com.cloud.im.ui.translate.ClientTranslator;
import com.cloud.im.ui.voice.IMVoiceRecorderView;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.input.InputCallback;
import com.cloud.im.ui.widget.message.IMMessageList;
import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The chat's pieces in com.cloud.im: say hi, translation, the message list and input, voice recording. */
@RunWith(RobolectricTestRunner.class)
public class ChatUiTest extends ImTestSupport {

    @Test
    public void aUserIsGreetedOnce() throws Exception {
        // The returned account is the server-side state, used later to check the greeted set and
        // the gems.
        State.Account me = connectAppToBackend();
        long bobId = newUser();
        List<ChatMessage> bobGot = received(connectOther(bobId));
        ImMessage bob = new ImMessage();
        bob.uin = bobId;

        IMManager.getInstance().sayHi(bobId, bob, 1);
        await("greeting arrived", () -> bobGot.size() == 1);
        // The second greeting is sent, and one second of idling gives it time to arrive before the
        // count is checked again.
        IMManager.getInstance().sayHi(bobId, bob, 1);
        idleFor(1000);
        assertEquals(1, bobGot.size());
        // The text is the server's configured greeting, not anything the caller passed.
        assertEquals(state.greeting, bobGot.get(0).content);
        assertTrue(me.greeted.contains(bobId));
    }

    @Test
    public void aPaidTranslationIsBoughtWithGemsAndServesOnce() throws Exception {
        State.Account me = connectAppToBackend();
        state.translations.put("es", Map.of("hello", "hola"));
        AppSettings.getInstance().setTranslateLanguage("es");
        int freePerDay = state.freeTranslationsPerDay;
        // This allows exactly one free translation, and the old limit is restored in finally so
        // other tests keep the default.
        state.freeTranslationsPerDay = 1;
        try {
            assertEquals("hola", clientTranslate("hello"));
            // The refused request calls onFailed, which sets no result, so the helper returns
            // null.
            assertNull(clientTranslate("hello"));
        } finally {
            state.freeTranslationsPerDay = freePerDay;
        }
        // refused with the price to buy it for; no gems, no purchase
        assertEquals("100", paidTranslate("hello"));
        // The new account has no gems yet, so the purchase fails.
        assertFalse(buyTranslation());
        me.profile.put("gems", 150);
        assertTrue(buyTranslation());
        // 150 − 50 shows the purchase cost 100 gems, the same figure the refusal reported.
        assertEquals(50, me.profile.get("gems"));
        assertEquals("hola", paidTranslate("hello"));
        // One purchase serves a single paid translation, and the next request is refused with the
        // price again.
        assertEquals("100", paidTranslate("hello"));
    }

    @Test
    public void theListShowsTheChatBlocksANonVipReplyAndOffersAQuestionsAnswers() {
        long app = newUser();
        long bobId = newUser();
        connectApp(app);
        ImConnection bob = connectOther(bobId);
        ImMessage target = new ImMessage();
        target.uin = bobId;
        // The activity only hosts the views, and the input and list are built and laid out by
        // hand.
        IMSVGActivity activity = Robolectric.buildActivity(IMSVGActivity.class).setup().get();
        IMInputView input = new IMInputView(activity);
        IMMessageList list = new IMMessageList(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The list fills the width (−1) and is 600 px tall.
        root.addView(list, new LinearLayout.LayoutParams(-1, 600));
        root.addView(input);
        activity.setContentView(root);
        list.bindConversation(bobId, target, input, false);
        List<MsgAnswerEntity> picked = new ArrayList<>();
        input.setAnswerCallback((message, question, answer) -> picked.add(answer));

        ChatMessage hi = MessageBuilder.create(bobId).setText("hi").build();
        IMManager.getInstance().sendTextMessage(hi, target);
        // The message must first appear in the list and then reach the status the list shows once
        // the server confirms it.
        await("shown and confirmed", () -> list.findMessage(hi.msgId) != null
                && list.findMessage(hi.msgId).status == ChatStatus.RECV_UNREADED);

        // bob's message is addressed to the app user, so it lands in the bound conversation.
        ChatMessage hello = MessageBuilder.create(app).setText("hello").build();
        bobSends(bob, hello);
        await("received", () -> list.findMessage(hello.msgId) != null);
        // The input blocker becomes visible once a reply arrives from the peer.
        assertEquals(View.VISIBLE, input.findViewById(R.id.input_blocker).getVisibility());

        ChatMessage question = MessageBuilder.create(app).build();
        MsgQuestionEntity entity = new MsgQuestionEntity();
        entity.question = "Coffee?";
        MsgAnswerEntity yes = new MsgAnswerEntity();
        yes.text = "Yes";
        entity.answers = List.of(yes);
        question.msgType = ChatType.QUESTION;
        question.extensionData = entity;
        // writeExt is called only after extensionData is set, so the question entity goes out with
        // the message.
        question.writeExt();
        bobSends(bob, question);
        ViewGroup answers = input.findViewById(R.id.input_answers);
        // The question has one answer, so exactly one answer view is expected.
        await("the answers offered", () -> answers.getChildCount() == 1);
        answers.getChildAt(0).performClick();
        assertEquals("Yes", picked.get(0).text);
    }

    @Test
    public void aVoiceMessageIsSentWhenHeldASecondOrMore() {
        IMSVGActivity activity = Robolectric.buildActivity(IMSVGActivity.class).setup().get();
        // The audio permission is granted so the recorder can start when the button is held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        IMInputView input = new IMInputView(activity);
        IMVoiceRecorderView recorder = new IMVoiceRecorderView(activity);
        LinearLayout root = new LinearLayout(activity);
        root.addView(recorder);
        root.addView(input);
        activity.setContentView(root);
        // Links the input to the recorder view that shows recording progress.
        input.setRecorderView(recorder);
        List<Integer> sent = new ArrayList<>();
        input.setInputCallback(new InputCallback() {
            @Override
            public void onTyping(String text) {
            }

            @Override
            public void onKeyboardToggled(boolean show) {
            }

            @Override
            public void onTextSent(String text) {
            }

            @Override
            public void onVoiceSent(String path, int seconds) {
                sent.add(seconds);
            }

            @Override
            public void onCloseRequested() {
            }
        });
        // Switching to voice mode makes the hold-to-talk button usable.
        input.findViewById(R.id.input_voice).performClick();
        View talk = input.findViewById(R.id.input_speak);

        // A 600 ms hold is under a second, so nothing is sent.
        hold(talk, 600);
        assertTrue(sent.isEmpty());
        hold(talk, 2400);
        // A 2400 ms hold is reported as 2 seconds.
        assertEquals(List.of(2), sent);
        // The static flag is cleared once the hold ends.
        assertFalse(IMInputView.voiceActive);
    }

    private static void bobSends(ImConnection bob, ChatMessage message) {
        // The name is written in full because the simple name MessageBuilder in this test refers
        // to the same-package message factory, not the codec that encodes frames.
        bob.send(com.cloud.im.codec.MessageBuilder.buildMessage(message), message.msgId);
    }

    private static void hold(View button, long millis) {
        // Both event times are 0 and (5, 5) lies inside the view. The hold length comes only from
        // the looper time idled between the down and up events.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The free translation, null when refused. */
    private static String clientTranslate(String text) {
        // The holders let the anonymous callback, which may run on another thread, hand values
        // back to the test.
        AtomicReference<String> result = new AtomicReference<>();
        // A separate done flag is needed because a failed call leaves the result null, so null
        // cannot mean "not yet".
        AtomicBoolean done = new AtomicBoolean();
        ClientTranslator.translate("es", text, new ClientTranslator.Callback() {
            @Override
            public void onSuccess(String translated) {
                result.set(translated);
                done.set(true);
            }

            @Override
            public void onFailed(String error) {
                done.set(true);
            }
        });
        await("free translation", done::get);
        return result.get();
    }

    /** The paid translation, or the code it was refused with. */
    private static String paidTranslate(String text) {
        AtomicReference<String> result = new AtomicReference<>();
        IMCore.translator.translate(text, 0, new TranslateApi.Callback() {
            @Override
            public void onSuccess(String translated) {
                result.set(translated);
            }

            @Override
            public void onFailed(int code) {
                result.set(String.valueOf(code));
            }
        });
        // Both branches set a non-null value, so a non-null result marks completion here.
        await("paid translation", () -> result.get() != null);
        return result.get();
    }

    private static boolean buyTranslation() {
        ApiResponse<Boolean> response = ServiceFactory.getServerService()
                .translateBuy(UUID.randomUUID().toString(), System.currentTimeMillis()).blockingFirst();
        // A purchase counts only when the code is 200 and the data is true.
        return response.getCode() == 200 && response.getData();
    }
}
