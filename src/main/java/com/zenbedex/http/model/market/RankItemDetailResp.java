/*
 * Rank row with extra sector and lead-stock detail, mixing plain keys with numeric-string keys.
 * Gson builds it through the implicit no-argument constructor, so the initializers act as
 * defaults: lastPrice "0.0", ct 2, delay 0, and a non-null lead_stock when its key is absent. Some
 * fields are private with getters while others are public.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RankItemDetailResp implements Serializable {
    @SerializedName("delay")
    private int delay = 0;
    @SerializedName("1")
    private String lastPrice = "0.0";
    @SerializedName("0")
    private String sctyId;
    @SerializedName("101")
    private String secuAbbr;
    @SerializedName("100")
    private String exchangeId;
    @SerializedName("23")
    private String rate;
    @SerializedName("sector")
    public String sector;
    @SerializedName("hk")
    private RankAHData hkData;
    @SerializedName("hs")
    private RankAHData hsData;
    /**
     * A boxed Integer rather than an int, so unlike delay it takes null when the JSON supplies an
     * explicit null. Code that unboxes it must allow for that.
     */
    @SerializedName("ct")
    public Integer ct = 2;
    @SerializedName("stock_type")
    public String stock_type;
    @SerializedName("sv")
    public String sv;
    @SerializedName("pcf")
    public String pcf;
    @SerializedName("lead_stock")
    public Leadstock lead_stock = new Leadstock();
    @SerializedName("name")
    public String name;

    public int getDelay() {
        return delay;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public RankAHData getHkData() {
        return hkData;
    }

    public RankAHData getHsData() {
        return hsData;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getRate() {
        return rate;
    }

    public String getSctyId() {
        return sctyId;
    }

    public String getSecuAbbr() {
        return secuAbbr;
    }

    /**
     * When "lead_stock" is missing, the outer initializer creates this object with all fields
     * null, so callers get empty fields rather than a null object.
     */
    public static class Leadstock implements Serializable{
        @SerializedName("101")
        private String secuAbbr;
        @SerializedName("sv_6")
        public String sv_6;
        @SerializedName("sv")
        public String sv;

        public String getSecuAbbr() {
            return secuAbbr;
        }
    }
}
