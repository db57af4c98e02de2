package com.cloud.im.model.mediacall.livevideo;

/**
 * The anchor fromUin took this viewer's connect to its live roomId, stream streamId.
 */
public class IMLiveVideoAcceptNotify {

    public final long fromUin;
    public final String roomId;
    public final int streamId;

    public IMLiveVideoAcceptNotify(long fromUin, String roomId, int streamId) {
        this.fromUin = fromUin;
        this.roomId = roomId;
        this.streamId = streamId;
    }
}
