/*
 * One stock quote row with an exchange id, a code, prices, change values, a security type and a
 * market state, all kept as strings. The implicit no-argument constructor lets the "--"
 * initializers of lastPrice, changeValue and changeRatio survive when those keys are absent; the
 * other fields are then null.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarketStockResp implements Serializable {
    @SerializedName("100")
    private String exchangeId;
    @SerializedName("0")
    private String stockMark;

    @SerializedName("1")
    private String lastPrice = "--";
    @SerializedName("6")
    private String changeValue = "--";
    @SerializedName("7")
    private String changeRatio = "--";
    @SerializedName("109")
    private String secuType;

    @SerializedName("800")
    private String marketState;

    public String getChangeRatio() {
        return changeRatio;
    }

    public String getChangeValue() {
        return changeValue;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getMarketState() {
        return marketState;
    }

    public String getSecuType() {
        return secuType;
    }

    public String getStockMark() {
        return stockMark;
    }

}
