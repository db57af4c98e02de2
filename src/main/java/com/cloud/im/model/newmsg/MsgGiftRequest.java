package com.cloud.im.model.newmsg;

/**
 * An anchor asking for a gift (ChatType.GIFT_REQUEST): the gift, its picture and price.
 */
public class MsgGiftRequest extends ExtensionData {
    public int giftId;
    public String image;
    public int diamond;
}
