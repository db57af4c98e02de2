package com.cloud.im;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.cloud.im.call.CallManager;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.http.model.IMLiveGiftBean;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.live.ContributeExtData;
import com.cloud.im.model.live.IMLiveRoomSeatAction;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.LiveSeatInfo;
import com.cloud.im.model.live.LiveSeatMessage;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ExtensionData;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgPrivatePicEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.socket.core.GameProcessor;
import com.cloud.im.socket.core.LiveListener;
import com.cloud.im.socket.core.MessageDispatcher;
import com.cloud.im.socket.netty.ImConnection;
import com.cloud.im.store.dao.IMUserCache;
import com.cloud.im.store.dao.MessageStore;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.crypto.EncryptionConfig;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.config.AppSettings;
import com.live.game.manager.GameManager;

import java.io.File;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
     * Stores the message as SENDING and sends it; the response (or its timeout, or a failed upload
     * of its file) sets its status.
     */
    public void sendMessage(NewMessage message) {
        message.fromId = getCurrentUserId();
        message.direction = ChatDirection.SEND;
        message.status = ChatStatus.SENDING;
        MessageStore.getInstance().save(message);
        MessageDispatcher dispatcher = connection.getMessageDispatcher();
        Runnable failed = () -> dispatcher.onSendStatus(message.msgId, -1L, ChatStatus.SEND_FAIL);
        String file = null;
        if (message instanceof ChatMessage) {
            dispatcher.onMessageSending((ChatMessage) message);
            file = localFile(((ChatMessage) message).extensionData, null);
        }
        if (file == null) {
            connection.send(com.cloud.im.codec.MessageBuilder.buildMessage(message), message.msgId, failed);
            return;
        }
        // A picture or voice message: its file goes to the upload server first, and the message
        // names the URL it gets there, which the partner loads.
        File local = new File(file);
        ServiceFactory.getServerServiceWithInterceptor(new EncryptionConfig(false, ""))
                .uploadFile(MultipartBody.Part.createFormData("file", local.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), local)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ApiResultChecker.isSuccess(response)) {
                        localFile(((ChatMessage) message).extensionData, response.getData());
                        MessageStore.getInstance().save(message);
                        connection.send(com.cloud.im.codec.MessageBuilder.buildMessage(message), message.msgId, failed);
                    } else {
                        failed.run();
                    }
                }, e -> failed.run());
    }

    /**
     * The path of a picture's, private picture's or voice message's file while it is on this
     * device (null otherwise); a url given replaces it.
     */
    private static String localFile(ExtensionData data, String url) {
        String file = data instanceof MsgPictureEntity ? ((MsgPictureEntity) data).fileId
                : data instanceof MsgPrivatePicEntity ? ((MsgPrivatePicEntity) data).fileId
                : data instanceof MsgVoiceEntity ? ((MsgVoiceEntity) data).fileId : null;
        if (file == null || URLUtil.isNetworkUrl(file)) {
            return null;
        }
        if (url != null) {
            if (data instanceof MsgPictureEntity) {
                ((MsgPictureEntity) data).fileId = url;
            } else if (data instanceof MsgPrivatePicEntity) {
                ((MsgPrivatePicEntity) data).fileId = url;
            } else {
                ((MsgVoiceEntity) data).fileId = url;
            }
        }
        return file;
    }

    public void markRead(long convId) {
        MessageStore.getInstance().markRead(convId);
        connection.getMessageDispatcher().notifyUnread(getUnreadCount());
    }

    public int getUnreadCount() {
        return MessageStore.getInstance().getUnreadCount();
    }

    // Chat: what the chat screens send through; the chat user they name goes to the user cache.

    public void sendTextMessage(ChatMessage message, ImMessage target) {
        sendMessage(message, target, false);
    }

    /**
     * Sends message to target. A resend keeps the message's time, so it stays where it was in the
     * chat.
     */
    public void sendMessage(ChatMessage message, ImMessage target, boolean resend) {
        IMUserCache.getInstance().saveUser(target);
        if (!resend) {
            message.createTime = System.currentTimeMillis();
        }
        sendMessage(message);
    }

    public void resend(ChatMessage message, ImMessage target) {
        sendMessage(message, target, true);
    }

    /** The signed-in user's own chat user, as its voice-room messages name the sender. */
    public void syncUser(ImMessage user) {
        IMUserCache.getInstance().saveUser(user);
    }

    public boolean isBlocked(long uin) {
        ImMessage user = IMUserCache.getInstance().getUser(uin);
        return user != null && user.blocked;
    }

    /**
     * Greets uin (user: the chat user it is) from a list or the profile; sourceType is where (1
     * the hot list, 2 nearby, 0 elsewhere). The server keeps who greeted whom (the profile's hi
     * state) and answers with the greeting, which goes out as a chat text; a user greeted before
     * is refused, so nothing is sent twice.
     */
    public void sayHi(long uin, ImMessage user, int sourceType) {
        ServiceFactory.getServerService().sayHi(uin, sourceType, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ApiResultChecker.isSuccess(response)) {
                        sendTextMessage(MessageBuilder.create(uin).setText(response.getData()).build(), user);
                    }
                }, Throwable::printStackTrace);
    }

    // Voice rooms: the room this client is in, entered again after a reconnect. What the room's
    // members send (this client too) comes back through the LiveListeners.

    private long liveRoomId;

    public void enterLiveRoom(long roomId) {
        liveRoomId = roomId;
        connection.setLiveRoom(com.cloud.im.codec.MessageBuilder.buildEnterLive(String.valueOf(roomId),
                IMUserCache.getInstance().getUser(getCurrentUserId())));
    }

    public void leaveLiveRoom() {
        if (liveRoomId != 0) {
            connection.setLiveRoom(null);
            connection.send(com.cloud.im.codec.MessageBuilder.buildLeaveLive(String.valueOf(liveRoomId)), null);
            liveRoomId = 0;
        }
    }

    public long getLiveRoomId() {
        return liveRoomId;
    }

    public void sendLiveText(String text) {
        sendLiveMessage(LiveMessage.TYPE_TEXT, text, null);
    }

    /**
     * Asks for a seat action; the seat as it is afterwards comes back in a TYPE_SEAT message, or
     * nothing when the server refuses it (a taken seat, another's seat, not the host).
     */
    public void sendSeatAction(IMLiveRoomSeatAction action, LiveSeatInfo seat) {
        LiveSeatMessage seatMessage = new LiveSeatMessage();
        seatMessage.seatAction = action;
        seatMessage.seatInfo = seat;
        sendLiveMessage(LiveMessage.TYPE_SEAT, null, seatMessage);
    }

    /**
     * Sends a gift to toUin in the room; the server takes its price from the balance (nothing
     * comes back without enough) and adds it to the sender's contribution.
     */
    public void sendLiveGift(IMLiveGiftBean gift, long toUin) {
        ContributeExtData data = new ContributeExtData();
        data.gift = gift;
        data.toUin = toUin;
        sendLiveMessage(LiveMessage.TYPE_GIFT, null, data);
    }

    private void sendLiveMessage(int type, String content, Object extData) {
        LiveMessage message = new LiveMessage();
        message.roomId = String.valueOf(liveRoomId);
        message.msgType = type;
        message.content = content;
        message.extData = extData;
        // 1026 only logs the result, so no timeout is registered for it
        connection.send(com.cloud.im.codec.MessageBuilder.buildLiveMessage(UUID.randomUUID().toString(), message), null);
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
