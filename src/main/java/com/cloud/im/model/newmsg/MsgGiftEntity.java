package com.cloud.im.model.newmsg;

import com.cloud.im.model.message.GiftScene;

/**
 * A gift (ChatType.GIFT, GIFT_GLOBAL): which gift, its picture, its effect animation and price,
 * where it was sent, and whether its effect was played here already.
 */
public class MsgGiftEntity extends ExtensionData {
    public int giftId;
    public String image;
    public String effect;
    public int diamond;
    public GiftScene scene;
    public boolean isDynamicShowed;
}
