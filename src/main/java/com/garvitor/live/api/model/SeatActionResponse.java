/*
 * Describes a change to one seat as an action code plus seat details, either parsed from JSON or
 * built by fromSeatMessage from an IM seat message. The factory copies the seat fields, then picks
 * which user to attach based on the action. A grab takes the user from the accompanying chat
 * message. Stand-up and removal attach no user. Every other action takes the user embedded in the
 * seat message.
 */
package com.garvitor.live.api.model;

import com.cloud.im.model.live.IMLiveRoomSeatAction;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.LiveSeatMessage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeatActionResponse implements Serializable {
    @SerializedName("actionType")
    private int actionType;
    @SerializedName("seatInfo")
    private SeatInfo seatInfo;

    /**
     * 转换LiveSeatMessage - 请求处理的响应
     * @param message  公屏的消息以获取用户信息
     * @param liveSeatMessage seat状态的消息
     */
    public static SeatActionResponse fromSeatMessage(LiveMessage message, LiveSeatMessage liveSeatMessage) {
        // A null seat message yields null rather than an empty response, so callers must check the
        // result.
        if(liveSeatMessage != null){
            SeatActionResponse response = new SeatActionResponse();
            if(liveSeatMessage.seatInfo != null){
                SeatInfo seatInfo = new SeatInfo();
                seatInfo.setRoomId(liveSeatMessage.seatInfo.roomId);
                seatInfo.setStatus(liveSeatMessage.seatInfo.status);
                seatInfo.setSupportMic(liveSeatMessage.seatInfo.supportMic);
                seatInfo.setHostId(liveSeatMessage.seatInfo.hostId);
                seatInfo.setSeatId(liveSeatMessage.seatInfo.seatId);
                seatInfo.setStartTime(liveSeatMessage.seatInfo.startTime);
                seatInfo.setEndTime(liveSeatMessage.seatInfo.endTime);
                seatInfo.setLeftTime(liveSeatMessage.seatInfo.leftTime);
                // For a grab, the displayed user comes from the chat message sender, while userId
                // comes from the seat's own user, or 0 if there is none. message must be non-null
                // on this path.
                if(liveSeatMessage.seatAction == IMLiveRoomSeatAction.GRAB){
                    SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
                    //有抢座的人
                    simpleUserInfo.setUserId(message.fromUin);
                    simpleUserInfo.setUserName(message.fromNick);
                    simpleUserInfo.setHeadPic(message.fromAvatar);
                    simpleUserInfo.setAge(0);
                    simpleUserInfo.setType(message.fromUserType);
                    seatInfo.setUserInfo(simpleUserInfo);
                    if (liveSeatMessage.seatInfo.user != null) {
                        seatInfo.setUserId(liveSeatMessage.seatInfo.user.getUserId());
                    } else {
                        seatInfo.setUserId(0);
                    }
                } else if (liveSeatMessage.seatAction != IMLiveRoomSeatAction.STAND_UP && liveSeatMessage.seatAction != IMLiveRoomSeatAction.REMOVE) {
                    //有坐下的用户
                    seatInfo.setUserInfo(SimpleUserInfo.fromImUser(liveSeatMessage.seatInfo.user));
                    // Uses the same null check on the seat user as the grab branch. After STAND_UP
                    // or REMOVE, neither userInfo nor userId is set here.
                    if (liveSeatMessage.seatInfo.user != null) {
                        seatInfo.setUserId(liveSeatMessage.seatInfo.user.getUserId());
                    } else {
                        seatInfo.setUserId(0);
                    }
                }
                response.setSeatInfo(seatInfo);
            }
            // Runs even when seatInfo was null, so every non-null response carries the action code
            // from seatAction.value().
            response.setActionType(liveSeatMessage.seatAction.value());
            return response;
        }else {
            return null;
        }
    }
    public int getActionType() {
        return actionType;
    }

    public SeatInfo getSeatInfo() {
        return seatInfo;
    }


    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setSeatInfo(SeatInfo seatInfo) {
        this.seatInfo = seatInfo;
    }
}
