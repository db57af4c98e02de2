/*
 * Consumes the server's handshake-related replies and forwards everything else down the pipeline.
 * On a handshake reply it cancels the pending handshake timeout and then branches on the response
 * code. Success notifies the connect listener, marks the manager authenticated, sends a heartbeat
 * and page 1 of the conversation query, and starts the timeout manager. Code 1 reconnects, and any
 * other code reports failure to the listener. Replies to commands 290 and 274 only clear their own
 * pending timeout entries.
 */
package com.cloud.im.socket.handler;

import com.cloud.im.codec.FrameParser;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.socket.core.ConnectListener;
import com.cloud.im.socket.core.SocketManager;
import com.cloud.im.util.Checks;
import com.cloud.im.util.ImLog;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class HandshakeHandler extends ChannelInboundHandlerAdapter {

    private SocketManager manager;

    public HandshakeHandler(SocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (Checks.isNull(msg)) {
            return;
        }
        // 这里处理三种响应:
        // 1. 握手响应
        // 2. 更新握手信息的响应
        // 3. 在线状态上报的响应
        if (Checks.isCmd(msg, 258)) {
            ImLog.info("handshake", "收到服务端握手响应消息");
            // 移除超时管理器
            manager.getTimeoutManager().remove("kHandshakeReq");
            PbHandShake.S2CHandshakeRsp rsp = FrameParser.parseHandshakeRsp(msg);
            if (Checks.notNull(rsp) && Checks.notNull(rsp.getRspHead())) {
                PbCommon.RspHead rspHead = rsp.getRspHead();
                if (rspHead.getCode() == 0) {
                    ImLog.info("handshake", "握手认证成功");
                    ConnectListener listener = manager.getConnectListener();
                    if (listener != null) {
                        listener.onConnected();
                    }
                    // The listener is told first, then the manager is marked authenticated, and
                    // the heartbeat and query below follow both.
                    manager.onAuthenticated();
                    // 发送心跳消息
                    ImLog.info("handshake", "发送心跳消息, 当前心跳间隔为："+ manager.getHeartbeatInterval() + "ms");
                    manager.send(MessageBuilder.buildHeartbeat(), null);
                    // 发送离线会话列表请求
                    ImLog.info("handshake", "发送离线会话列表请求 curPage: " + 1);
                    // The query is registered under kQueryConversationMsgReq, the same key the
                    // offline conversation-list reply removes; paging starts at 1.
                    manager.send(MessageBuilder.buildConversationQuery(manager.getUin(), 1), "kQueryConversationMsgReq");
                    // The timeout manager is started only after a successful handshake, once both
                    // requests have been sent.
                    manager.getTimeoutManager().start();
                } else if (rspHead.getCode() == 1) {
                    // 握手超时, 触发重连
                    ImLog.info("handshake", "握手认证超时, 触发重连");
                    manager.reconnect();
                } else {
                    ImLog.error("handshake", "握手认证失败, code: " + rspHead.getCode() + " desc: " + rspHead.getDesc());
                    ConnectListener listener = manager.getConnectListener();
                    if (listener != null) {
                        listener.onConnectFailed(rspHead.getCode(), rspHead.getDesc());
                    }
                }
            } else {
                // 结构体为空, 触发重连
                manager.reconnect();
            }
        }
        // 移除超时管理器
        else if (Checks.isCmd(msg, 290)) {
            manager.getTimeoutManager().remove("kUpdateHandshakeInfoReq");
        }
        // 移除超时管理器
        else if (Checks.isCmd(msg, 274)) {
            manager.getTimeoutManager().remove("kOnlineStatusReport");
        } else {
            ctx.fireChannelRead(msg);
        }

    }
}
