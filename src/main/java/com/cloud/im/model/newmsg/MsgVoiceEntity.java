package com.cloud.im.model.newmsg;

/**
 * A voice message (ChatType.VOICE): the recording's path or url and its length in seconds.
 */
public class MsgVoiceEntity extends ExtensionData {
    public String fileId;
    public int duration;
}
