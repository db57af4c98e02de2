/*
 * Consumes replies to offline queries. The conversation-list reply (1300) clears the
 * kQueryConversationMsgReq timeout armed after the handshake and goes to the dispatcher's
 * conversation path. The offline-message reply (1298) clears a timeout keyed per chat and goes to
 * the message path. Other frames move on, and a null message is dropped.
 */
package com.cloud.im.socket.handler;

import com.cloud.im.codec.FrameParser;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbOffline;
import com.cloud.im.socket.core.SocketManager;
import com.cloud.im.socket.netty.ImConnection;
import com.cloud.im.util.Checks;
import com.cloud.im.util.ImLog;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class OfflineHandler extends ChannelInboundHandlerAdapter {

    private SocketManager manager;

    public OfflineHandler(ImConnection manager) {
        this.manager = manager;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (Checks.isNull(msg)) {
            return;
        }
        PbFrame.Frame frame = (PbFrame.Frame) msg;
        // 收到离线会话列表响应
        if (1300 == frame.getCmd()) {
            ImLog.info("handler offline", "收到离线会话列表 cmd: " + frame.getCmd());
            manager.getTimeoutManager().remove("kQueryConversationMsgReq");
            manager.getMessageDispatcher().onConversationFrame(frame);
        }
        // 收到离线消息响应
        else if (1298 == frame.getCmd()) {
            ImLog.info("handler offline", "收到离线消息列表: " + frame.getCmd());
            PbOffline.S2COfflineMsgRsp rsp = FrameParser.parseOfflineMsgRsp(frame);
            if (Checks.notNull(rsp)) {
                // The key is the fixed prefix followed by the chat uin; for example, chat uin 42
                // gives kQueryMyOfflineMsgReq42, so each chat's query times out on its own.
                manager.getTimeoutManager().remove("kQueryMyOfflineMsgReq" + rsp.getChatUin());
            }
            // Dispatch happens even when parsing fails; only the timeout removal depends on the
            // parse.
            manager.getMessageDispatcher().onMessageFrame(frame);
        } else {
            ctx.fireChannelRead(msg);
        }

    }
}
