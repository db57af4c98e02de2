package com.cloud.im.model.newmsg;

/**
 * The record of a call (ChatType.MEDIA_CALL) in the chat: the call's room.
 */
public class MsgMediaCallEntity extends ExtensionData {
    public String roomId;
}
