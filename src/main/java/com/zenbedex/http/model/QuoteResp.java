/*
 * Quote model holding a single change ratio read from the JSON key "7".
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 功能：实时报价数据模型
 */
public final class QuoteResp implements Serializable {

    /**
     * 涨跌幅
     */
    @SerializedName("7")
    public final double changeRatio;

    public QuoteResp(double changeRatio) {
        this.changeRatio = changeRatio;
    }

    /**
     * Prints the ratio in the fixed form QuoteResp{changeRatio=...}.
     */
    @Override
    public String toString() {
        return "QuoteResp{changeRatio=" + changeRatio + '}';
    }
}
