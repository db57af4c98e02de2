/*
 * Each on* method first does its store or send work on the caller's thread. It then posts one
 * Runnable to the main looper, which loops over the matching listener list. Callers register by
 * adding to the lists the getters return. onConversationFrame pages through the conversation list
 * and queries, through the SocketManager, each chat that has unread messages.
 */
package com.cloud.im.socket.core;

import android.os.Handler;
import android.os.Looper;

import com.cloud.im.CommandListener;
import com.cloud.im.IMLiveVideoListener;
import com.cloud.im.IMMediaCallListener;
import com.cloud.im.IMMessageListener;
import com.cloud.im.UnreadListener;
import com.cloud.im.codec.FrameParser;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbOffline;
import com.cloud.im.store.dao.MessageStore;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Takes what the socket handlers hand on: stores messages and status changes, asks for the
 * offline messages of each conversation the server lists, and tells the registered listeners on
 * the main thread.
 */
public class MessageDispatcher implements LiveListener {

    /**
     * Used to send the offline and conversation queries and to read this user's uin for them.
     */
    private final SocketManager manager;
    /**
     * Bound to the main looper, so every listener callback runs on the main thread whatever thread
     * the socket calls from.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lists let listeners be added or removed from any thread, even during a
     * dispatch loop. The loop iterates a snapshot and never throws
     * ConcurrentModificationException.
     */
    private final List<IMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<CommandListener> commandListeners = new CopyOnWriteArrayList<>();
    private final List<UnreadListener> unreadListeners = new CopyOnWriteArrayList<>();
    private final List<IMMediaCallListener> mediaCallListeners = new CopyOnWriteArrayList<>();
    private final List<IMLiveVideoListener> liveVideoListeners = new CopyOnWriteArrayList<>();
    private final List<LiveListener> liveListeners = new CopyOnWriteArrayList<>();

    public MessageDispatcher(SocketManager manager) {
        this.manager = manager;
    }

    public void onSendStatus(String msgId, long seq, ChatStatus status) {
        // The store is updated before the post, so a listener that reads the store sees the new
        // status.
        MessageStore.getInstance().updateStatus(msgId, seq, status);
        main.post(() -> {
            for (IMMessageListener l : messageListeners) {
                l.onMessageStatusChanged(msgId, status, false);
            }
        });
    }

    /**
     * A chat message this device sends (or sends again): the chat screens show it as it goes out,
     * through the same onMessagesReceived as what arrives (its direction is SEND).
     */
    public void onMessageSending(ChatMessage message) {
        // The message goes to each listener wrapped as a one-element list.
        main.post(() -> {
            for (IMMessageListener l : messageListeners) {
                l.onMessagesReceived(Collections.singletonList(message));
            }
        });
    }

    public void onCmd(CmdType type, Object object) {
        main.post(() -> {
            for (CommandListener l : commandListeners) {
                l.onCommand(type, object);
            }
        });
    }

    /**
     * A pushed message (1286) or the offline messages of one chat (1298).
     */
    public void onMessageFrame(PbFrame.Frame frame) {
        List<ChatMessage> messages;
        // Cmd 1298 is parsed as a list of offline messages; any other cmd is parsed as one
        // message. A null parse gives an empty list.
        if (frame.getCmd() == 1298) {
            PbOffline.S2COfflineMsgRsp rsp = FrameParser.parseOfflineMsgRsp(frame);
            messages = rsp == null ? Collections.emptyList() : FrameParser.toMessages(rsp.getMsgsList());
        } else {
            ChatMessage message = FrameParser.parseNewMessage(frame);
            messages = message == null ? Collections.emptyList() : Collections.singletonList(message);
        }
        // An empty result stops here, with no store write and no listener call.
        if (messages.isEmpty()) {
            return;
        }
        // Saved on the calling thread before the post, so the unread count read inside the post
        // already includes these messages.
        for (ChatMessage message : messages) {
            MessageStore.getInstance().save(message);
        }
        // onGiftReceived is raised only for cmd 1286. A 1298 page holding three GIFT messages
        // raises none, while one pushed GIFT raises it once for each command listener.
        boolean pushed = frame.getCmd() == 1286;
        main.post(() -> {
            for (IMMessageListener l : messageListeners) {
                l.onMessagesReceived(messages);
            }
            // counted after the listeners, as an open chat reads what it shows
            notifyUnread(MessageStore.getInstance().getUnreadCount());
            for (ChatMessage message : messages) {
                if (pushed && message.msgType == ChatType.GIFT) {
                    for (CommandListener l : commandListeners) {
                        l.onGiftReceived(message);
                    }
                }
            }
        });
    }

