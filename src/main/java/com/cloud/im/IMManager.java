package com.cloud.im;

import android.app.Application;
import android.text.TextUtils;

import com.cloud.im.call.CallManager;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.socket.core.GameProcessor;
import com.cloud.im.socket.core.LiveListener;
import com.cloud.im.socket.core.MessageDispatcher;
import com.cloud.im.socket.netty.ImConnection;
import com.cloud.im.store.dao.MessageStore;
import com.garvitor.live.config.AppSettings;
import com.live.game.manager.GameManager;

/**
 * The app's entry to IM: connects the signed-in user's socket to the IM url of the settings,
 * sends chat messages and holds the listeners of the screens.
 */
public class IMManager {

    private static final IMManager INSTANCE = new IMManager();

    private ImConnection connection = newConnection();

    public static IMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the Application: opens the message database, follows the activities for
     * AppState and connects if a user is signed in.
     */
    public void init(Application app) {
        AppState.init(app);
        MessageDbManager.init(app);
        connection.disconnect();
        connection = newConnection();
        refreshConnection();
    }

    /**
     * The app's connection, with the CallManager following its call frames.
     */
    private static ImConnection newConnection() {
        ImConnection connection = new ImConnection();
        connection.getMessageDispatcher().getMediaCallListeners().add(CallManager.getInstance());
        connection.getMessageDispatcher().getLiveVideoListeners().add(CallManager.getInstance());
        return connection;
    }

    public ImConnection getConnection() {
        return connection;
    }

    /**
     * Connects the signed-in user, or brings a dropped connection back. Without a session it
     * does nothing.
     */
    public void refreshConnection() {
        AppSettings settings = AppSettings.getInstance();
        long uin = settings.getUserInfo().getUserId();
        String token = settings.getToken();
        if (uin <= 0 || TextUtils.isEmpty(token)) {
            return;
        }
        if (connection.isStopped()) {
            connection.connect(uin, token, settings.getUrlIm());
        } else if (!connection.isConnected()) {
            connection.reconnect();
        }
    }

    public void disconnect() {
        connection.disconnect();
    }

    public long getCurrentUserId() {
        return AppSettings.getInstance().getUserInfo().getUserId();
    }

    public GameProcessor getGameProcessor() {
        return GameManager.getInstance();
    }

    /**
     * Stores the message as SENDING and sends it; the response (or its timeout) sets its status.
     */
    public void sendMessage(NewMessage message) {
        message.fromId = getCurrentUserId();
        message.direction = ChatDirection.SEND;
        message.status = ChatStatus.SENDING;
        MessageStore.getInstance().save(message);
        MessageDispatcher dispatcher = connection.getMessageDispatcher();
        connection.send(com.cloud.im.codec.MessageBuilder.buildMessage(message), message.msgId,
                () -> dispatcher.onSendStatus(message.msgId, -1L, ChatStatus.SEND_FAIL));
    }

    public void markRead(long convId) {
        MessageStore.getInstance().markRead(convId);
        connection.getMessageDispatcher().notifyUnread(getUnreadCount());
    }

    public int getUnreadCount() {
        return MessageStore.getInstance().getUnreadCount();
    }

    public void addMessageListener(IMMessageListener listener) {
        connection.getMessageDispatcher().getMessageListeners().add(listener);
    }

    public void removeMessageListener(IMMessageListener listener) {
        connection.getMessageDispatcher().getMessageListeners().remove(listener);
    }

    public void addCommandListener(CommandListener listener) {
        connection.getMessageDispatcher().getCommandListeners().add(listener);
    }

    public void removeCommandListener(CommandListener listener) {
        connection.getMessageDispatcher().getCommandListeners().remove(listener);
    }

    public void addUnreadListener(UnreadListener listener) {
        connection.getMessageDispatcher().getUnreadListeners().add(listener);
    }

    public void removeUnreadListener(UnreadListener listener) {
        connection.getMessageDispatcher().getUnreadListeners().remove(listener);
    }

    public void addMediaCallListener(IMMediaCallListener listener) {
        connection.getMessageDispatcher().getMediaCallListeners().add(listener);
    }

    public void removeMediaCallListener(IMMediaCallListener listener) {
        connection.getMessageDispatcher().getMediaCallListeners().remove(listener);
    }

    public void addLiveVideoListener(IMLiveVideoListener listener) {
        connection.getMessageDispatcher().getLiveVideoListeners().add(listener);
    }

    public void removeLiveVideoListener(IMLiveVideoListener listener) {
        connection.getMessageDispatcher().getLiveVideoListeners().remove(listener);
    }

    public void addLiveListener(LiveListener listener) {
        connection.getMessageDispatcher().getLiveListeners().add(listener);
    }

    public void removeLiveListener(LiveListener listener) {
        connection.getMessageDispatcher().getLiveListeners().remove(listener);
    }
}
