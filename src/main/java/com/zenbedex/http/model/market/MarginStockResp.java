/*
 * Holds one stock quote row with a price, change ratio, color type, delay and mortgage rate,
 * parsed by Gson into private fields and exposed only through getters.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarginStockResp implements Serializable {
    /**
     * The implicit no-argument constructor runs these initializers before Gson fills the fields.
     * lastPrice and changeRatio therefore read "--" when their keys are absent, while an explicit
     * JSON null still replaces them with null.
     */
    @SerializedName("1")
    private String lastPrice = "--";
    @SerializedName("0")
    private String stockCode;
    @SerializedName("100")
    private String marketId;
    @SerializedName("101")
    private String stockName;
    @SerializedName("109")
    private String stockType;
    @SerializedName("ct")
    private int colorType;
    @SerializedName("7")
    private String changeRatio = "--";
    @SerializedName("227")
    private String mortgageRate;
    /**
     * delay and colorType are ints that read 0 when their keys are missing; getDelay returns the
     * raw value with no conversion to a flag.
     */
    @SerializedName("delay")
    private int delay;

    public String getChangeRatio() {
        return changeRatio;
    }

    public int getColorType() {
        return colorType;
    }

    public int getDelay() {
        return delay;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getMortgageRate() {
        return mortgageRate;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStockType() {
        return stockType;
    }

}
