package com.cloud.im.model.mediacall.livevideo;

import java.io.Serializable;

/**
 * The viewer fromUin connects to this anchor's live roomId, stream streamId.
 */
public class IMLiveVideoConnectNotify implements Serializable {

    public final long fromUin;
    public final String roomId;
    public final int streamId;

    public IMLiveVideoConnectNotify(long fromUin, String roomId, int streamId) {
        this.fromUin = fromUin;
        this.roomId = roomId;
        this.streamId = streamId;
    }
}
