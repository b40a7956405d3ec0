/*
 * One row of the A+H ranking: stock identity fields plus a RankAHData for each of the "hk" and
 * "hs" keys. delay starts at 0 through its initializer, which Gson applies via the implicit
 * no-argument constructor, so a row without "delay" reads 0.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A+H榜单数据 */
public class RankAhItemResp implements Serializable {
    @SerializedName("delay")
    private int delay = 0;
    @SerializedName("0")
    private String stockCode;
    @SerializedName("101")
    private String stockName;
    @SerializedName("100")
    private String marketId;
    @SerializedName("23")
    private String rate;  // 比价
    @SerializedName("hk")
   private RankAHData hkData;
    @SerializedName("hs")
    private RankAHData hsData;

    public int getDelay() {
        return delay;
    }

    /**
     * Null when the response lacks "hk", and the same holds for the "hs" side, so callers must
     * check both before reading prices.
     */
    public RankAHData getHkData() {
        return hkData;
    }

    public RankAHData getHsData() {
        return hsData;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getRate() {
        return rate;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }
}
