/*
 * Represents one seat in a room, filled by Gson from the server's seat list and then changed
 * locally through setters. Server fields carry @SerializedName keys, while svgUrl and the
 * sound-monitor flag are extra state set on the object. reset() empties a seat in place, and
 * toSeatModel() turns it into the LiveSeatInfo type used by the im layer.
 */
package com.garvitor.live.api.model;

import com.cloud.im.model.live.LiveSeatInfo;
import com.google.gson.annotations.SerializedName;
import com.garvitor.live.ui.message.ChatHelper;

import java.io.Serializable;

public class SeatInfo implements Serializable {
    @SerializedName("roomId")
    private long roomId;
    @SerializedName("userId")
    private long userId;
    @SerializedName("status")
    private int status;
    @SerializedName("supportMic")
    private int supportMic;
    @SerializedName("hostId")
    private long hostId;
    @SerializedName("originUserId")
    private long originUserId;
    @SerializedName("seatId")
    private int seatId;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("leftTime")
    private long leftTime;
    /**
     * Null when the seat is empty; reset() sets it back to null, and toSeatModel() checks for that
     * before converting.
     */
    @SerializedName("userInfo")
    private SimpleUserInfo userInfo;

    private String svgUrl;
    private boolean isSoundMonitor;

    public long getLeftTime() {
        return leftTime;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getSeatId() {
        return seatId;
    }

    public int getStatus() {
        return status;
    }

    public int getSupportMic() {
        return supportMic;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public long getUserId() {
        return userId;
    }

    public SimpleUserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isSoundMonitor() {
        return isSoundMonitor;
    }

    /**
     * Clears only the occupant: userInfo becomes null, userId 0 and status 0, while roomId,
     * seatId, supportMic, hostId and the three times keep their values. It returns this, so the
     * call can be chained or used in an expression.
     */
    public SeatInfo reset() {
        setUserInfo(null);
        setUserId(0L);
        setStatus(0);
        return this;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setSoundMonitor(boolean isSoundMonitor) {
        this.isSoundMonitor = isSoundMonitor;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "SeatInfo{roomId=" + this.roomId + ", userId=" + this.userId +
                ", status=" + this.status + ", supportMic=" + this.supportMic +
                ", hostId=" + this.hostId + ", originUserId=" + this.originUserId +
                ", seatId=" + this.seatId + ", startTime=" + this.startTime +
                ", endTime=" + this.endTime + ", leftTime=" + this.leftTime +
                ", userInfo=" + this.userInfo + ", svgUrl='" + this.svgUrl +
                "', isSoundMonitor=" + this.isSoundMonitor + "}";
    }

    public void setSupportMic(int supportMic) {
        this.supportMic = supportMic;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserInfo(SimpleUserInfo simpleUserInfo) {
        this.userInfo = simpleUserInfo;
    }

    /**
     * Copies the seat-level fields into a new LiveSeatInfo; userId, originUserId, svgUrl and
     * isSoundMonitor are not carried over.
     */
    public LiveSeatInfo toSeatModel() {
        LiveSeatInfo seatInfo = new LiveSeatInfo();
        seatInfo.roomId = this.roomId;
        seatInfo.status = this.status;
        seatInfo.supportMic = this.supportMic;
        seatInfo.hostId = this.hostId;
        seatInfo.seatId = this.seatId;
        seatInfo.startTime = this.startTime;
        seatInfo.endTime = this.endTime;
        seatInfo.leftTime = this.leftTime;
        SimpleUserInfo simpleUserInfo = this.userInfo;
        // The occupant is converted through ChatHelper.toSeatUser only when present, so for an
        // empty seat the result's user keeps whatever default LiveSeatInfo gives it.
        if (simpleUserInfo != null) {
            seatInfo.user = ChatHelper.toSeatUser(simpleUserInfo);
        }
        return seatInfo;
    }
}
