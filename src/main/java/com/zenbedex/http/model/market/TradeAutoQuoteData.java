/*
 * Quote snapshot of colour, price, profit and profit ratio, bound to the JSON keys "ct", "1", "6"
 * and "7". In code it can be made only through Builder. Each setter stores one value and returns
 * the same builder so calls can be chained, and build copies the current values into a new object.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

public class TradeAutoQuoteData {

    @SerializedName("ct")
    private int color;

    @SerializedName("1")
    private String stockPrice;

    @SerializedName("6")
    private String stockProfit;

    @SerializedName("7")
    private String profitRatio;

    /**
     * Private, so Builder.build is the only way code can create an instance; any value not set on
     * the builder stays null, or 0 for color.
     */
    private TradeAutoQuoteData(Builder builder) {
        this.stockPrice = builder.stockPrice;
        this.stockProfit = builder.stockProfit;
        this.profitRatio = builder.profitRatio;
        this.color = builder.color;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getColor() {
        return color;
    }

    public String getProfitRatio() {
        return profitRatio;
    }

    public String getStockPrice() {
        return stockPrice;
    }

    public String getStockProfit() {
        return stockProfit;
    }

    public final static class Builder {

        private int color;

        private String stockPrice;

        private String stockProfit;

        private String profitRatio;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder profitRatio(String profitRatio) {
            this.profitRatio = profitRatio;
            return this;
        }

        public Builder stockPrice(String stockPrice) {
            this.stockPrice = stockPrice;
            return this;
        }

        public Builder stockProfit(String stockProfit) {
            this.stockProfit = stockProfit;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can
         * produce several instances, and later setter calls do not change the ones already built.
         */
        public TradeAutoQuoteData build() {
            return new TradeAutoQuoteData(this);
        }

    }
}
