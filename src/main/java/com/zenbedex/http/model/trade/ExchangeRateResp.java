/*
 * Maps the exchange-rate reply as a two-level table: the outer key is the source currency (CNY,
 * HKD or USD) and the inner key is the target. For example, data.getFromHKD().toUSD is the rate
 * from HKD to USD.
 */
package com.zenbedex.http.model.trade;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述：汇率查询结果
 */
public class ExchangeRateResp extends TradeBaseResp {

    public ExchangeRate data;

    /**
     * A non-static inner class, so each instance is tied to an ExchangeRateResp; its three getters
     * return the source-currency rows.
     */
    public class ExchangeRate implements Serializable {

        public FromCNY getFromCNY() {
            return fromCNY;
        }

        @SerializedName("CNY")
        private FromCNY fromCNY;

        public FromHKD getFromHKD() {
            return fromHKD;
        }

        @SerializedName("HKD")
        private FromHKD fromHKD;

        public FromUSD getFromUSD() {
            return fromUSD;
        }

        @SerializedName("USD")
        private FromUSD fromUSD;

    }

    /**
     * Rates are primitive doubles, so a missing key reads as 0.0, not null.
     */
    public static class FromCNY implements Serializable {
        @SerializedName("HKD")
        public double toHKD;
        @SerializedName("USD")
        public double toUSD;
    }

    public static class FromHKD implements Serializable {
        @SerializedName("CNY")
        public double toCNY;
        @SerializedName("USD")
        public double toUSD;
    }

    public static class FromUSD implements Serializable {
        @SerializedName("CNY")
        public double toCNY;
        @SerializedName("HKD")
        public double toHKD;
    }

}
