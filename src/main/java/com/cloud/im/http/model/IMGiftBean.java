package com.cloud.im.http.model;

import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgGiftRequest;

/**
 * A gift of the chat's gift panel: the gift list's gift (id, name, picture, effect, price), also
 * made from a gift or a gift request in the chat to send the same gift.
 */
public class IMGiftBean extends IMLiveGiftBean {

    public String getId() {
        return String.valueOf(id);
    }

    public String getImage() {
        return image;
    }

    public String getEffect() {
        return effect;
    }

    public static IMGiftBean fromMsgGift(MsgGiftEntity entity) {
        IMGiftBean gift = new IMGiftBean();
        gift.id = entity.giftId;
        gift.image = entity.image;
        gift.effect = entity.effect;
        gift.diamond = entity.diamond;
        return gift;
    }

    public static IMGiftBean fromMsgGiftRequest(MsgGiftRequest request) {
        IMGiftBean gift = new IMGiftBean();
        gift.id = request.giftId;
        gift.image = request.image;
        gift.diamond = request.diamond;
        return gift;
    }
}
