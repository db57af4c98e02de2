package com.garvitor.live.widget.tab;

/**
 * One pay channel's tab: its title, whether the server marks it hot, and its look (icon,
 * background colour, sub-channel).
 */
public class TabItem {
    private String title;
    private int hot;
    private String icon;
    private String backgroundColor;
    private int subChannelType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setSubChannelType(int subChannelType) {
        this.subChannelType = subChannelType;
    }
}
