/*
 * A wallet entry made of a type string and a description. Both fields are unannotated and keyed by
 * their names.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class InterWalletInfo implements Serializable {

    private String type;

    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "InterWalletInfo{" +
                "type='" + type + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
