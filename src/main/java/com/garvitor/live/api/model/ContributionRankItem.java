/*
 * Gson model for one contribution ranking row. With no SerializedName, each JSON key must match
 * its field name exactly, and contribute is a double so fractional totals are kept.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;

public class ContributionRankItem implements Serializable {
    private double contribute;
    private String headPic;
    private int rank;
    private long userId;
    private String userName;

    public double getContribute() {
        return this.contribute;
    }

    public String getHeadPic() {
        return this.headPic;
    }

    public int getRank() {
        return this.rank;
    }

    public long getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }
}
