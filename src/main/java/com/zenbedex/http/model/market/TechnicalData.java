/*
 * Immutable technical-indicator record filled from JSON: each field is a public final String.
 * effectiveGearing, leverageRatio, breakEvenPoint, impliedVolatility and outstandingRatio take
 * their keys from @SerializedName; the other four use their field names.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Desc 技术数据模型
 */
public final class TechnicalData implements Serializable {

    /**
     * 实际杠杆
     */
    @SerializedName("effectivegearing")
    public final String effectiveGearing;

    /**
     * 杠杆比率
     */
    @SerializedName("leverageratio")
    public final String leverageRatio;

    /**
     * 溢价
     */
    public final String premium;

    /**
     * 打和点
     */
    @SerializedName("break_even_point")
    public final String breakEvenPoint;

    /**
     * 实虚值
     */
    public final String moneyness;

    /**
     * 对冲值
     */
    public final String delta;

    /**
     * 引伸波幅
     */
    @SerializedName("implied_volatility")
    public final String impliedVolatility;

    /**
     * 街货量 (张)
     */
    public final String outstanding;

    /**
     * 街货占比
     */
    @SerializedName("outstandingratio")
    public final String outstandingRatio;

    /**
     * The only constructor is private and sets every field to "", so no outside code can create an
     * instance. Gson can still call it reflectively, which leaves "" for any key the JSON omits.
     */
    private TechnicalData() {
        this.effectiveGearing = "";
        this.leverageRatio = "";
        this.premium = "";
        this.breakEvenPoint = "";
        this.moneyness = "";
        this.delta = "";
        this.impliedVolatility = "";
        this.outstanding = "";
        this.outstandingRatio = "";
    }

}
