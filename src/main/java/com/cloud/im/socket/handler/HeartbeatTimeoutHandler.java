/*
 * Reacts to Netty idle-state events. When the read side has been idle for the configured period,
 * it reconnects unless the app is in the background, in which case it only logs. Other idle states
 * are ignored. It also owns a HeartbeatTimer built around the same connection, which
 * cancelHeartbeat stops.
 */
package com.cloud.im.socket.handler;

import com.cloud.im.AppState;
import com.cloud.im.socket.netty.HeartbeatTimer;
import com.cloud.im.socket.netty.ImConnection;
import com.cloud.im.util.ImLog;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class HeartbeatTimeoutHandler extends ChannelInboundHandlerAdapter {

    private ImConnection manager;
    private HeartbeatTimer heartbeatTimer;

    public HeartbeatTimeoutHandler(ImConnection manager) {
        this.manager = manager;
        this.heartbeatTimer = new HeartbeatTimer(manager);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // The event is passed on first, so handlers further down still see it whatever this
        // handler does.
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            IdleState state = ((IdleStateEvent) evt).state();
            switch (state) {
                case READER_IDLE:
                    // The foreground check is made at the moment the idle event fires, not when
                    // the timeout started.
                    if (!AppState.lifecycle.isBackground()) {
                        ImLog.info("heartbeat report", "im 重连, 因为规定时间内没收到服务端心跳包响应");
                        manager.reconnect();
                    } else {
                        ImLog.info("heartbeat report",
                                "im 重连, 因为规定时间内没收到服务端心跳包响应 (放弃重连, 以为应用在后台)");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void cancelHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
    }
}
