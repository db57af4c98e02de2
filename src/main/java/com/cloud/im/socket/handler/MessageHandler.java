/*
 * Handles chat traffic and channel lifecycle. A send reply (1282) clears the message's timeout and
 * sets its status. On success the status becomes received-unread, plus a gift-sent command when
 * the stored message is a gift. On failure it becomes send-failed, plus an insufficient-balance
 * command for code 6. New messages (1286) are acknowledged and dispatched, broadcasts (1318)
 * become a global-gift command, 1296 takes the media-message path, and other commands are only
 * logged, not forwarded. A dropped channel triggers a reconnect while the app is in the
 * foreground.
 */
package com.cloud.im.socket.handler;

import com.cloud.im.AppState;
import com.cloud.im.codec.FrameParser;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.socket.core.SocketManager;
import com.cloud.im.socket.netty.ImConnection;
import com.cloud.im.util.Checks;
import com.cloud.im.util.ImLog;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class MessageHandler extends ChannelInboundHandlerAdapter {

    private SocketManager manager;

    public MessageHandler(ImConnection manager) {
        this.manager = manager;
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // The inactive event is propagated before the reconnect decision, so later handlers are
        // notified regardless.
        super.channelInactive(ctx);
        ImLog.warn("handler message", "channelInactive");
        if (!AppState.lifecycle.isBackground()) {
            ImLog.info("handler message", "im 重连, 因为通道不可用");
            manager.reconnect();
        } else {
            ImLog.info("handler message", "im 重连, 因为通道不可用 (放弃重连, 以为应用在后台)");
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // The exception is passed on down the pipeline before being logged here.
        super.exceptionCaught(ctx, cause);
        ImLog.error("handler message", "exceptionCaught message: " + cause.getMessage());
        cause.printStackTrace();
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (Checks.isNull(msg)) {
            return;
        }

        PbFrame.Frame frame = (PbFrame.Frame) msg;
        // 收到发送消息响应
        if (1282 == frame.getCmd()) {
            ImLog.info("handler message", "收到发送消息的响应, 从超时管理器移除");
            PbMessage.S2CMsgRsp rsp = FrameParser.parseMsgRsp(msg);
            if (Checks.notNull(rsp)) {
                // The pending send is keyed by message id, the same id the status update uses.
                manager.getTimeoutManager().remove(rsp.getMsgId());
                PbCommon.RspHead rspHead = rsp.getRspHead();
                if (rspHead.getCode() == 0) {
                    manager.getMessageDispatcher().onSendStatus(rsp.getMsgId(), rsp.getSeq(), ChatStatus.RECV_UNREADED);
                    if (rsp.getContentType() == ChatType.GIFT.value() || rsp.getContentType() == ChatType.GIFT_GLOBAL.value()) {
                        // The gift check needs both the reply's content type and the locally
                        // stored row, so a gift whose row is missing raises no gift-sent command.
                        NewMessage msg1 = MessageDbManager.getInstance().findByMsgId(rsp.getMsgId());
                        if (Checks.notNull(msg1) && (msg1.msgType == ChatType.GIFT || msg1.msgType == ChatType.GIFT_GLOBAL)) {
                            manager.getMessageDispatcher().onCmd(CmdType.GIFT_SENT_SUCCESS, msg1);
                        }
                    }
                } else {
                    // 余额不足
                    if (rspHead.getCode() == 6) {
                        // Insufficient balance is reported first, and the send-failed status is
                        // still set for code 6.
                        manager.getMessageDispatcher().onCmd(CmdType.INSUFFICIENT_BALANCE, null);
                    }
                    manager.getMessageDispatcher().onSendStatus(rsp.getMsgId(), rsp.getSeq(), ChatStatus.SEND_FAIL);
                    ImLog.error("handler message", "收到发送消息的响应出错, code: " + rspHead.getCode() + " desc: " + rspHead.getDesc());
                }
            }

        }
        // 收到新消息
        else if (1286 == frame.getCmd()) {
            ImLog.info("handler message", "收到新消息 cmd: " + frame.getCmd());
            NewMessage message = FrameParser.parseNewMessage(msg);
            if (Checks.notNull(message)) {
                // The ack is sent only when the frame parses, but the frame is dispatched either
                // way.
                manager.send(MessageBuilder.buildAck(message, ChatStatus.RECV_UNREADED.value(), message.convId), null);
            }
            manager.getMessageDispatcher().onMessageFrame(frame);
        }
        // 收到广播消息
        else if (1318 == frame.getCmd()) {
            ImLog.info("handler message", "收到广播消息 cmd: " + frame.getCmd());
            NewMessage message = FrameParser.parseNewMessage(msg);
            if (Checks.notNull(message)) {
                // Broadcasts are neither acknowledged nor dispatched as messages; only the
                // global-gift command is raised.
                manager.getMessageDispatcher().onCmd(CmdType.GLOBAL_GIFT, message);
            }

        }
        else if (1296 == frame.getCmd()) {
            manager.getMessageDispatcher().onMediaMessageFrame(frame);
        } else {
            ImLog.info("handler message", "收到消息, cmd: " + frame.getCmd());
        }

    }
}
