/*
 * Consumes the server's heartbeat reply (command 260) and records its arrival time both on the
 * socket manager and in the IMSTracker singleton. All other frames pass to the next handler, and a
 * null message is dropped.
 */
package com.cloud.im.socket.handler;

import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.socket.core.SocketManager;
import com.cloud.im.util.Checks;
import com.cloud.im.util.ImLog;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class HeartbeatResponseHandler extends ChannelInboundHandlerAdapter {

    private SocketManager manager;

    public HeartbeatResponseHandler(SocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (Checks.isNull(msg)) {
            return;
        }
        PbFrame.Frame frame = (PbFrame.Frame) msg;
        if (260 == frame.getCmd()) {
            ImLog.debug("heartbeat response", "收到服务端心跳响应消息");
            // The two timestamps come from separate clock reads, so they can differ slightly.
            manager.updateHeartbeatTime(System.currentTimeMillis());
            IMSTracker.getInstance().setHeartbeatResponseTime(System.currentTimeMillis());
        } else {
            ctx.fireChannelRead(msg);
        }
    }
}
