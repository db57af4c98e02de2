/*
 * One typed row for a multi-type BaseQuickAdapter list, carrying a title, a limit and a count as
 * ints; getItemType tells the adapter which layout the row uses.
 */
package com.garvitor.live.ui.adsgetcoin.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdsCoinSection implements MultiItemEntity {
    private int itemType;
    private int sectionCount;
    private int sectionTitle;
    private int sectionLimit;

    /**
     * The argument order is itemType, title, limit, count, which differs from the field order, so
     * pass limit before count.
     */
    public AdsCoinSection(int itemType, int sectionTitle, int sectionLimit, int sectionCount) {
        this.itemType = itemType;
        this.sectionTitle = sectionTitle;
        this.sectionLimit = sectionLimit;
        this.sectionCount = sectionCount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSectionTitle() {
        return sectionTitle;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public int getSectionLimit() {
        return sectionLimit;
    }
}
