package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * One of the active users the messages tab shows above its conversations.
 */
public class GiftItem implements Serializable {
    private long userId;
    private String userName;
    private String headPic;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }
}
