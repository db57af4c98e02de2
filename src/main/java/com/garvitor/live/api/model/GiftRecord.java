/*
 * A gift entry. Unlike ReceivedGift, it stores diamond as a double and num as an int.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class GiftRecord implements Serializable {
    private double diamond;
    private int    giftId;
    private String giftImage;
    private int    num;

    public double getDiamond() {
        return diamond;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public int getNum() {
        return num;
    }
}
