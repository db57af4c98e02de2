/*
 * Plain holder pairing one pay channel's fromType with its VIP plan list. ProductCacheManager2
 * saves it under "products_" plus that fromType, so set it before saving; the list is kept by
 * reference.
 */
package com.garvitor.live.config.model;

import com.garvitor.live.api.model.DiamondItem;

import java.util.ArrayList;

/**
 * The VIP plans of one pay channel (fromType), as last received.
 */
public class ProductCache2 {
    private int fromType;
    private ArrayList<DiamondItem> products;

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public ArrayList<DiamondItem> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<DiamondItem> products) {
        this.products = products;
    }
}