    /**
     * A page of the offline conversation list: the messages of each chat with unread ones are
     * asked for, then the next page if there is one.
     */
    public void onConversationFrame(PbFrame.Frame frame) {
        PbOffline.S2CConversationRsp rsp = FrameParser.parseConversationRsp(frame);
        if (rsp == null) {
            return;
        }
        // Only conversations with unread > 0 are queried. Each query's tag ends with the chat uin,
        // so each conversation gets its own tag.
        for (PbOffline.Conversation conversation : rsp.getConversationsList()) {
            if (conversation.getUnread() > 0) {
                manager.send(MessageBuilder.buildOfflineQuery(manager.getUin(), conversation.getChatUin()),
                        "kQueryMyOfflineMsgReq" + conversation.getChatUin());
            }
        }
        // The next page is asked for while hasMore is set, e.g. a page-2 response asks for page 3.
        // Paging stops at the first response without hasMore.
        if (rsp.getHasMore()) {
            manager.send(MessageBuilder.buildConversationQuery(manager.getUin(), rsp.getPage() + 1), "kQueryConversationMsgReq");
        }
    }

    /**
     * Media message frames take the same path as call frames. Every IMMediaCallListener gets the
     * frame and picks what to do by its cmd.
     */
    public void onMediaMessageFrame(PbFrame.Frame frame) {
        onMediaCallFrame(frame);
    }

    /**
     * The frame is passed on unparsed, so each listener parses it itself.
     */
    public void onMediaCallFrame(PbFrame.Frame frame) {
        main.post(() -> {
            for (IMMediaCallListener l : mediaCallListeners) {
                l.onMediaCallFrame(frame);
            }
        });
    }

    public void onLiveConnectFrame(PbFrame.Frame frame) {
        main.post(() -> {
            for (IMLiveVideoListener l : liveVideoListeners) {
                l.onLiveConnectFrame(frame);
            }
        });
    }

    @Override
    public void onLiveMessage(LiveMessage message) {
        // Re-posts to the main thread before fanning out to the registered LiveListeners.
        main.post(() -> {
            for (LiveListener l : liveListeners) {
                l.onLiveMessage(message);
            }
        });
    }

    /**
     * Unlike the other methods it does not post, so it runs on the caller's thread. Inside
     * onMessageFrame it is called from the posted Runnable, on the main thread.
     */
    public void notifyUnread(int unread) {
        for (UnreadListener l : unreadListeners) {
            l.updateUnreadCount(unread);
        }
    }

    /**
     * Each getter returns the live list, so adding to or removing from it registers or unregisters
     * a listener.
     */
    public List<IMMessageListener> getMessageListeners() {
        return messageListeners;
    }

    public List<CommandListener> getCommandListeners() {
        return commandListeners;
    }

    public List<UnreadListener> getUnreadListeners() {
        return unreadListeners;
    }

    public List<IMMediaCallListener> getMediaCallListeners() {
        return mediaCallListeners;
    }

    public List<IMLiveVideoListener> getLiveVideoListeners() {
        return liveVideoListeners;
    }

    public List<LiveListener> getLiveListeners() {
        return liveListeners;
    }
}
