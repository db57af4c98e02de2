package com.cloud.im.model.mediacall;

/**
 * The peer fromUin ended the call: declined, cancelled or hung up.
 */
public class IMMediaCallFinishInfo {

    public final long fromUin;
    public final IMMediaCallMsgType msgType;

    public IMMediaCallFinishInfo(long fromUin, IMMediaCallMsgType msgType) {
        this.fromUin = fromUin;
        this.msgType = msgType;
    }
}
