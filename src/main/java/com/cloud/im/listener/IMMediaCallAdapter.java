/*
 * Turns each call frame into at most one typed event, chosen by the frame's cmd and then by a
 * field of the parsed body. onMediaCallFrame is final, so subclasses cannot change which frame
 * raises which event; they only override the hooks they need. A frame the parser returns null for,
 * or a cmd not listed, raises nothing. When the adapter is registered with MessageDispatcher, the
 * frame arrives on the main thread, so every hook runs there.
 */
package com.cloud.im.listener;

import com.cloud.im.IMMediaCallListener;
import com.cloud.im.codec.FrameParser;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbMediaCall;

/**
 * A call screen's listener of the 1:1 call frames, read into events: the request or answer
 * refused (onError), this device's answer taken (onAccepted), the callee took the call
 * (onConnected), each permission answer (onPermission), the peer declined, cancelled or hung up
 * (onFinished). An invite (1296 with msgType 0) raises nothing here.
 */
public abstract class IMMediaCallAdapter implements IMMediaCallListener {

    @Override
    public final void onMediaCallFrame(PbFrame.Frame frame) {
        switch (frame.getCmd()) {
            case 1793: {
                PbMediaCall.S2CMediaCallRsp rsp = FrameParser.parseMediaCallRsp(frame);
                // Only a nonzero code is reported. A code of 0 raises no event for this frame.
                if (rsp != null && rsp.getRspHead().getCode() != 0) {
                    onError(new IMMediaCallErrorInfo(IMMediaCallError.forCode(rsp.getRspHead().getCode())));
                }
                break;
            }
            case 1794: {
                PbMediaCall.S2CMediaCallNotify notify = FrameParser.parseMediaCallNotify(frame);
                if (notify == null) {
                    break;
                }
                // The same notify carries both outcomes. accept true means the call connected,
                // with the notify's duration. false is reported as the peer declining, with the
                // notify's fromUin.
                if (notify.getAccept()) {
                    onConnected(new IMMediaCallConnectInfo(notify.getDuration()));
                } else {
                    onFinished(new IMMediaCallFinishInfo(notify.getFromUin(), IMMediaCallMsgType.DECLINE_BY));
                }
                break;
            }
            case 1796: {
                PbMediaCall.S2CMediaCallNtyAckRsp rsp = FrameParser.parseMediaCallNtyAckRsp(frame);
                if (rsp == null) {
                    break;
                }
                // Code 0 is the only case that raises onAccepted. Any other code goes through
                // forCode, e.g. 7 gives OTHER_BUSY and 3 gives MEDIA_CALL_END.
                if (rsp.getRspHead().getCode() == 0) {
                    onAccepted(new IMMediaCallAcceptedInfo());
                } else {
                    onError(new IMMediaCallErrorInfo(IMMediaCallError.forCode(rsp.getRspHead().getCode())));
                }
                break;
            }
            case 1798: {
                PbMediaCall.S2CMediaCallPermissionRsp rsp = FrameParser.parseMediaCallPermissionRsp(frame);
                if (rsp != null) {
                    // Unlike cmd 1793, code 0 is reported here too, as MEDIA_CALL_START, so the
                    // listener gets every permission answer along with its leftTime.
                    onPermission(new IMMediaCallPermissionInfo(IMMediaCallError.forCode(rsp.getRspHead().getCode()),
                            rsp.getLeftTime()));
                }
                break;
            }
            case 1296: {
                PbMediaCall.S2CMediaCallInvite message = FrameParser.parseMediaCallInvite(frame);
                // Any nonzero msgType maps through forValue, e.g. 3 gives CANCEL_BY. A value it
                // does not know, such as 9, falls back to END.
                if (message != null && message.getMsgType() != 0) {
                    onFinished(new IMMediaCallFinishInfo(message.getFromUin(),
                            IMMediaCallMsgType.forValue(message.getMsgType())));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The five hooks below do nothing unless a subclass overrides them.
     */
    public void onError(IMMediaCallErrorInfo info) {
    }

    public void onAccepted(IMMediaCallAcceptedInfo info) {
    }

    public void onConnected(IMMediaCallConnectInfo info) {
    }

    public void onPermission(IMMediaCallPermissionInfo info) {
    }

    public void onFinished(IMMediaCallFinishInfo info) {
    }
}
