package com.cloud.im.model.newmsg;

/**
 * The notice that the other side viewed this user's profile (ChatType.VIEW_PROFILE).
 */
public class MsgViewProfileEntity extends ExtensionData {
}
