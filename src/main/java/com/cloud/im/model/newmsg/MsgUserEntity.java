package com.cloud.im.model.newmsg;

/**
 * A user's card (ChatType.USER).
 */
public class MsgUserEntity extends ExtensionData {
    public long uin;
}
