/*
 * Builds the outbound PbFrame.Frame objects: each public method fills one protobuf request and
 * hands it to frame with its command number, which serializes the request into the frame body.
 * Many requests pair with parsers in FrameParser. For example, a 2304 live connect is answered as
 * 2305, which IMLiveVideoAdapter reads with parseLiveConnectRsp, and the 2309 permission request
 * is answered as 2310. Besides the handshake timestamp, every field comes from the arguments, with
 * null strings turned into empty ones where the code checks for them.
 */
package com.cloud.im.codec;

import com.cloud.im.model.ImMessage;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbLive;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.proto.PbOffline;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Builds the outbound frames. The response to a request comes back as cmd + 1.
 */
public class MessageBuilder {

    /**
     * A null body becomes ByteString.EMPTY, so a frame without a request, such as the heartbeat,
     * still carries a defined empty body.
     */
    private static PbFrame.Frame frame(int cmd, MessageLite body) {
        return PbFrame.Frame.newBuilder()
                .setCmd(cmd)
                .setBody(body == null ? ByteString.EMPTY : body.toByteString())
                .build();
    }

    /**
     * The handshake is stamped with the device clock when the frame is built.
     */
    public static PbFrame.Frame buildHandshake(long uin, String token) {
        return frame(257, PbHandShake.C2SHandshakeReq.newBuilder()
                .setUin(uin).setToken(token).setTimestamp(System.currentTimeMillis()).build());
    }

    public static PbFrame.Frame buildHeartbeat() {
        return frame(259, null);
    }

    public static PbFrame.Frame buildConversationQuery(long uin, int page) {
        return frame(1299, PbOffline.C2SConversationReq.newBuilder().setUin(uin).setPage(page).build());
    }

    public static PbFrame.Frame buildOfflineQuery(long uin, long chatUin) {
        return frame(1297, PbOffline.C2SOfflineMsgReq.newBuilder().setUin(uin).setChatUin(chatUin).build());
    }

    /**
     * Protobuf string setters throw NullPointerException on null, hence the empty-string defaults
     * for content and ext. msgId, the ids and createTime are taken as they are, and msgType must
     * be non-null because value() is called on it. seq is left out of the outgoing MsgInfo.
     */
    public static PbFrame.Frame buildMessage(NewMessage message) {
        PbMessage.MsgInfo info = PbMessage.MsgInfo.newBuilder()
                .setMsgId(message.msgId)
                .setFromUin(message.fromId)
                .setToUin(message.toId)
                .setContentType(message.msgType.value())
                .setContent(message.content == null ? "" : message.content)
                .setExt(message.ext == null ? "" : message.ext)
                .setTimestamp(message.createTime)
                .build();
        return frame(1281, PbMessage.C2SMsgReq.newBuilder().setMsg(info).build());
    }

    /**
     * Echoes the message's msgId and seq; convId is passed separately from the message, and status
     * is sent as a raw int.
     */
    public static PbFrame.Frame buildAck(NewMessage message, int status, long convId) {
        return frame(1287, PbMessage.C2SMsgAck.newBuilder()
                .setMsgId(message.msgId).setSeq(message.seq).setStatus(status).setConvId(convId).build());
    }

    /**
     * Enters a voice room as me (the signed-in user as the user cache has it, or unknown).
     */
    public static PbFrame.Frame buildEnterLive(String roomId, ImMessage me) {
        // Only roomId is always set; without me, the nickname, avatar and user type stay at their
        // protobuf defaults.
        PbLive.C2SEnterLiveReq.Builder req = PbLive.C2SEnterLiveReq.newBuilder().setRoomId(roomId);
        if (me != null) {
            // A null nickname or avatar is sent as an empty string, because protobuf setters
            // reject null.
            req.setFromNick(me.nickname == null ? "" : me.nickname)
                    .setFromAvatar(me.avatar == null ? "" : me.avatar).setFromUserType(me.userType);
        }
        return frame(2048, req.build());
    }

    public static PbFrame.Frame buildLeaveLive(String roomId) {
        return frame(2050, PbLive.C2SLeaveLiveReq.newBuilder().setRoomId(roomId).build());
    }

