/*
 * Holds the users present in a live room as a list plus a total count, with JSON keys fixed by
 * SerializedName. The nested OnlineUserInfo can also be built directly from a live chat message.
 * Entries parsed from the server and entries built from messages therefore share one type, and
 * they compare equal whenever their user ids match.
 */
package com.garvitor.live.api.model;

import com.cloud.im.model.live.ContributeExtData;
import com.cloud.im.model.live.LiveMessage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineUsersResponse implements Serializable {

    public ArrayList<OnlineUserInfo> getOnlineUsers() {
        return onlineUsers;
    }

    @SerializedName("onlineUsers")
    private ArrayList<OnlineUserInfo> onlineUsers;

    public static class OnlineUserInfo implements Serializable {

        /**
         * Copies the sender's id, avatar and nickname from the message and sets age to 0.
         * contribute and isSeat are set only when extData is a ContributeExtData; otherwise they
         * keep their defaults of 0 and false.
         */
        public static OnlineUserInfo fromLiveMessage(LiveMessage liveMessage) {
            OnlineUserInfo user = new OnlineUserInfo();
            user.userId = liveMessage.fromUin;
            user.headPic = liveMessage.fromAvatar;
            user.userName = liveMessage.fromNick;
            user.age = 0;
            if (liveMessage.extData instanceof ContributeExtData) {
                user.contribute = ((ContributeExtData) liveMessage.extData).contribute;
                user.isSeat = false;
            }
            return user;
        }

        @Override
        public String toString() {
            return "OnlineUserInfo{" +
                    "userId=" + userId +
                    ", headPic='" + headPic + '\'' +
                    '}';
        }

        public int getAge() {
            return age;
        }

        public int getContribute() {
            return contribute;
        }

        public String getHeadPic() {
            return headPic;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        @SerializedName("userId")
        private long userId;
        @SerializedName("headPic")
        private String headPic;
        @SerializedName("age")
        private int age;
        @SerializedName("contribute")
        private int contribute;
        @SerializedName("isSeat")
        private boolean isSeat;

        public boolean isSeat() {
            return isSeat;
        }
        @SerializedName("userName")
        private String userName;

        /**
         * Equality looks only at userId. Two entries with different names or avatars but the same
         * id count as the same user, for example in list contains or remove calls.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OnlineUserInfo that = (OnlineUserInfo) o;

            return userId == that.getUserId();
        }

        @Override
        public int hashCode() {
            return (int) (userId ^ (userId >>> 32));
        }
    }

    /**
     * Read from its own JSON key rather than computed from the size of onlineUsers.
     */
    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "OnlineUsersResponse{" +
                "onlineUsers=" + onlineUsers +
                '}';
    }
}
