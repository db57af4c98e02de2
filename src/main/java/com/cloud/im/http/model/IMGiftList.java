package com.cloud.im.http.model;

import java.util.List;

/**
 * The gifts the server offers (api/gift/list).
 */
public class IMGiftList {
    private List<IMGiftBean> giftList;

    public List<IMGiftBean> getGiftList() {
        return giftList;
    }
}
