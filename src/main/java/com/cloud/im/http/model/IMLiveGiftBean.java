package com.cloud.im.http.model;

import java.io.Serializable;

/**
 * A gift as the gift list gives it: its id, name, picture, effect animation and price in gems.
 */
public class IMLiveGiftBean implements Serializable {
    public int id;
    public String name;
    public String image;
    public String effect;
    public int diamond;
}
