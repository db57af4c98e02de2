package com.cloud.im.model.mediacall.livevideo;

import com.cloud.im.model.mediacall.IMMediaCallError;

/**
 * The answer to a live connect's permission request, with the connect it is for (peer fromUin,
 * roomId, streamId) and for how many ms the balance pays for it.
 */
public class IMLiveVideoPermissionRsp {

    public final IMMediaCallError error;
    public final long fromUin;
    public final String roomId;
    public final int streamId;
    public final long leftTime;

    public IMLiveVideoPermissionRsp(IMMediaCallError error, long fromUin, String roomId, int streamId, long leftTime) {
        this.error = error;
        this.fromUin = fromUin;
        this.roomId = roomId;
        this.streamId = streamId;
        this.leftTime = leftTime;
    }
}
