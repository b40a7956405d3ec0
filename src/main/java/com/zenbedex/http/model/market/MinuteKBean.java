/*
 * Minute-chart response: a Quote for the latest point, a list of MarketBaseResp points and an IPO
 * price string. Quote extends MarketBaseResp with the previous close and a minute-level date, so
 * both share the price, volume, amount, average and MA5 to MA30 fields. getAllData hands out only
 * a read-only view, so addIPOItem is the one way to grow the list after parsing.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MinuteKBean implements Serializable {
    @SerializedName("quote")
    private Quote quote = new Quote(); // 分时最后一根

    @SerializedName("all_data")
    private List<MarketBaseResp> allData = new ArrayList<>();
    @SerializedName("200")
    private String ipoPrice;

    /**
     * Appends to the backing list. When Gson filled all_data it replaced the initial ArrayList
     * with its own ArrayList, and when the key was absent the initial one is used, so add works in
     * both cases.
     */
    public void addIPOItem(MarketBaseResp item) {
        this.allData.add(item);

    }

    /**
     * The view is not a copy: items added later through addIPOItem appear in it.
     */
    public List<MarketBaseResp> getAllData() {
        return Collections.unmodifiableList(allData);
    }

    public String getIpoPrice() {
        return this.ipoPrice;
    }

    public Quote getQuote() {
        return quote;
    }

    public static class Quote extends MarketBaseResp {

        /**
         * prevClosePrice reads 0.0f when key "2" is absent, and date is then null.
         */
        @SerializedName("2")
        private float prevClosePrice = 0.0f;// 昨收

        @SerializedName("10")
        private String date; // 最小单位分钟


        public String getDate() {
            return date;
        }

        public float getPrevClosePrice() {
            return prevClosePrice;
        }
    }

    public static class MarketBaseResp implements Serializable {
        /**
         * lastPrice is a string defaulting to "--", while the open, high and low prices are floats
         * defaulting to 0.0f, so only lastPrice can hold a non-numeric placeholder.
         */
        @SerializedName("1")
        private String lastPrice = "--";

        @SerializedName("9")
        private double amount = 0;
        /**
         * averagePrice starts at -1.0f rather than 0, so a missing "37" key gives a negative value
         * that can be told apart from a sent zero.
         */
        @SerializedName("37")
        private float averagePrice = -1.0f;// 均价
        /**
         * volume is a boxed Long defaulting to 0L. An explicit JSON null makes it null, and
         * callers that unbox getVolume() must expect that case.
         */
        @SerializedName("8")
        private Long volume = 0l;

        @SerializedName("38")
        private String minuteHourTime;

        @SerializedName("45")
        private float valueMA5 = 0.0f;

        @SerializedName("46")
        private float valueMA10 = 0.0f;

        @SerializedName("47")
        private float valueMA20 = 0.0f;

        @SerializedName("48")
        private float valueMA30 = 0.0f;

        @SerializedName("3")
        private float openPrice = 0.0f;//今开

        @SerializedName("5")
        private float lowPrice = 0.0f;

        @SerializedName("4")
        private float highPrice = 0.0f;

        @SerializedName("44")
        private String kDate;

        public double getAmount() {
            return amount;
        }

        public float getAveragePrice() {
            return averagePrice;
        }

        public float getHighPrice() {
            return highPrice;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public float getLowPrice() {
            return lowPrice;
        }

        public String getMinuteHourTime() {
            return minuteHourTime;
        }

        public float getOpenPrice() {
            return openPrice;
        }

        public float getValueMA10() {
            return valueMA10;
        }

        public float getValueMA20() {
            return valueMA20;
        }

        public float getValueMA30() {
            return valueMA30;
        }

        public float getValueMA5() {
            return valueMA5;
        }

        public Long getVolume() {
            return volume;
        }

        public String getkDate() {
            return kDate;
        }
    }

}
