package com.cloud.im.call;

import android.os.Handler;
import android.os.Looper;

import com.cloud.im.IMLiveVideoListener;
import com.cloud.im.IMManager;
import com.cloud.im.IMMediaCallListener;
import com.cloud.im.codec.FrameParser;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.socket.netty.ImConnection;

import java.util.UUID;

/**
 * The call of this device, a 1:1 media call or a live connect, and its requests on the IM
 * socket. Each request is keyed in the TimeoutManager by its commandId until its response.
 * While a call runs, its permission (the next paid period) is asked for once a period; it follows
 * the app's connection's call frames to know when a call runs and when the peer ended it.
 */
public class CallManager implements IMMediaCallListener, IMLiveVideoListener {

    /** One paid period of a call. */
    public static final long PERMISSION_PERIOD = 60_000L;

    private static final CallManager INSTANCE = new CallManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String callId;
    private volatile long peerUin;
    private volatile String roomId;
    private volatile int streamId;
    private volatile int callDuration;
    /** The request of this device's acceptance, whose answer starts the call here. */
    private volatile String acceptCommandId;

    private final Runnable permissionTimer = new Runnable() {
        @Override
        public void run() {
            if (callId != null) {
                requestMediaCallPermission();
            } else if (roomId != null) {
                requestLiveCallPermission();
            } else {
                return;
            }
            main.postDelayed(this, PERMISSION_PERIOD);
        }
    };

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
     * A call or live connect is under way, so another one is refused.
     */
    public boolean isBusy() {
        return isInMediaCall() || isInLiveCall();
    }

