package com.cloud.im.model.mediacall.livevideo;

/**
 * The peer fromUin cancelled the live connect in roomId.
 */
public class IMLiveVideoCancelNotify {

    public final long fromUin;
    public final String roomId;

    public IMLiveVideoCancelNotify(long fromUin, String roomId) {
        this.fromUin = fromUin;
        this.roomId = roomId;
    }
}
