/*
 * Candlestick series response: an IPO price, a count and a list of bars. Each bar holds last,
 * open, high and low prices, volume, amount and two time strings. Neither class has a no-argument
 * constructor, so Gson sets the final fields directly, and absent numeric keys read as 0.0.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KLineResp implements Serializable {
    @SerializedName("200")
    public final double ipoPrice;
    public final int num;
    public final List<KLineItem> all_data;

    public KLineResp(double ipoPrice, int num, List<KLineItem> all_data) {
        this.ipoPrice = ipoPrice;
        this.num = num;
        this.all_data = all_data;
    }

    public static class KLineItem implements Serializable {
        @SerializedName("1")
        public final double lastPrice;
        @SerializedName("3")
        public final double openPrice;
        @SerializedName("4")
        public final double highestPrice;
        @SerializedName("5")
        public final double lowestPrice;
        @SerializedName("8")
        public final double volume;
        @SerializedName("9")
        public final double amount;
        /**
         * Two time strings come from different keys, date from "44" and dateMinute from "10"; each
         * is null when its key is absent.
         */
        @SerializedName("44")
        public final String date;
        @SerializedName("10")
        public final String dateMinute;

        public KLineItem(double lastPrice, double openPrice, double highestPrice, double lowestPrice, double volume, double amount, String date, String dateMinute) {
            this.lastPrice = lastPrice;
            this.openPrice = openPrice;
            this.highestPrice = highestPrice;
            this.lowestPrice = lowestPrice;
            this.volume = volume;
            this.amount = amount;
            this.date = date;
            this.dateMinute = dateMinute;
        }
    }
}
