/*
 * Broker queue snapshot read from the keys "117" to "120": bid and ask percentages plus bid and
 * ask lists of BrokerData. In code it is made through Builder, whose chained setters store values
 * and whose build passes them to the private constructor.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TradeBrokerData {

    @SerializedName("118")
    private String askper;

    @SerializedName("117")
    private String bidper;

    @SerializedName("119")
    private List<BrokerData> bids;

    @SerializedName("120")
    private List<BrokerData> asks;

    /**
     * The two lists are taken by reference, not copied, so later changes to a list given to the
     * builder show through the built object and its getters.
     */
    private TradeBrokerData(Builder builder) {
        this.askper = builder.askper;
        this.bidper = builder.bidper;
        this.bids = builder.bids;
        this.asks = builder.asks;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public String getAskper() {
        return askper;
    }

    public List<BrokerData> getAsks() {
        return asks;
    }

    public String getBidper() {
        return bidper;
    }

    public List<BrokerData> getBids() {
        return bids;
    }

    public final static class Builder {

        private String askper;

        private String bidper;

        private List<BrokerData> bids;

        private List<BrokerData> asks;

        public Builder askper(String askper) {
            this.askper = askper;
            return this;
        }

        public Builder asks(List<BrokerData> asks) {
            this.asks = asks;
            return this;
        }

        public Builder bidper(String bidper) {
            this.bidper = bidper;
            return this;
        }

        public Builder bids(List<BrokerData> bids) {
            this.bids = bids;
            return this;
        }

        public TradeBrokerData build() {
            return new TradeBrokerData(this);
        }

    }

    /**
     * One broker level: price comes from key "p" and num from key "m", while title and color have
     * no annotation and use their field names. color is a String here, not an int.
     */
    public static class BrokerData {

        private String title;

        @SerializedName("p")
        private String price;

        @SerializedName("m")
        private String num;

        private String color;

        /**
         * Requires all four values at once and stores them as given, nulls included.
         */
        public BrokerData(String title, String price, String num, String color) {
            this.title = title;
            this.price = price;
            this.num = num;
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

    }
}
