/*
 * One tab entry. The fields are public, and only tabId has a getter.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class TabInfo implements Serializable {
    public int    id;
    public int    tabId;
    public String tabName;

    public int getTabId() {
        return tabId;
    }
}
