package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * A message pushed to the members of a voice room (cmd 1030). extData is what msgType carries:
 * ContributeExtData for an enter and a gift, LiveSeatMessage for a seat action.
 */
public class LiveMessage implements Serializable {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_ENTER = 2;
    public static final int TYPE_LEAVE = 3;
    public static final int TYPE_SEAT = 4;
    public static final int TYPE_GIFT = 5;

    public String roomId;
    public long fromUin;
    public String fromNick;
    public String fromAvatar;
    public int fromUserType;
    public int msgType;
    public String content;
    public Object extData;

    /** The class extData travels as for msgType, or null when it carries none. */
    public static Class<?> extClass(int msgType) {
        switch (msgType) {
            case TYPE_ENTER:
            case TYPE_GIFT:
                return ContributeExtData.class;
            case TYPE_SEAT:
                return LiveSeatMessage.class;
            default:
                return null;
        }
    }
}
