/*
 * Turns inbound frames into protobuf responses and local models. Every public parser goes through
 * the generic parse, which checks that the object is a PbFrame.Frame and decodes its body with the
 * given protobuf parser. A wrong type or an undecodable body therefore gives null rather than an
 * exception. Received chat messages are then mapped by toMessage into ChatMessage objects shaped
 * like MessageDbManager's rows. Live room messages become LiveMessage objects with their JSON ext
 * decoded.
 */
package com.cloud.im.codec;

import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbLive;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.proto.PbOffline;
import com.cloud.im.util.ImLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the body of an inbound frame. Each method returns null when msg is no frame or its body
 * does not parse.
 */
public class FrameParser {

    /**
     * Generic decode shared by every parse method: callers pass the message class's parser() and
     * get back that message type, or null. Only InvalidProtocolBufferException is caught, and it
     * is logged with the frame's cmd so a bad body can be traced to its command.
     */
    private static <T> T parse(Object msg, Parser<T> parser) {
        // Any object that is not a frame, null included, returns null here without a log line.
        if (!(msg instanceof PbFrame.Frame)) {
            return null;
        }
        try {
            return parser.parseFrom(((PbFrame.Frame) msg).getBody());
        } catch (InvalidProtocolBufferException e) {
            ImLog.error("parser", "cmd " + ((PbFrame.Frame) msg).getCmd() + ": " + e.getMessage());
            return null;
        }
    }

    public static PbHandShake.S2CHandshakeRsp parseHandshakeRsp(Object msg) {
        return parse(msg, PbHandShake.S2CHandshakeRsp.parser());
    }

    public static PbMessage.S2CMsgRsp parseMsgRsp(Object msg) {
        return parse(msg, PbMessage.S2CMsgRsp.parser());
    }

    /**
     * A pushed message (1286) or broadcast (1318), as received by this device.
     */
    public static ChatMessage parseNewMessage(Object msg) {
        // The notify wraps a single MsgInfo; a null notify means the frame did not decode, and
        // that null is passed on.
        PbMessage.S2CNewMsgNotify notify = parse(msg, PbMessage.S2CNewMsgNotify.parser());
        return notify == null ? null : toMessage(notify.getMsg());
    }

    /**
     * Maps a message received from a peer, so the conversation is keyed by the sender: convId and
     * fromId both take fromUin, the value MessageDbManager groups rows by. Every message made here
     * is RECV and RECV_UNREADED, so it counts in countUnread until markRead changes it. The result
     * is what readExt returns on the filled message, the same last step MessageDbManager.find
     * applies to stored rows.
     */
    public static ChatMessage toMessage(PbMessage.MsgInfo info) {
        ChatMessage message = new ChatMessage();
        message.msgId = info.getMsgId();
        message.seq = info.getSeq();
        message.convId = info.getFromUin();
        message.fromId = info.getFromUin();
        message.toId = info.getToUin();
        message.direction = ChatDirection.RECV;
        message.msgType = ChatType.forValue(info.getContentType());
        message.status = ChatStatus.RECV_UNREADED;
        message.content = info.getContent();
        message.ext = info.getExt();
        message.createTime = info.getTimestamp();
        return message.readExt();
    }

    /**
     * One ChatMessage per MsgInfo, in the same order; an empty list gives an empty list.
     */
    public static List<ChatMessage> toMessages(List<PbMessage.MsgInfo> infos) {
        List<ChatMessage> messages = new ArrayList<>();
        for (PbMessage.MsgInfo info : infos) {
            messages.add(toMessage(info));
        }
        return messages;
    }

    public static PbOffline.S2COfflineMsgRsp parseOfflineMsgRsp(Object msg) {
        return parse(msg, PbOffline.S2COfflineMsgRsp.parser());
    }

    public static PbOffline.S2CConversationRsp parseConversationRsp(Object msg) {
        return parse(msg, PbOffline.S2CConversationRsp.parser());
    }

    public static PbLive.S2CEnterLiveRsp parseEnterLiveRsp(Object msg) {
        return parse(msg, PbLive.S2CEnterLiveRsp.parser());
    }

    public static PbLive.S2CLiveMsgRsp parseLiveMsgRsp(Object msg) {
        return parse(msg, PbLive.S2CLiveMsgRsp.parser());
    }

