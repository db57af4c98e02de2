/*
 * Holds the room list returned by the server as RoomItem entries, which Gson fills by field name
 * because no @SerializedName is used.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;
import java.util.List;

public class RoomListResponse implements Serializable {
    private List<RoomItem> roomList;

    public List<RoomItem> getRoomList() {
        return roomList;
    }

    /**
     * One room entry; it has only getters, so its values stay as parsed.
     */
    public static class RoomItem implements Serializable {
        private long id;
        private long expire;
        private int total;
        private String headPic;
        private String name;
        private String countryIcon;
        private String countryCode;
        private String topicName;
        /**
         * Typed as Object, so Gson builds generic values here: a JSON object becomes a map, an
         * array becomes a list, and a number becomes a Double. Callers must cast or re-parse it.
         */
        private Object seatInfo;
        private long userId;
        private int roomType;
        private int topicType;
        private int score;
        /**
         * Gson reads the JSON key liked into this field, and the getter is named isLiked().
         */
        private boolean liked;
        private int gameType;

        public String getCountryIcon() {
            return countryIcon;
        }

        public int getGameType() {
            return gameType;
        }

        public String getHeadPic() {
            return headPic;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getRoomType() {
            return roomType;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getTopicType() {
            return topicType;
        }

        public int getTotal() {
            return total;
        }

        public long getUserId() {
            return userId;
        }

        public boolean isLiked() {
            return liked;
        }
    }
}
