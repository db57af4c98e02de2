package com.cloud.im.model.newmsg;

/**
 * A link (ChatType.LINK).
 */
public class MsgLinkEntity extends ExtensionData {
    public String link;
}
