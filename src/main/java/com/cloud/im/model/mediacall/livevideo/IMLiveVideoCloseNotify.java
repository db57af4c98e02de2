package com.cloud.im.model.mediacall.livevideo;

/**
 * The peer fromUin closed the live connect in roomId.
 */
public class IMLiveVideoCloseNotify {

    public final long fromUin;
    public final String roomId;

    public IMLiveVideoCloseNotify(long fromUin, String roomId) {
        this.fromUin = fromUin;
        this.roomId = roomId;
    }
}
