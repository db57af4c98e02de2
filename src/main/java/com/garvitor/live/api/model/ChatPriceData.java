/*
 * Carries the chat price choices as strings plus the current chatPrice; with no @SerializedName,
 * Gson binds the JSON keys prices and chatPrice by field name.
 */
package com.garvitor.live.api.model;

import java.io.Serializable;
import java.util.List;

public class ChatPriceData implements Serializable {
    private List<String> prices;
    private int chatPrice;

    public int getChatPrice() {
        return chatPrice;
    }

    public List<String> getPrices() {
        return prices;
    }

    @Override
    public String toString() {
        return "LivePriceResponse{" +
                "prices=" + prices +
                ", chatPrice='" + chatPrice + '\'' +
                '}';
    }
}
