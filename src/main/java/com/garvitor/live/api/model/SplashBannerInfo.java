/*
 * Holds a splash banner from the server, filled by Gson by field name. Callers read only the
 * image, URL, button text and expressionTime through getters.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class SplashBannerInfo implements Serializable {
    private int id;
    private String title;
    private String country;
    private String image;
    private String description;
    private String button;
    private String url;
    private int position;
    private int status;
    /**
     * An int taken as sent; this class applies no unit to it.
     */
    private int expressionTime;
    private long ctime;
    private int platform;
    private int organic;

    public String getButton() {
        return button;
    }

    public int getExpressionTime() {
        return expressionTime;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
