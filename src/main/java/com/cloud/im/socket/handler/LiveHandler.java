/*
 * Handles live-room frames. Commands 2049 and 1026 are parsed and consumed. Command 1030 is parsed
 * into a LiveMessage and handed to the manager's live listener. Any other frame continues down the
 * pipeline, and a null message is dropped.
 */
package com.cloud.im.socket.handler;

import com.cloud.im.codec.FrameParser;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.core.SocketManager;
import com.cloud.im.socket.netty.ImConnection;
import com.cloud.im.util.Checks;
import com.cloud.im.util.ImLog;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class LiveHandler extends ChannelInboundHandlerAdapter {

    private SocketManager manager;

    public LiveHandler(ImConnection manager) {
        this.manager = manager;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (Checks.isNull(msg)) {
            return;
        }
        PbFrame.Frame frame = (PbFrame.Frame) msg;
        if (2049 == frame.getCmd()) {
            ImLog.info("handler live", "收到进入房间请求响应");
            Checks.notNull(FrameParser.parseEnterLiveRsp(msg));
        }
        // 通知直播消息发送成功
        else if (1026 == frame.getCmd()) {
            ImLog.info("handler live", "收到语音房消息发送成功响应");
            Checks.notNull(FrameParser.parseLiveMsgRsp(msg));
        }
        // 消息通知
        else if (1030 == frame.getCmd()) {
            ImLog.info("handler live", "收到语音房消息");
            // A 1030 frame that fails to parse is consumed silently rather than forwarded.
            LiveMessage message = FrameParser.parseLiveMessage(msg);
            if (Checks.notNull(message)) {
                // getLiveListener is used without a null check, so a listener must be set before
                // live messages arrive.
                manager.getLiveListener().onLiveMessage(message);
            }
        } else {
            ctx.fireChannelRead(msg);
        }

    }
}
