/*
 * Single trade tick parsed from numeric JSON keys into public final fields. Unlike the other
 * models it does not implement Serializable, and toString lists every field.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

public class MarketTickerResp {

    @SerializedName("99")
    public final int flagCancel;

    @SerializedName("21")
    public final int id;

    @SerializedName("98")
    public final String type;

    @SerializedName("43")
    public final String time;

    @SerializedName("1")
    public final float price;

    @SerializedName("0")
    public final String code;

    @SerializedName("8")
    public final long amount;

    @SerializedName("126")
    public final String symbol;


    public MarketTickerResp(int flagCancel, int id, String type, String time, float price, String code, long amount, String symbol) {
        this.flagCancel = flagCancel;
        this.id = id;
        this.type = type;
        this.time = time;
        this.price = price;
        this.code = code;
        this.amount = amount;
        this.symbol = symbol;
    }

    /**
     * Example: flagCancel 0, id 7, type "B", time "09:30:01", price 1.5, code "A1", amount 200 and
     * symbol "X" print as MarketTickerResp{flagCancel=0, id=7, type='B', time='09:30:01',
     * price=1.5, code='A1', amount=200, symbol='X'}. Strings are single-quoted and numbers are
     * not, and a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "MarketTickerResp{" +
                "flagCancel=" + flagCancel +
                ", id=" + id +
                ", type='" + type + '\'' +
                ", time='" + time + '\'' +
                ", price=" + price +
                ", code='" + code + '\'' +
                ", amount=" + amount +
                ", symbol='" + symbol + '\'' +
                '}';
    }
}
