package com.cloud.im;

import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;

import java.util.List;

/**
 * Chat messages arriving (and this device's own as it sends them, direction SEND) and sent
 * messages changing state. Called on the main thread.
 */
public interface IMMessageListener {

    void onMessageStatusChanged(String msgId, ChatStatus status, boolean isSync);

    void onMessagesReceived(List<ChatMessage> messages);
}
