package com.cloud.im.model.newmsg;

/**
 * A private picture (ChatType.PRIVACY_PIC) an anchor sends: the receiver unlocks it for diamond
 * gems. status 0 locked, 1 unlocked; hasLoaded once its preview is there. answerCount and
 * answerTimeout are what the anchor chose when sending.
 */
public class MsgPrivatePicEntity extends ExtensionData {
    public String fileId;
    public int diamond;
    public int status;
    public long unlockedTimestamp;
    public boolean hasLoaded;
    public int answerCount;
    public int answerTimeout;
}
