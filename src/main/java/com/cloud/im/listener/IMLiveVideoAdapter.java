/*
 * Turns live connect frames into typed callbacks for a live screen. onLiveConnectFrame is final:
 * it switches on the frame's cmd, decodes the body with the matching FrameParser method and calls
 * one hook. Subclasses override only the hooks they need, since each is empty by default. A body
 * that fails to decode, or a command not listed, produces no callback.
 */
package com.cloud.im.listener;

import com.cloud.im.IMLiveVideoListener;
import com.cloud.im.call.CallManager;
import com.cloud.im.codec.FrameParser;
import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoAcceptNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCancelNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCloseNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoPermissionRsp;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbLiveConnect;

/**
 * A live screen's listener of the live connect frames, read into events: a request or answer
 * refused (onLiveError), a viewer connects to this anchor (onLiveConnect), the anchor took this
 * viewer (onLiveAccept), each permission answer (onLivePermission), the peer closed or cancelled
 * the connect (onLiveClose, onLiveCancel).
 */
public abstract class IMLiveVideoAdapter implements IMLiveVideoListener {

    @Override
    public final void onLiveConnectFrame(PbFrame.Frame frame) {
        // The 2305 and 2308 responses only report errors: a zero code in the response head means
        // success and raises nothing.
        switch (frame.getCmd()) {
            case 2305: {
                PbLiveConnect.S2CLiveConnectRsp rsp = FrameParser.parseLiveConnectRsp(frame);
                if (rsp != null && rsp.getRspHead().getCode() != 0) {
                    // The head's code is turned into an IMMediaCallError by forCode before it
                    // reaches the hook.
                    onLiveError(new IMMediaCallErrorInfo(IMMediaCallError.forCode(rsp.getRspHead().getCode())));
                }
                break;
            }
            case 2308: {
                PbLiveConnect.C2SLiveConnectNotifyAckRsp rsp = FrameParser.parseLiveConnectNotifyAckRsp(frame);
                if (rsp != null && rsp.getRspHead().getCode() != 0) {
                    onLiveError(new IMMediaCallErrorInfo(IMMediaCallError.forCode(rsp.getRspHead().getCode())));
                }
                break;
            }
            case 2306: {
                PbLiveConnect.S2CLiveConnectNotify notify = FrameParser.parseLiveConnectNotify(frame);
                if (notify != null) {
                    onLiveConnect(new IMLiveVideoConnectNotify(notify.getPeerUin(), notify.getRoomId(), notify.getStreamId()));
                }
                break;
            }
            case 2326: {
                PbLiveConnect.S2CLiveConnectAcceptNotify notify = FrameParser.parseLiveConnectAcceptNotify(frame);
                if (notify != null) {
                    onLiveAccept(new IMLiveVideoAcceptNotify(notify.getFromUin(), notify.getRoomId(), notify.getStreamId()));
                }
                break;
            }
            case 2310: {
                PbLiveConnect.S2CLiveConnectPermissionRsp rsp = FrameParser.parseLiveConnectPermissionRsp(frame);
                // Unlike the other responses, the permission answer is passed on for every code, 0
                // included, so onLivePermission sees grants as well as refusals.
                if (rsp != null) {
                    // The peer, room and stream come from CallManager's current state; from the
                    // response, only the code and the left time are used.
                    CallManager call = CallManager.getInstance();
                    onLivePermission(new IMLiveVideoPermissionRsp(IMMediaCallError.forCode(rsp.getRspHead().getCode()),
                            call.getPeerUin(), call.getRoomId(), call.getStreamId(), rsp.getLeftTime()));
                }
                break;
            }
            case 2313: {
                PbLiveConnect.S2CLiveConnectCloseNotify notify = FrameParser.parseLiveConnectCloseNotify(frame);
                if (notify != null) {
                    onLiveClose(new IMLiveVideoCloseNotify(notify.getFromUin(), notify.getRoomId()));
                }
                break;
            }
            case 2323: {
                PbLiveConnect.S2CLiveConnectCancelNotify notify = FrameParser.parseLiveConnectCancelNotify(frame);
                if (notify != null) {
                    onLiveCancel(new IMLiveVideoCancelNotify(notify.getFromUin(), notify.getRoomId()));
                }
                break;
            }
            default:
                break;
        }
    }

    public void onLiveError(IMMediaCallErrorInfo info) {
    }

    public void onLiveConnect(IMLiveVideoConnectNotify notify) {
    }

    public void onLiveAccept(IMLiveVideoAcceptNotify notify) {
    }

    public void onLivePermission(IMLiveVideoPermissionRsp rsp) {
    }

    public void onLiveClose(IMLiveVideoCloseNotify notify) {
    }

    public void onLiveCancel(IMLiveVideoCancelNotify notify) {
    }
}
