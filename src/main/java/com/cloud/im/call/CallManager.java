package com.cloud.im.call;

import com.cloud.im.IMManager;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.socket.netty.ImConnection;

import java.util.UUID;

/**
 * The call of this device, a 1:1 media call or a live connect, and its requests on the IM
 * socket. Each request is keyed in the TimeoutManager by its commandId until its response.
 */
public class CallManager {

    private static final CallManager INSTANCE = new CallManager();

    private volatile String callId;
    private volatile long peerUin;
    private volatile String roomId;

    public static CallManager getInstance() {
        return INSTANCE;
    }

    private static String newCommandId() {
        return UUID.randomUUID().toString();
    }

    private static ImConnection connection() {
        return IMManager.getInstance().getConnection();
    }

    public boolean isInMediaCall() {
        return callId != null;
    }

    public boolean isInLiveCall() {
        return roomId != null;
    }

    /**
     * Calls peerUin; returns the new call's id.
     */
    public String startMediaCall(long peerUin, int callType) {
        String commandId = newCommandId();
        this.callId = UUID.randomUUID().toString();
        this.peerUin = peerUin;
        connection().send(MessageBuilder.buildMediaCall(commandId, connection().getUin(), peerUin, callId, callType), commandId);
        return callId;
    }

    public void acceptMediaCall(long peerUin, String callId) {
        String commandId = newCommandId();
        this.callId = callId;
        this.peerUin = peerUin;
        connection().send(MessageBuilder.buildMediaCallAck(commandId, connection().getUin(), peerUin, callId, true), commandId);
    }

    /**
     * Asks the server whether the running call may go on (the balance pays for it).
     */
    public void requestMediaCallPermission() {
        String commandId = newCommandId();
        connection().send(MessageBuilder.buildMediaCallPermission(commandId, connection().getUin(), callId), commandId);
    }

    public void endMediaCall() {
        callId = null;
        peerUin = 0;
    }

    public void startLiveCall(long peerUin, String roomId, int streamId) {
        String commandId = newCommandId();
        this.roomId = roomId;
        this.peerUin = peerUin;
        connection().send(MessageBuilder.buildLiveConnect(commandId, connection().getUin(), peerUin, roomId, streamId), commandId);
    }

    public void acceptLiveCall(long peerUin, String roomId, int streamId) {
        String commandId = newCommandId();
        this.roomId = roomId;
        this.peerUin = peerUin;
        connection().send(MessageBuilder.buildLiveConnectAck(commandId, connection().getUin(), peerUin, roomId, streamId), commandId);
    }

    public void requestLiveCallPermission() {
        String commandId = newCommandId();
        connection().send(MessageBuilder.buildLiveConnectPermission(commandId, connection().getUin(), roomId), commandId);
    }

    public void cancelLiveCall() {
        endLive(2321);
    }

    /**
     * Closes the live connect and tells the peer.
     */
    public void endLiveCall() {
        endLive(2311);
    }

    private void endLive(int cmd) {
        if (roomId == null) {
            return;
        }
        String commandId = newCommandId();
        connection().send(MessageBuilder.buildLiveConnectEnd(cmd, commandId, connection().getUin(), peerUin, roomId), commandId);
        roomId = null;
        peerUin = 0;
    }
}
