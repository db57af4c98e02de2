/*
 * Consumes media-call and live-connect frames, each identified by its command number, and forwards
 * the rest. Every branch parses the frame into its specific reply or notification type and stops
 * if parsing yields null. Most replies, and the 1794 notification, clear the matching timeout
 * entry by command id; the other notifications leave the timeout manager alone. Each parsed frame
 * is then dispatched whole: media-call commands go to onMediaCallFrame and live-connect commands
 * to onLiveConnectFrame. Permission replies with code 8 also end the current call through
 * CallManager before dispatch.
 */
package com.cloud.im.socket.handler;

import com.cloud.im.call.CallManager;
import com.cloud.im.codec.FrameParser;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.socket.core.SocketManager;
import com.cloud.im.socket.netty.ImConnection;
import com.cloud.im.util.Checks;
import com.cloud.im.util.ImLog;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class MediaCallHandler extends ChannelInboundHandlerAdapter {

    private SocketManager manager;

    public MediaCallHandler(ImConnection manager) {
        this.manager = manager;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (Checks.isNull(msg)) {
            return;
        }

        // The cast assumes every message reaching this stage is a PbFrame.Frame; any other type
        // throws ClassCastException.
        PbFrame.Frame frame = (PbFrame.Frame) msg;
        // 响应: 开始语音视频请求
        if (1793 == frame.getCmd()) {
            // A null parse result consumes the frame silently: it is neither dispatched nor
            // forwarded down the pipeline.
            PbMediaCall.S2CMediaCallRsp rsp = FrameParser.parseMediaCallRsp(msg);
            if (Checks.notNull(rsp)) {
                ImLog.info("handler media call", "收到音视频请求回复, 从超时管理器移除");
                // The timeout entry is keyed by the reply's command id, so removal only matches a
                // request registered under that same id.
                manager.getTimeoutManager().remove(rsp.getCommandId());
                // The dispatcher receives the raw frame, not the parsed reply.
                manager.getMessageDispatcher().onMediaCallFrame(frame);
            }

        }
        // 通知: 音视频连线成功
        else if (1794 == frame.getCmd()) {
            PbMediaCall.S2CMediaCallNotify rsp = FrameParser.parseMediaCallNotify(msg);
            if (Checks.notNull(rsp)) {
                ImLog.info("handler media call", "收到音视频连线成功通知");
                // Unlike the live-connect notifications below, this notification also clears a
                // timeout entry by its command id.
                manager.getTimeoutManager().remove(rsp.getCommandId());
                manager.getMessageDispatcher().onMediaCallFrame(frame);
            }

        }
        // 响应: 确认音视频连线
        else if (1796 == frame.getCmd()) {
            PbMediaCall.S2CMediaCallNtyAckRsp rsp = FrameParser.parseMediaCallNtyAckRsp(msg);
            if (Checks.notNull(rsp)) {
                ImLog.info("handler media call", "收到音视频确认回复, 从超时管理器移除");
                manager.getTimeoutManager().remove(rsp.getCommandId());
                // The ack reply is handled exactly like the start reply: clear the timeout, then
                // dispatch.
                manager.getMessageDispatcher().onMediaCallFrame(frame);
            }

        }
        // 响应: 音视频请求权限
        else if (1798 == frame.getCmd()) {
            PbMediaCall.S2CMediaCallPermissionRsp rsp = FrameParser.parseMediaCallPermissionRsp(msg);
            if (Checks.notNull(rsp)) {
                ImLog.info("handler media call", "收到音视频权限回复, 从超时管理器移除");
                // The permission reply time is recorded before the code check, so it is stamped
                // even when the call is then ended.
                IMSTracker.getInstance().setPermissionResponseTime(System.currentTimeMillis());
                manager.getTimeoutManager().remove(rsp.getCommandId());
                PbCommon.RspHead rspHead = rsp.getRspHead();
                // Code 8 ends the call locally, yet the frame is still dispatched afterwards, so
                // the dispatcher sees it after endMediaCall has run.
                if (Checks.notNull(rspHead) && rspHead.getCode() == 8) {
                    CallManager.getInstance().endMediaCall();
                    ImLog.info("handler media call", "权限返回通话结束");
                }
                manager.getMessageDispatcher().onMediaCallFrame(frame);
            }

        }
        /**********类型分割线**********/
        // 响应: 开始live语音视频请求
        else if (2305 == frame.getCmd()) {
            PbLiveConnect.S2CLiveConnectRsp rsp = FrameParser.parseLiveConnectRsp(msg);
            if (Checks.notNull(rsp)) {
                ImLog.info("handler media call", "收到live视频请求回复, 从超时管理器移除");
                manager.getTimeoutManager().remove(rsp.getCommandId());
                // Live-connect frames go to onLiveConnectFrame rather than onMediaCallFrame; this
                // is the split between the two dispatcher paths.
                manager.getMessageDispatcher().onLiveConnectFrame(frame);
            }
        }
        // 通知: live视频连线成功
        else if (2306 == frame.getCmd()) {
            // Live-connect notifications clear no timeout entry; they are only checked by parsing
            // and then dispatched.
            if (Checks.notNull(FrameParser.parseLiveConnectNotify(msg))) {
                ImLog.info("handler media call", "收到live视频连线成功通知");
                manager.getMessageDispatcher().onLiveConnectFrame(frame);
            }

        }
        // 响应: 确认live视频
        else if (2308 == frame.getCmd()) {
            PbLiveConnect.C2SLiveConnectNotifyAckRsp rsp = FrameParser.parseLiveConnectNotifyAckRsp(msg);
            if (Checks.notNull(rsp)) {
                ImLog.info("handler media call", "收到live视频确认");
                manager.getTimeoutManager().remove(rsp.getCommandId());
                manager.getMessageDispatcher().onLiveConnectFrame(frame);
            }

        }
        // 响应: live视频请求权限
        else if (2310 == frame.getCmd()) {
            PbLiveConnect.S2CLiveConnectPermissionRsp rsp = FrameParser.parseLiveConnectPermissionRsp(msg);
            if (Checks.notNull(rsp)) {
                ImLog.info("handler media call", "收到live视频权限回复, 从超时管理器移除");
                // As with media calls, the permission timestamp is recorded before the code is
                // checked.
                IMSTracker.getInstance().setPermissionResponseTime(System.currentTimeMillis());
                manager.getTimeoutManager().remove(rsp.getCommandId());
                PbCommon.RspHead rspHead = rsp.getRspHead();
                // This is the same code 8 rule as the media-call permission reply, but it ends the
                // live call instead.
                if (Checks.notNull(rspHead) && rspHead.getCode() == 8) {
                    CallManager.getInstance().endLiveCall();
                    ImLog.info("handler media call", "live视频权限返回通话结束");
                }
                manager.getMessageDispatcher().onLiveConnectFrame(frame);
            }
        }
        // 响应: live语音视频关闭请求
        else if (2312 == frame.getCmd()) {
            PbLiveConnect.S2CLiveConnectCloseRsp rsp = FrameParser.parseLiveConnectCloseRsp(msg);
            if (Checks.notNull(rsp)) {
                ImLog.info("handler media call", "收到live视频关闭回复, 从超时管理器移除");
                // Close and cancel replies also clear their timeout entries by the request's
                // command id.
                manager.getTimeoutManager().remove(rsp.getCommandId());
                manager.getMessageDispatcher().onLiveConnectFrame(frame);
            }
        }
        // 通知: 关闭通知
        else if (2313 == frame.getCmd()) {
            if (Checks.notNull(FrameParser.parseLiveConnectCloseNotify(msg))) {
                ImLog.info("handler media call", "收到live视频关闭通知");
                manager.getMessageDispatcher().onLiveConnectFrame(frame);
            }
        }
        // 通知: 收到live视频邀请
        else if (2320 == frame.getCmd()) {
            if (Checks.notNull(FrameParser.parseLiveConnectInviteNotify(msg))) {
                ImLog.info("handler media call", "收到live视频邀请通知");
                manager.getMessageDispatcher().onLiveConnectFrame(frame);
            }
        }
        // 响应: live视频取消请求
        else if (2322 == frame.getCmd()) {
            PbLiveConnect.S2CLiveConnectCancelRsp rsp = FrameParser.parseLiveConnectCancelRsp(msg);
            if (Checks.notNull(rsp)) {
                ImLog.info("handler media call", "收到live视频取消回复, 从超时管理器移除");
                manager.getTimeoutManager().remove(rsp.getCommandId());
                manager.getMessageDispatcher().onLiveConnectFrame(frame);
            }
        }
        // 通知: 对方接受
        else if (2326 == frame.getCmd()) {
            // 2326 is tested before 2323; the order does not matter, because each command matches
            // only one branch.
            if (Checks.notNull(FrameParser.parseLiveConnectAcceptNotify(msg))) {
                ImLog.info("handler media call", "收到live视频对方接受通知");
                manager.getMessageDispatcher().onLiveConnectFrame(frame);
            }
        }
        // 通知: 取消通知
        else if (2323 == frame.getCmd()) {
            if (Checks.notNull(FrameParser.parseLiveConnectCancelNotify(msg))) {
                ImLog.info("handler media call", "收到live视频取消通知");
                manager.getMessageDispatcher().onLiveConnectFrame(frame);
            }
        } else {
            // Commands not listed above reach the next handler unchanged.
            ctx.fireChannelRead(msg);
        }

    }
}
