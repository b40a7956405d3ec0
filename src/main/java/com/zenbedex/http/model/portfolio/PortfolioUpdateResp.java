/*
 * Maps the portfolio update result: the updated rows with code, market, position flag and stock
 * type, plus the new version.
 */
package com.zenbedex.http.model.portfolio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：投组收益更新结果
 */
public class PortfolioUpdateResp {

    public List<PortfolioUpdateOne> portfolio;
    /**
     * Boxed, so it is null when the reply has no version.
     */
    public Integer version;

    public static class PortfolioUpdateOne {

        @SerializedName("0")
        public String code;
        @SerializedName("100")
        public String market;
        @SerializedName("p")
        public int position = 0;
        @SerializedName("stock_type")
        public String stockType;
    }
}
