/*
 * Immutable holder for one ranked entry: a score, a rank, a time in milliseconds and an ImMessage
 * user, all set once by the constructor and read through getters.
 */
package com.garvitor.live.ui.rank.model;

import com.cloud.im.model.ImMessage;

public class RankItem {
    private int score;
    private int rank;
    private long timeMillis;

    private ImMessage user;

    /**
     * Argument order is rank, time, user, score, which differs from the field order.
     */
    public RankItem(int rank, long timeMillis, ImMessage user, int score) {
        this.rank = rank;
        this.timeMillis = timeMillis;
        this.user = user;
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public ImMessage getUser() {
        return user;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
