/*
 * Diverts frames whose command the app-wide GameProcessor claims as game traffic and hands it the
 * frame body bytes; every other frame goes unchanged to the next handler. A raw command goes to
 * onGameData, and any other claimed command goes to onGameResponse with a null second argument. A
 * null message is dropped.
 */
package com.cloud.im.socket.handler;

import com.cloud.im.IMManager;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.core.GameProcessor;
import com.cloud.im.socket.core.SocketManager;
import com.cloud.im.socket.netty.ImConnection;
import com.cloud.im.util.Checks;
import com.cloud.im.util.ImLog;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class GameFrameHandler extends ChannelInboundHandlerAdapter {

    private SocketManager manager;

    public GameFrameHandler(ImConnection manager) {
        this.manager = manager;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (Checks.isNull(msg)) {
            return;
        }
        PbFrame.Frame frame = (PbFrame.Frame) msg;
        GameProcessor processor = IMManager.getInstance().getGameProcessor();

        // With no processor registered, every frame passes straight through instead of being
        // dropped.
        if (processor != null && processor.isGameCmd(frame.getCmd())) {
            ImLog.debug("handler game", "cmd: " + frame.getCmd());
            if (processor.isRawCmd(frame.getCmd())) {
                processor.onGameData(frame.getCmd(), frame.getBody().toByteArray());
            } else {
                processor.onGameResponse(frame.getCmd(), null, frame.getBody().toByteArray());
            }
        } else {
            ctx.fireChannelRead(msg);
        }

    }
}
