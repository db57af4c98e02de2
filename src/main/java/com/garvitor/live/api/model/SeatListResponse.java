/*
 * Wraps the seatList array from the server; each element is parsed into a SeatInfo, and the list
 * is null if the key is absent.
 */
package com.garvitor.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatListResponse implements Serializable {
    @SerializedName("seatList")
    private ArrayList<SeatInfo> seatList;

    public ArrayList<SeatInfo> getSeatList() {
        return seatList;
    }
}
