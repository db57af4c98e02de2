/*
 * Plain holder pairing one pay channel's fromType with its gem product list. fromType starts at 0
 * and the list at null until set, and the setter keeps the caller's list itself, not a copy.
 */
package com.garvitor.live.config.model;

import com.garvitor.live.api.model.InBuyResponse;

import java.util.ArrayList;

/**
 * The gem products of one pay channel (fromType), as last received.
 */
public class ProductCache {
    private int fromType;
    private ArrayList<InBuyResponse> products;

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public ArrayList<InBuyResponse> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<InBuyResponse> products) {
        this.products = products;
    }
}
