/*
 * Response holding a next value and a list of news items. Each item is tied to one security by
 * stock code, market code and name, and carries an id, title, source, url, stock type and a
 * numeric timestamp. Most item fields use numeric JSON keys, so matching against a payload must go
 * by the annotation values, not the field names.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PortfolioNewsResp {
    @SerializedName("next")
    public final String next;
    @SerializedName("data")
    public final List<NewsItem> data;

    public PortfolioNewsResp(String next, List<NewsItem> data) {
        this.next = next;
        this.data = data;
    }

    public static final class NewsItem {
        @SerializedName("0")
        public final String stockCode;
        @SerializedName("100")
        public final String marketCode;
        @SerializedName("101")
        public final String stockName;
        @SerializedName("905")
        public final String id;
        @SerializedName("900")
        public final String title;
        @SerializedName("901")
        public final String source;
        /**
         * Read as a long from key "910"; this class does not fix its unit.
         */
        @SerializedName("910")
        public final long timestamp;
        @SerializedName("908")
        public final String url;
        @SerializedName("stock_type")
        public final String stockType;

        /**
         * Argument order differs from field order: url and stockType come before timestamp, which
         * is last.
         */
        public NewsItem(String stockCode, String marketCode, String stockName, String id,
                        String title, String source, String url, String stockType, long timestamp) {
            this.stockCode = stockCode;
            this.marketCode = marketCode;
            this.stockName = stockName;
            this.id = id;
            this.title = title;
            this.source = source;
            this.timestamp = timestamp;
            this.url = url;
            this.stockType = stockType;
        }
    }
}
