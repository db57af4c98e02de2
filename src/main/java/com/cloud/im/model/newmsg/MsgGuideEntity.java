package com.cloud.im.model.newmsg;

/**
 * A guide (ChatType.GUIDE) pushed into the chat: where it leads and the push it came from.
 */
public class MsgGuideEntity extends ExtensionData {
    public String link;
    public String pushId;
}
