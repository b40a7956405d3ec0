/*
 * Rank list row. Price, change value and change ratio are kept as text and default to "--": Gson
 * runs these initializers through the implicit no-argument constructor, so a missing key yields
 * "--" rather than null. Identity fields, currency and state default to null instead.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RankItemResp implements Serializable {
    @SerializedName("delay")
    private int delay = 0;
    @SerializedName("1")
    private String lastPrice = "--";
    @SerializedName("6")
    private String changeValue = "--";
    @SerializedName("7")
    private String changeRatio = "--";
    @SerializedName("0")
    private String sctyId;
    @SerializedName("101")
    private String secuAbbr;
    @SerializedName("100")
    private String exchangeId;
    @SerializedName("210")
    private String currency;
    @SerializedName("16")
    private String secuState;
    /**
     * Starts at 2 when the key is absent. Because it is boxed, an explicit JSON null replaces it
     * with null.
     */
    @SerializedName("ct")
    public Integer ct = 2;
    @SerializedName("stock_type")
    public String stock_type;
    @SerializedName("sv")
    public String sv;

    /**
     * Returns the raw string without parsing, so "--" must be handled before any numeric use.
     */
    public String getChangeRatio() {
        return changeRatio;
    }

    public String getChangeValue() {
        return changeValue;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDelay() {
        return delay;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getSctyId() {
        return sctyId;
    }

    public String getSecuAbbr() {
        return secuAbbr;
    }

    public String getSecuState() {
        return secuState;
    }
}