    /**
     * Sets only msgId, roomId, msgType, content and ext. extData is serialized to JSON with Gson,
     * the form parseLiveMessage decodes back through LiveMessage.extClass. Null content or extData
     * become empty strings, while roomId and msgId go to setters unchecked.
     */
    public static PbFrame.Frame buildLiveMessage(String msgId, LiveMessage message) {
        return frame(1025, PbLive.C2SLiveMsgReq.newBuilder().setMsg(PbLive.LiveMsgInfo.newBuilder()
                .setMsgId(msgId).setRoomId(message.roomId).setMsgType(message.msgType)
                .setContent(message.content == null ? "" : message.content)
                .setExt(message.extData == null ? "" : new Gson().toJson(message.extData))).build());
    }

    /**
     * Every string argument goes straight to a protobuf setter with no null check, so none may be
     * null.
     */
    public static PbFrame.Frame buildMediaCall(String commandId, long fromUin, long toUin, String callId, int callType, String source) {
        return frame(1792, PbMediaCall.C2SMediaCallReq.newBuilder().setCommandId(commandId)
                .setFromUin(fromUin).setToUin(toUin).setCallId(callId).setCallType(callType).setSource(source).build());
    }

    public static PbFrame.Frame buildMediaCallAck(String commandId, long fromUin, long toUin, String callId, boolean accept) {
        // Same identifiers as the call request, plus the accept flag; strings are not checked for
        // null here either.
        return frame(1795, PbMediaCall.C2SMediaCallNtyAck.newBuilder().setCommandId(commandId)
                .setFromUin(fromUin).setToUin(toUin).setCallId(callId).setAccept(accept).build());
    }

    public static PbFrame.Frame buildMediaCallPermission(String commandId, long uin, String callId) {
        return frame(1797, PbMediaCall.C2SMediaCallPermissionReq.newBuilder().setCommandId(commandId)
                .setUin(uin).setCallId(callId).build());
    }

    /**
     * A cancel or hang-up (msgType) of the call; the server passes it on to the peer as a 1296.
     */
    public static PbFrame.Frame buildMediaCallEnd(String callId, long fromUin, long toUin, int msgType, int duration) {
        return frame(1799, PbMediaCall.C2SMediaCallEndReq.newBuilder().setCallId(callId)
                .setFromUin(fromUin).setToUin(toUin).setMsgType(msgType).setDuration(duration).build());
    }

    public static PbFrame.Frame buildLiveConnect(String commandId, long fromUin, long toUin, String roomId, int streamId) {
        return frame(2304, PbLiveConnect.C2SLiveConnectReq.newBuilder().setCommandId(commandId)
                .setFromUin(fromUin).setToUin(toUin).setRoomId(roomId).setStreamId(streamId).build());
    }

    public static PbFrame.Frame buildLiveConnectAck(String commandId, long fromUin, long toUin, String roomId, int streamId) {
        return frame(2307, PbLiveConnect.C2SLiveConnectNotifyAck.newBuilder().setCommandId(commandId)
                .setFromUin(fromUin).setToUin(toUin).setRoomId(roomId).setStreamId(streamId).build());
    }

    public static PbFrame.Frame buildLiveConnectPermission(String commandId, long uin, String roomId) {
        return frame(2309, PbLiveConnect.C2SLiveConnectPermissionReq.newBuilder().setCommandId(commandId)
                .setUin(uin).setRoomId(roomId).build());
    }

    /**
     * Close (2311) or cancel (2321) of a live connect; both carry the same request.
     */
    public static PbFrame.Frame buildLiveConnectEnd(int cmd, String commandId, long fromUin, long toUin, String roomId) {
        // The caller chooses the command, and both commands share C2SLiveConnectCloseReq, so only
        // cmd tells the two apart.
        return frame(cmd, PbLiveConnect.C2SLiveConnectCloseReq.newBuilder().setCommandId(commandId)
                .setFromUin(fromUin).setToUin(toUin).setRoomId(roomId).build());
    }
}
