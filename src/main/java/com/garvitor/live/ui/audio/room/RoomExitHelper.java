package com.garvitor.live.ui.audio.room;

import android.content.Context;
import android.content.Intent;

import com.cloud.im.IMManager;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.RoomInfo;
import com.garvitor.live.ui.audio.countdown.CountdownManager;
import com.garvitor.live.ui.audio.floatview.FloatViewManager;
import com.garvitor.live.ui.audio.helper.AudioFloatHelper;
import com.garvitor.live.ui.audio.service.FloatingService;
import com.garvitor.live.zego.helper.ZegoHelper;

/**
 * Leaves a voice room for good: the room's members are told (the seat is freed), its sound ends,
 * and no room is kept or floats any more.
 */
public class RoomExitHelper {

    public static void exitRoom(RoomInfo room) {
        if (room != null && IMManager.getInstance().getLiveRoomId() == room.getRoomId()) {
            IMManager.getInstance().leaveLiveRoom();
        }
        AudioFloatHelper.stopPublish();
        ZegoHelper.getInstance().logoutRoom();
        CountdownManager.getInstance().clear();
        FloatViewManager.getInstance().setShowing(false);
        FloatViewManager.getInstance().setRoom(null);
        Context app = SocialApplication.getAppContext();
        app.stopService(new Intent(app, FloatingService.class));
    }
}
