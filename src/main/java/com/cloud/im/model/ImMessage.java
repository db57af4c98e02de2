package com.cloud.im.model;

import java.io.Serializable;

/**
 * The chat user: the other side of a conversation, a room member or a seat's occupant, as the
 * chat and the call screens hand it around and the user cache keeps it. Callers read the same
 * values under several names (uin/uid/userId, nickname/userName, avatar/headPic, userType/type).
 */
public class ImMessage implements Serializable {
    public long uin;
    public String nickname;
    public String avatar;
    /** As the profiles give it, e.g. "25"; null when unknown. */
    public String age;
    public int userType;
    /** The user is on this user's block list (the profile's pullBlack). */
    public boolean blocked;

    public long getUin() {
        return uin;
    }

    public long getUid() {
        return uin;
    }

    public long getUserId() {
        return uin;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserName() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHeadPic() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    public int getUserType() {
        return userType;
    }

    public int getType() {
        return userType;
    }
}
