package com.cloud.im.model.newmsg;

/**
 * A picture (ChatType.IMAGE): fileId is the file's path or url.
 */
public class MsgPictureEntity extends ExtensionData {
    public String fileId;
}