    public long getPeerUin() {
        return peerUin;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStreamId() {
        return streamId;
    }

    /**
     * The running call's length in ms so far, reported when the call ends on its own.
     */
    public void setCallDuration(int callDuration) {
        this.callDuration = callDuration;
    }

    /**
     * The stream id of this anchor's live.
     */
    public void setLiveStreamId(int streamId) {
        this.streamId = streamId;
    }

    private void startPermissionTimer() {
        main.removeCallbacks(permissionTimer);
        main.post(permissionTimer);
    }

    public void stopPermissionTimer() {
        main.removeCallbacks(permissionTimer);
    }

    /**
     * Calls peerUin in the call callId (the room of the call); source says where the call was
     * placed from.
     */
    public void startMediaCall(long peerUin, String callId, IMMediaCallType type, String source) {
        String commandId = newCommandId();
        this.callId = callId;
        this.peerUin = peerUin;
        callDuration = 0;
        connection().send(MessageBuilder.buildMediaCall(commandId, connection().getUin(), peerUin, callId, type.value(),
                source == null ? "" : source), commandId);
    }

    public void acceptMediaCall(long peerUin, String callId) {
        String commandId = newCommandId();
        acceptCommandId = commandId;
        this.callId = callId;
        this.peerUin = peerUin;
        callDuration = 0;
        connection().send(MessageBuilder.buildMediaCallAck(commandId, connection().getUin(), peerUin, callId, true), commandId);
    }

    /**
     * Refuses the call callId of peerUin.
     */
    public void declineMediaCall(long peerUin, String callId) {
        String commandId = newCommandId();
        connection().send(MessageBuilder.buildMediaCallAck(commandId, connection().getUin(), peerUin, callId, false), commandId);
        clearMediaCall(callId);
    }

    /**
     * Takes back this device's call callId before it is answered.
     */
    public void cancelMediaCall(long peerUin, String callId) {
        connection().send(MessageBuilder.buildMediaCallEnd(callId, connection().getUin(), peerUin,
                IMMediaCallMsgType.CANCEL.value(), 0), null);
        clearMediaCall(callId);
    }

    /**
     * Hangs up the call callId after duration ms.
     */
    public void endMediaCall(long peerUin, int duration, String callId) {
        connection().send(MessageBuilder.buildMediaCallEnd(callId, connection().getUin(), peerUin,
                IMMediaCallMsgType.END.value(), duration), null);
        clearMediaCall(callId);
    }

    /**
     * Ends the running call on this device's side (the permission was refused), telling the peer.
     */
    public void endMediaCall() {
        String id = callId;
        if (id != null) {
            endMediaCall(peerUin, callDuration, id);
        }
    }

    private void clearMediaCall(String id) {
        if (id != null && id.equals(callId)) {
            callId = null;
            peerUin = 0;
            stopPermissionTimer();
        }
    }

    /**
     * Asks the server whether the running call may go on (the balance pays for it).
     */
    public void requestMediaCallPermission() {
        String id = callId;
        if (id == null) {
            return;
        }
        String commandId = newCommandId();
        connection().send(MessageBuilder.buildMediaCallPermission(commandId, connection().getUin(), id), commandId);
    }

    public void startLiveCall(long peerUin, String roomId, int streamId) {
        String commandId = newCommandId();
        this.roomId = roomId;
        this.peerUin = peerUin;
        this.streamId = streamId;
        connection().send(MessageBuilder.buildLiveConnect(commandId, connection().getUin(), peerUin, roomId, streamId), commandId);
    }

    public void acceptLiveCall(long peerUin, String roomId, int streamId) {
        String commandId = newCommandId();
        acceptCommandId = commandId;
        this.roomId = roomId;
        this.peerUin = peerUin;
        this.streamId = streamId;
        connection().send(MessageBuilder.buildLiveConnectAck(commandId, connection().getUin(), peerUin, roomId, streamId), commandId);
    }

    public void requestLiveCallPermission() {
        String room = roomId;
        if (room == null) {
            return;
        }
        String commandId = newCommandId();
        connection().send(MessageBuilder.buildLiveConnectPermission(commandId, connection().getUin(), room), commandId);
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
        clearLiveCall();
    }

    private void clearLiveCall() {
        roomId = null;
        peerUin = 0;
        stopPermissionTimer();
    }

    /**
     * The call runs from the callee's answer on (the caller hears of it, the callee has it
     * confirmed) and stops when it is refused or the peer ends it.
     */
    @Override
    public void onMediaCallFrame(PbFrame.Frame frame) {
        String id = callId;
        if (id == null) {
            return;
        }
        switch (frame.getCmd()) {
            case 1793: {
                PbMediaCall.S2CMediaCallRsp rsp = FrameParser.parseMediaCallRsp(frame);
                if (rsp != null && rsp.getRspHead().getCode() != 0 && id.equals(rsp.getCallId())) {
                    clearMediaCall(id);
                }
                break;
            }
            case 1794: {
                PbMediaCall.S2CMediaCallNotify notify = FrameParser.parseMediaCallNotify(frame);
                if (notify != null && id.equals(notify.getCallId())) {
                    if (notify.getAccept()) {
                        startPermissionTimer();
                    } else {
                        clearMediaCall(id);
                    }
                }
                break;
            }
            case 1796: {
                PbMediaCall.S2CMediaCallNtyAckRsp rsp = FrameParser.parseMediaCallNtyAckRsp(frame);
                if (rsp == null || !rsp.getCommandId().equals(acceptCommandId)) {
                    break;
                }
                if (rsp.getRspHead().getCode() == 0) {
                    startPermissionTimer();
                } else {
                    clearMediaCall(id);
                }
                break;
            }
            case 1296: {
                PbMediaCall.S2CMediaCallInvite message = FrameParser.parseMediaCallInvite(frame);
                if (message != null && message.getMsgType() != 0 && id.equals(message.getCallId())) {
                    clearMediaCall(id);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The live connect runs from the anchor's answer on and stops when the peer closes or
     * cancels it.
     */
    @Override
    public void onLiveConnectFrame(PbFrame.Frame frame) {
        if (roomId == null) {
            return;
        }
        switch (frame.getCmd()) {
            case 2305: {
                PbLiveConnect.S2CLiveConnectRsp rsp = FrameParser.parseLiveConnectRsp(frame);
                if (rsp != null && rsp.getRspHead().getCode() != 0) {
                    clearLiveCall();
                }
                break;
            }
            case 2326: {
                PbLiveConnect.S2CLiveConnectAcceptNotify notify = FrameParser.parseLiveConnectAcceptNotify(frame);
                if (notify != null && notify.getRoomId().equals(roomId)) {
                    startPermissionTimer();
                }
                break;
            }
            case 2308: {
                PbLiveConnect.C2SLiveConnectNotifyAckRsp rsp = FrameParser.parseLiveConnectNotifyAckRsp(frame);
                if (rsp == null || !rsp.getCommandId().equals(acceptCommandId)) {
                    break;
                }
                if (rsp.getRspHead().getCode() == 0) {
                    startPermissionTimer();
                } else {
                    clearLiveCall();
                }
                break;
            }
            case 2313: {
                PbLiveConnect.S2CLiveConnectCloseNotify notify = FrameParser.parseLiveConnectCloseNotify(frame);
                if (notify != null && notify.getFromUin() == peerUin) {
                    clearLiveCall();
                }
                break;
            }
            case 2323: {
                PbLiveConnect.S2CLiveConnectCancelNotify notify = FrameParser.parseLiveConnectCancelNotify(frame);
                if (notify != null && notify.getFromUin() == peerUin) {
                    clearLiveCall();
                }
                break;
            }
            default:
                break;
        }
    }
}