    public static LiveMessage parseLiveMessage(Object msg) {
        // The body is decoded directly as a LiveMsgInfo, with no response wrapper around it.
        PbLive.LiveMsgInfo info = parse(msg, PbLive.LiveMsgInfo.parser());
        if (info == null) {
            return null;
        }
        LiveMessage message = new LiveMessage();
        message.roomId = info.getRoomId();
        message.fromUin = info.getFromUin();
        message.fromNick = info.getFromNick();
        message.fromAvatar = info.getFromAvatar();
        message.fromUserType = info.getFromUserType();
        message.msgType = info.getMsgType();
        message.content = info.getContent();
        // The class the ext JSON decodes into depends on msgType through LiveMessage.extClass.
        // MessageBuilder.buildLiveMessage writes extData back as JSON with Gson, the form read
        // here.
        Class<?> ext = LiveMessage.extClass(info.getMsgType());
        try {
            // A type with no class, or an empty ext string, gives extData null rather than an
            // error.
            message.extData = ext == null || info.getExt().isEmpty() ? null : new Gson().fromJson(info.getExt(), ext);
        } catch (JsonParseException e) {
            ImLog.error("parser", "live ext: " + e.getMessage());
            // Malformed ext JSON drops the whole message, so callers see the same null as for an
            // undecodable frame.
            return null;
        }
        return message;
    }

    public static PbMediaCall.S2CMediaCallRsp parseMediaCallRsp(Object msg) {
        return parse(msg, PbMediaCall.S2CMediaCallRsp.parser());
    }

    public static PbMediaCall.S2CMediaCallNotify parseMediaCallNotify(Object msg) {
        return parse(msg, PbMediaCall.S2CMediaCallNotify.parser());
    }

    public static PbMediaCall.S2CMediaCallInvite parseMediaCallInvite(Object msg) {
        return parse(msg, PbMediaCall.S2CMediaCallInvite.parser());
    }

    public static PbMediaCall.S2CMediaCallNtyAckRsp parseMediaCallNtyAckRsp(Object msg) {
        return parse(msg, PbMediaCall.S2CMediaCallNtyAckRsp.parser());
    }

    public static PbMediaCall.S2CMediaCallPermissionRsp parseMediaCallPermissionRsp(Object msg) {
        return parse(msg, PbMediaCall.S2CMediaCallPermissionRsp.parser());
    }

    public static PbLiveConnect.S2CLiveConnectRsp parseLiveConnectRsp(Object msg) {
        return parse(msg, PbLiveConnect.S2CLiveConnectRsp.parser());
    }

    public static PbLiveConnect.S2CLiveConnectNotify parseLiveConnectNotify(Object msg) {
        return parse(msg, PbLiveConnect.S2CLiveConnectNotify.parser());
    }

    public static PbLiveConnect.C2SLiveConnectNotifyAckRsp parseLiveConnectNotifyAckRsp(Object msg) {
        return parse(msg, PbLiveConnect.C2SLiveConnectNotifyAckRsp.parser());
    }

    public static PbLiveConnect.S2CLiveConnectPermissionRsp parseLiveConnectPermissionRsp(Object msg) {
        return parse(msg, PbLiveConnect.S2CLiveConnectPermissionRsp.parser());
    }

    public static PbLiveConnect.S2CLiveConnectCloseRsp parseLiveConnectCloseRsp(Object msg) {
        return parse(msg, PbLiveConnect.S2CLiveConnectCloseRsp.parser());
    }

    public static PbLiveConnect.S2CLiveConnectCloseNotify parseLiveConnectCloseNotify(Object msg) {
        return parse(msg, PbLiveConnect.S2CLiveConnectCloseNotify.parser());
    }

    public static PbLiveConnect.S2CLiveConnectInviteNotify parseLiveConnectInviteNotify(Object msg) {
        return parse(msg, PbLiveConnect.S2CLiveConnectInviteNotify.parser());
    }

    public static PbLiveConnect.S2CLiveConnectCancelRsp parseLiveConnectCancelRsp(Object msg) {
        return parse(msg, PbLiveConnect.S2CLiveConnectCancelRsp.parser());
    }

    public static PbLiveConnect.S2CLiveConnectAcceptNotify parseLiveConnectAcceptNotify(Object msg) {
        return parse(msg, PbLiveConnect.S2CLiveConnectAcceptNotify.parser());
    }

    public static PbLiveConnect.S2CLiveConnectCancelNotify parseLiveConnectCancelNotify(Object msg) {
        return parse(msg, PbLiveConnect.S2CLiveConnectCancelNotify.parser());
    }
}
