/*
 * Tests of the one-to-one chat screen against bob's separate IM client: loading stored history,
 * handling a missing or a changed target user, sending typed text and quick replies, receiving
 * messages, and the VIP gate on sending. A chat is opened through ChatTestSupport.openChat, which
 * builds it from IMChatActivity.buildIntent. What bob's client receives is collected by
 * received(bobClient) and polled with await. meAs sets the VIP flag before the chat opens, which
 * decides whether the send button sends or sends the user to subscribe.
 */
package com.garvitor.live.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.im.IMManager;
import com.cloud.im.MessageBuilder;
import com.cloud.im.UnreadListener;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.store.dao.MessageStore;
import com.garvitor.live.R;
import com.garvitor.live.ui.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The one-to-one chat: opening, sending (typed and quick replies), receiving, the VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class IMChatActivityTest extends ChatTestSupport {

    @Test
    public void aChatOpensWithItsHistoryFromTheStore() {
        // The message is stored in MessageStore before the chat opens, so finding it afterwards
        // shows that the chat loads its history from the store.
        ChatMessage old = MessageBuilder.create(bob.userId).setText("earlier").build();
        old.fromId = bob.userId;
        old.direction = ChatDirection.RECV;
        old.status = ChatStatus.RECV_READED;
        MessageStore.getInstance().save(old);

        IMChatActivity chat = openChat();
        // The title comes from the nickname of the target user passed in the intent.
        assertEquals("Bob", ((TextView) chat.findViewById(R.id.title_text)).getText().toString());
        assertNotNull(chat.messageList.findMessage(old.msgId));
    }

    @Test
    public void aChatStartedWithoutItsUserCloses() {
        // This intent has a convId but no target user, and the activity must finish during setup.
        Intent intent = new Intent(foreground().get(), IMChatActivity.class).putExtra("convId", bob.userId);
        assertTrue(Robolectric.buildActivity(IMChatActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void aSecondStartShowsTheOtherConversation() {
        IMChatActivity chat = openChat();
        ImMessage carol = new ImMessage();
        // Adding 1000 only makes carol's id differ from bob's.
        carol.uin = bob.userId + 1000;
        carol.nickname = "Carol";
        // onNewIntent is called on the running activity; after the 300 ms idle the title must show
        // the new conversation.
        chat.onNewIntent(IMChatActivity.buildIntent(chat, carol.uin, carol));
        idleFor(300);
        assertEquals("Carol", ((TextView) chat.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void aTypedTextReachesTheOtherSideAndIsMarkedSent() {
        // VIP, so the send button sends instead of starting the subscription screen.
        meAs(1, 0);
        List<ChatMessage> bobGot = received(bobClient);
        IMChatActivity chat = openChat();
        ((EditText) chat.findViewById(R.id.input_edit)).setText("  hello bob ");
        chat.findViewById(R.id.input_send).performClick();

        await("bob got it", () -> bobGot.size() == 1);
        // The text is typed as "  hello bob " and must arrive trimmed.
        assertEquals("hello bob", bobGot.get(0).content);
        // Waits until the chat's copy of the sent message has status RECV_UNREADED.
        await("marked sent", () -> chat.messageList.findMessage(bobGot.get(0).msgId).status == ChatStatus.RECV_UNREADED);
    }

    @Test
    public void aUserWhoIsNoVipIsSentToSubscribeInsteadOfTyping() {
        // vipStatus 0: the send tap must start SubscriptionActivity.
        meAs(0, 0);
        List<ChatMessage> bobGot = received(bobClient);
        IMChatActivity chat = openChat();
        ((EditText) chat.findViewById(R.id.input_edit)).setText("hello");
        chat.findViewById(R.id.input_send).performClick();

        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        // Gives 500 ms for any stray message to arrive; bob must have received nothing.
        idleFor(500);
        assertTrue(bobGot.isEmpty());
    }

    @Test
    public void aMessageFromTheOtherSideIsListedAndRead() {
        IMChatActivity chat = openChat();
        // A one-element array lets the lambda write the count; -1 shows whether the listener was
        // called at all.
        int[] unread = {-1};
        UnreadListener badge = count -> unread[0] = count;
        IMManager.getInstance().addUnreadListener(badge);
        ChatMessage hi = MessageBuilder.create(me.userId).setText("hi there").build();
        bobSends(hi);
        await("listed", () -> chat.messageList.findMessage(hi.msgId) != null);
        assertEquals(ChatDirection.RECV, chat.messageList.findMessage(hi.msgId).direction);
        // With the chat open on bob, the arriving message leaves the unread count at 0, both in
        // the listener and in the store.
        assertEquals(0, unread[0]);
        assertEquals(0, MessageStore.getInstance().getUnreadCount());
        IMManager.getInstance().removeUnreadListener(badge);
    }

    @Test
    public void aQuickReplyPickedIsSent() {
        List<ChatMessage> bobGot = received(bobClient);
        IMChatActivity chat = openChat();
        chat.findViewById(R.id.btn_quick_reply).performClick();
        idleFor(300);
        // The dialog is looked up by its tag after the 300 ms idle that the quick-reply button
        // needs to show it.
        com.garvitor.live.ui.audio.dialog.QuickMessageDialog dialog = (com.garvitor.live.ui.audio.dialog.QuickMessageDialog)
                chat.getSupportFragmentManager().findFragmentByTag("QuickMessageDialog");
        com.garvitor.live.api.model.QuickReply reply = new com.google.gson.Gson().fromJson("{\"content\":\" Nice to meet you \"}",
                com.garvitor.live.api.model.QuickReply.class);
        // The listener is called directly with a reply parsed from JSON that has padded content,
        // as if a row had been picked.
        dialog.getListener().onQuickReplySelected(reply, 0);

        await("bob got it", () -> bobGot.size() == 1);
        // The padded content must arrive trimmed.
        assertEquals("Nice to meet you", bobGot.get(0).content);
    }
}
