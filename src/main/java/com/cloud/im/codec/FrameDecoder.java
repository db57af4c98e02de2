package com.cloud.im.codec;

import com.cloud.im.proto.PbFrame;

import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

/**
 * Turns one length-delimited chunk into a PbFrame.Frame (Netty's ProtobufDecoder needs the full
 * protobuf runtime; the app has the lite one).
 */
public class FrameDecoder extends MessageToMessageDecoder<ByteBuf> {

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) throws Exception {
        out.add(PbFrame.Frame.parseFrom(ByteBufUtil.getBytes(msg)));
    }
}
