/*
 * Tests chat messaging between the app's connection, driven through IMManager, and a second client
 * in the same process, all against the IM server replacement. They cover send confirmation,
 * delivery and the receiver's ack; paid gifts with a balance that is too low and then one that is
 * enough; a picture message with its stored entity and cached chat user; messages sent while the
 * app was offline and delivered on reconnect, with the unread count; and game frames routed away
 * from chat. The app-side listeners fill statuses, received and commands, the other client's
 * messages are collected through received(ImConnection), and each await polls these collections
 * while it runs the main looper.
 */
package com.cloud.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cloud.im.model.ImMessage;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.socket.netty.ImConnection;
import com.cloud.im.store.dao.IMUserCache;
import com.cloud.im.store.dao.MessageStore;
import com.garvitor.live.server.BackendServer;
import com.live.game.manager.GameManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImMessagingTest extends ImTestSupport {

    /**
     * These are thread-safe collections because the listeners write to them while the test thread
     * reads them in its await conditions.
     */
    private final Map<String, ChatStatus> statuses = new ConcurrentHashMap<>();
    private final List<NewMessage> received = new CopyOnWriteArrayList<>();
    private final List<CmdType> commands = new CopyOnWriteArrayList<>();

    /**
     * Only the latest status for each msgId is kept, so an await waits for the status it names to
     * become the current one.
     */
    private final IMMessageListener messages = new IMMessageListener() {
        @Override
        public void onMessageStatusChanged(String msgId, ChatStatus status, boolean isSync) {
            statuses.put(msgId, status);
        }

        @Override
        public void onMessagesReceived(List<ChatMessage> list) {
            received.addAll(list);
        }
    };

    private long app;
    private long bobId;

    /**
     * Each test gets two fresh backend accounts: app is the account the app signs in as, and bobId
     * is the peer.
     */
    @Before
    public void twoUsers() {
        app = newUser();
        bobId = newUser();
    }

    /**
     * The gift message carries no text, only its chat type and an ext that names gift id 9, which
     * is the id the gift test prices with setGiftPrice(9, 50).
     */
    private static NewMessage gift(long to, ChatType type) {
        NewMessage m = MessageBuilder.create(to).build();
        m.msgType = type;
        m.ext = "{\"giftId\":9}";
        return m;
    }

    @Test
    public void messageIsConfirmedDeliveredAndAckedByTheReceiver() {
        connectApp(app);
        IMManager.getInstance().addMessageListener(messages);
        ImConnection bob = connectOther(bobId);
        List<ChatMessage> bobGot = received(bob);

        NewMessage hello = MessageBuilder.create(bobId).setText("hello").build();
        IMManager.getInstance().sendMessage(hello);
        // The RECV_UNREADED status is the app's confirmation of the send, after which the stored
        // last message to bob has a positive seq.
        await("send confirmed", () -> statuses.get(hello.msgId) == ChatStatus.RECV_UNREADED);
        assertTrue(MessageStore.getInstance().getLastMessage(bobId).seq > 0);
        await("bob got it", () -> !bobGot.isEmpty());
        assertEquals("hello", bobGot.get(0).content);
        assertEquals(app, bobGot.get(0).fromId);
        // The server records the receiver's ack by msgId, so this shows bob's client acknowledged
        // the very message the app sent.
        await("bob acked it", () -> server.isAcked(hello.msgId));
    }

    @Test
    public void giftsArePaidAndAGlobalGiftReachesEveryClient() {
        connectApp(app);
        IMManager.getInstance().addMessageListener(messages);
        IMManager.getInstance().addCommandListener((type, object) -> commands.add(type));
        ImConnection bob = connectOther(bobId);
        List<CmdType> bobCommands = new CopyOnWriteArrayList<>();
        // Bob's command listener is attached to his own dispatcher, so the GLOBAL_GIFT command has
        // to reach his client separately from the app's.
        bob.getMessageDispatcher().getCommandListeners().add((type, object) -> bobCommands.add(type));
        server.setGiftPrice(9, 50);
        // A price of 50 against a balance of 30 makes the first gift fail: its status becomes
        // SEND_FAIL and the first command is INSUFFICIENT_BALANCE.
        server.setBalance(app, 30);

        NewMessage tooDear = gift(bobId, ChatType.GIFT);
        IMManager.getInstance().sendMessage(tooDear);
        await("send failed", () -> statuses.get(tooDear.msgId) == ChatStatus.SEND_FAIL);
        assertEquals(CmdType.INSUFFICIENT_BALANCE, commands.get(0));

        server.setBalance(app, 120);
        NewMessage global = gift(bobId, ChatType.GIFT_GLOBAL);
        IMManager.getInstance().sendMessage(global);
        await("gift sent", () -> commands.contains(CmdType.GIFT_SENT_SUCCESS));
        await("global gift at both clients", () -> commands.contains(CmdType.GLOBAL_GIFT) && bobCommands.contains(CmdType.GLOBAL_GIFT));
        // 120 minus one paid gift of 50 leaves 70, which also shows the refused gift cost nothing.
        assertEquals(70, server.getBalance(app));
    }

    @Test
    public void aPictureArrivesWithItsEntityAndTheChatUserIsKept() throws Exception {
        String photo = File.createTempFile("photo", ".jpg").getPath();
        connectApp(app);
        ImConnection bob = connectOther(bobId);
        List<ChatMessage> bobGot = received(bob);
        ImMessage target = new ImMessage();
        target.uin = bobId;
        target.nickname = "Bob";
        // After the send, the target's nickname and blocked flag show up in IMUserCache and in
        // IMManager.isBlocked.
        target.blocked = true;

        IMManager.getInstance().sendMessage(MessageBuilder.create(bobId).setPicture(photo).build(), target, false);
        await("bob got the picture", () -> !bobGot.isEmpty());
        // The picture's fileId is the URL it was uploaded to on the backend, and the receiver's
        // entity and the app's stored picture hold the same URL.
        String url = ((MsgPictureEntity) bobGot.get(0).extensionData).fileId;
        assertTrue(url.startsWith(BackendServer.shared().url()));
        assertEquals(url, MessageStore.getInstance().getPictures(bobId).get(0).fileId);
        assertEquals("Bob", IMUserCache.getInstance().getUser(bobId).getNickname());
        assertTrue(IMManager.getInstance().isBlocked(bobId));
    }

    @Test
    public void messagesSentWhileAwayArriveAfterReconnect() {
        connectApp(app);
        IMManager.getInstance().addMessageListener(messages);
        // The app is disconnected so that bob's two messages can only reach it later, as offline
        // messages.
        IMManager.getInstance().disconnect();
        ImConnection bob = connectOther(bobId);
        await("app offline", () -> !server.isOnline(app));
        NewMessage last = null;
        for (String text : new String[]{"one", "two"}) {
            last = MessageBuilder.create(app).setText(text).build();
            // The builder is given the app as recipient, and fromId is overwritten so that the
            // frame goes out as bob's.
            last.fromId = bobId;
            bob.send(com.cloud.im.codec.MessageBuilder.buildMessage(last), last.msgId);
        }
        String lastId = last.msgId;
        // The last message leaving bob's timeout manager shows the server has taken it, so it is
        // waiting offline before the app comes back.
        await("both taken by the server", () -> !bob.getTimeoutManager().contains(lastId));

        // Reconnecting makes the app ask for its offline messages; both arrive in the order sent,
        // and both count as unread until markRead.
        IMManager.getInstance().refreshConnection();
        await("offline messages delivered", () -> received.size() == 2);
        assertEquals("one", received.get(0).content);
        assertEquals(2, IMManager.getInstance().getUnreadCount());
        assertTrue(!IMManager.getInstance().getConnection().getTimeoutManager().contains("kQueryMyOfflineMsgReq" + bobId));
        IMManager.getInstance().markRead(bobId);
        assertEquals(0, IMManager.getInstance().getUnreadCount());
    }

    @Test
    public void gameFramesGoToTheGameProcessor() {
        // GameManager's list is shared by the whole process, so it is emptied before this test's
        // frames arrive.
        GameManager.getInstance().received.clear();
        connectApp(app);
        IMManager.getInstance().addMessageListener(messages);
        // The two pushed frames are expected in the game list in push order, while a chat message
        // sent after them still reaches the message listener.
        server.push(app, 0x1001, new byte[]{1});
        server.push(app, 0x1801, new byte[]{2});
        ImConnection bob = connectOther(bobId);
        NewMessage m = MessageBuilder.create(app).setText("after the game").build();
        m.fromId = bobId;
        bob.send(com.cloud.im.codec.MessageBuilder.buildMessage(m), m.msgId);
        await("chat still flows", () -> received.size() == 1);
        assertEquals(List.of(0x1001, 0x1801), GameManager.getInstance().received);
    }
}
