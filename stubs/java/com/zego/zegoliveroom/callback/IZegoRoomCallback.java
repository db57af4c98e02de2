// Stand-in for the Zego LiveRoom SDK's room callback (the SDK is not served): the stand-in engine
// has no other users in its rooms, so it raises none of these.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoRoomCallback {

    void onKickOut(int reason, String roomID, String customReason);

    void onDisconnect(int errorCode, String roomID);

    void onReconnect(int errorCode, String roomID);

    void onTempBroken(int errorCode, String roomID);

    /** type 2001: streams added, 2002: streams deleted. */
    void onStreamUpdated(int type, ZegoStreamInfo[] streams, String roomID);

    void onStreamExtraInfoUpdated(ZegoStreamInfo[] streams, String roomID);

    void onRecvCustomCommand(String userID, String userName, String content, String roomID);
}
