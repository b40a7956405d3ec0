/*
 * One market's side of a dual-listed pair, used for both the "hk" and "hs" keys in the rank
 * models. Price and change rate stay as strings, and the colour code from "ct" is an int that
 * reads 0 when absent.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RankAHData implements Serializable {

    @SerializedName("1")
    private String currentPrice;  // 价格
    @SerializedName("7")
    private String upDownRate;   // 涨跌幅
    @SerializedName("ct")
    private int colorType;

    public int getColorType() {
        return colorType;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getUpDownRate() {
        return upDownRate;
    }
}
