/*
 * Holds a minimal user identity shared by seats and messages: id, name, avatar, age and type. It
 * is built either by Gson or from an ImMessage through fromImUser. It does not override toString,
 * so SeatInfo.toString prints it in Object's default form.
 */
package com.garvitor.live.api.model;

import com.cloud.im.model.ImMessage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleUserInfo implements Serializable {
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("headPic")
    private String headPic;
    @SerializedName("age")
    private int age;
    @SerializedName("type")
    private int type;

    public static SimpleUserInfo fromImUser(ImMessage user) {
        if (user != null) {
            SimpleUserInfo info = new SimpleUserInfo();
            info.setUserId(user.getUserId());
            info.setUserName(user.getUserName());
            info.setHeadPic(user.getHeadPic());
            // ImMessage gives age as a String. Null becomes 0 and "25" becomes 25, while
            // non-numeric text makes Integer.parseInt throw NumberFormatException out of this
            // method.
            info.setAge(user.getAge() != null ? Integer.parseInt(user.getAge()) : 0);
            info.setType(user.getType());
            return info;
        }
        // A null message yields null, not an empty SimpleUserInfo.
        return null;
    }

    public int getAge() {
        return age;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
