package com.cloud.im.model.newmsg;

import com.cloud.im.model.mediacall.IMMediaCallType;

/**
 * The record of a call (ChatType.MEDIA_CALL) in the chat: its kind (a tap calls again) and room.
 */
public class MsgMediaCallEntity extends ExtensionData {
    public IMMediaCallType type;
    public String roomId;
}
