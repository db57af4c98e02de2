/*
 * One banner entry with an image URL and a status; here type is parsed as a JSON string, not a
 * number.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class BannerItem2 implements Serializable {
    private int id;
    private String type;
    private String imgUrl;
    private int status;
    private int position;
    private long userId;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getStatus() {
        return status;
    }
}
