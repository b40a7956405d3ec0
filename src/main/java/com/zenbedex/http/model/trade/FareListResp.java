/*
 * Holds the trading fee rules. The data key is a list of FareItem rows, each giving market,
 * currency, fee count, fee type and the maximum and minimum fare as strings. Both types are final,
 * and their fields are final and set only through constructors.
 */
package com.zenbedex.http.model.trade;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 描述： 交易费规
 */
@SuppressWarnings("unused")
public final class FareListResp implements Serializable {

    @SerializedName("data")
    public final List<FareItem> fareItemList;

    public FareListResp(List<FareItem> fareItemList) {
        this.fareItemList = fareItemList;
    }

    public static final class FareItem {

        @SerializedName("marketCode")
        public final String marketCode;
        @SerializedName("moneyType")
        public final String moneyType;
        @SerializedName("feeCount")
        public final String feeCount;
        @SerializedName("feeType")
        public final String feeType;
        @SerializedName("maxFare")
        public final String maxFare;
        @SerializedName("minFare")
        public final String minFare;

        /**
         * Parameters are in alphabetical order, not field order; all six are strings, so a swapped
         * argument still compiles.
         */
        public FareItem(String feeCount, String feeType, String marketCode,
                String maxFare, String minFare, String moneyType) {
            this.feeCount = feeCount;
            this.feeType = feeType;
            this.marketCode = marketCode;
            this.maxFare = maxFare;
            this.minFare = minFare;
            this.moneyType = moneyType;
        }
    }
}
