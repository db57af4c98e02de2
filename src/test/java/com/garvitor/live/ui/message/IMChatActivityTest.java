package com.garvitor.live.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cloud.im.MessageBuilder;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.store.dao.MessageStore;
import com.garvitor.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The one-to-one chat: opening, sending, receiving. */
@RunWith(RobolectricTestRunner.class)
public class IMChatActivityTest extends ChatTestSupport {

    @Test
    public void aChatOpensWithItsHistoryFromTheStore() {
        ChatMessage old = MessageBuilder.create(bob.userId).setText("earlier").build();
        old.fromId = bob.userId;
        old.direction = ChatDirection.RECV;
        old.status = ChatStatus.RECV_READED;
        MessageStore.getInstance().save(old);

        IMChatActivity chat = openChat();
        assertEquals("Bob", ((TextView) chat.findViewById(R.id.title_text)).getText().toString());
        assertNotNull(chat.messageList.findMessage(old.msgId));
    }
}
