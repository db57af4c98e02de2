package com.cloud.im.model.live;

import com.cloud.im.model.ImMessage;

import java.io.Serializable;

/**
 * One seat of a voice room as the room's seat messages carry it. status: 0 free, 1 failed,
 * 2 taken (user is on it), others locked. The times are those of the current occupant's turn.
 */
public class LiveSeatInfo implements Serializable {
    public long roomId;
    public int seatId;
    public int status;
    public int supportMic;
    public long hostId;
    public long startTime;
    public long endTime;
    public long leftTime;
    public ImMessage user;
}
