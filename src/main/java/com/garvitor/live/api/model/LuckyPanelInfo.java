/*
 * Holds a lucky panel's state: play counters, whether drawing is enabled, and the item list. Gson
 * parses it first, and copyFrom later refreshes it in place from a LuckyPanelReward, leaving the
 * item list untouched.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LuckyPanelInfo implements Serializable {
    @SerializedName("playCount")
    private int playCount;
    @SerializedName("maxPlayCount")
    private int maxPlayCount;
    @SerializedName("isEnableDraw")
    private boolean isEnableDraw;
    @SerializedName("item")
    private ArrayList<NineItem> item;

    public ArrayList<NineItem> getItem() {
        return item;
    }

    public int getMaxPlayCount() {
        return maxPlayCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public boolean isEnableDraw() {
        return isEnableDraw;
    }

    /**
     * Copies the counters and draw flag from a reward result, but not the reward's id or any
     * items. Example: a reward with playCount 3, maxPlayCount 5 and isEnableDraw false leaves this
     * panel at 3 of 5 with drawing off. A null dto throws NullPointerException.
     */
    public void copyFrom(LuckyPanelReward dto) {
        isEnableDraw = dto.isEnableDraw();
        playCount = dto.getPlayCount();
        maxPlayCount = dto.getMaxPlayCount();
    }

    @Override
    public String toString() {
        return "NineLuckyPanelInfoBean{" +
                "playCount=" + playCount +
                ", maxPlayCount=" + maxPlayCount +
                ", isEnableDraw=" + isEnableDraw +
                ", item=" + item +
                '}';
    }

    /**
     * One panel slot with its id, type and reward amount, read-only after parsing.
     */
    public static class NineItem implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("type")
        private int type;
        @SerializedName("reward")
        private int reward;

        public int getId() {
            return id;
        }

        public int getReward() {
            return reward;
        }

        public int getType() {
            return type;
        }

        @Override
        public String toString() {
            return "NineItem{" +
                    "id=" + id +
                    ", type=" + type +
                    ", reward=" + reward +
                    '}';
        }
    }
}
