/*
 * One banner record parsed by Gson by field name. Only image and url are exposed, and type here is
 * an int.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class BannerItem implements Serializable {
    private int id;
    private String title;
    private int type;
    private String country;
    private String image;
    private String description;
    private String button;
    private String url;
    private int position;
    private int status;
    private long ctime;
    private int platform;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
