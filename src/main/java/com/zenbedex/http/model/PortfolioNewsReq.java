/*
 * Request body listing the securities whose news is wanted, each as a market code, stock code and
 * stock type, plus a next value.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PortfolioNewsReq {

    public final List<NewsItemReq> data;
    /**
     * next has no SerializedName, so its JSON key is the field name.
     */
    public final String next;

    public PortfolioNewsReq(List<NewsItemReq> data, String next) {
        this.data = data;
        this.next = next;
    }

    /**
     * Market and stock codes serialize under the numeric keys "100" and "0", the same keys
     * PortfolioNewsResp.NewsItem reads them from.
     */
    public static final class NewsItemReq {
        @SerializedName("100")
        public final String marketCode;
        @SerializedName("0")
        public final String stockCode;
        @SerializedName("stock_type")
        public final String stockType;

        public NewsItemReq(String marketCode, String stockCode, String stockType) {
            this.marketCode = marketCode;
            this.stockCode = stockCode;
            this.stockType = stockType;
        }
    }
}
