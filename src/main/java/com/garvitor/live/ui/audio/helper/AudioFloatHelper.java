package com.garvitor.live.ui.audio.helper;

import com.garvitor.live.api.model.RoomInfo;
import com.garvitor.live.zego.helper.ZegoHelper;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

/**
 * The sound of the voice room the user is in: the room's audio session on the media engine, the
 * members' streams played and, while the user holds a seat, the user's own stream published. A
 * call takes the engine over; the room's sound is restored after it.
 */
public class AudioFloatHelper {

    /** The user's own stream while the user holds a seat, else null. */
    private static String publishing;

    /** A member's stream in a room. */
    public static String streamId(long roomId, long userId) {
        return "room_" + roomId + "_" + userId;
    }

    /**
     * Enters the room's audio session (again, after a call): plays the streams it has and
     * publishes the user's own while the user holds a seat.
     */
    public static void restore(String roomId, RoomInfo room) {
        ZegoHelper.getInstance().enableCamera(false);
        ZegoHelper.getInstance().loginRoom(roomId, 1, (errorCode, streams) -> {
            if (errorCode != 0) {
                return;
            }
            for (ZegoStreamInfo stream : streams) {
                ZegoHelper.getInstance().startPlay(stream.streamID, null);
            }
            if (publishing != null) {
                ZegoHelper.getInstance().startPublish(publishing, room == null ? roomId : room.getRoomName(), 0);
            }
        });
    }

    /** The user took a seat: the user's microphone goes to the room. */
    public static void publish(String streamId, String title) {
        publishing = streamId;
        ZegoHelper.getInstance().startPublish(streamId, title, 0);
    }

    public static void stopPublish() {
        if (publishing != null) {
            publishing = null;
            ZegoHelper.getInstance().stopPublishing();
        }
    }
}
