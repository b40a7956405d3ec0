/*
 * Holds a Gson-mapped news feed response: a list of items, each with an id, links, text, author,
 * update time and flags, plus an optional linked stock with its change ratio. All three classes
 * fix serialVersionUID at 100, so Java-serialized copies stay readable as long as the fields
 * change only in compatible ways.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class InfoResp implements Serializable {
    private static final long serialVersionUID = 100L;
    @SerializedName("items")
    public final List<InfoItemModel> items;

    public InfoResp(List<InfoItemModel> items) {
        this.items = items;
    }

    /**
     * Describes one feed entry. Its fields mirror the JSON keys one to one, except that stock
     * fills stockInfo and cardsCount fills cardCount.
     */
    public static final class InfoItemModel implements Serializable {
        private static final long serialVersionUID = 100L;
        @SerializedName("id")
        public final long id;
        @SerializedName("contentUrl")
        public final String contentUrl;
        /**
         * type is the only non-final field of the item, so it can be changed after construction.
         */
        @SerializedName("type")
        public String type;
        @SerializedName("title")
        public final String title;
        @SerializedName("desc")
        public final String desc;
        @SerializedName("thumbnailUrl")
        public final String thumbnailUrl;
        @SerializedName("shareImage")
        public final String shareImage;
        @SerializedName("author")
        public final String author;
        @SerializedName("updateTime")
        public final long updateTime;
        @SerializedName("updateFlag")
        public final String updateFlag;
        @SerializedName("isTop")
        public final boolean isTop;
        /**
         * Null when the object was built without a stock.
         */
        @SerializedName("stock")
        public final StockInfo stockInfo;
        @SerializedName("subType")
        public final String subType;
        @SerializedName("goodTo")
        public final String goodTo;
        @SerializedName("badTo")
        public final String badTo;
        @SerializedName("newFlag")
        public final int newFlag;
        @SerializedName("cardsCount")
        public final int cardCount;

        /**
         * The parameter order differs from the field order: subType, goodTo and badTo come before
         * stockInfo, and newFlag and cardCount come last. Positional calls must follow this
         * signature, not the field layout.
         */
        public InfoItemModel(long id, String contentUrl, String type, String title, String desc, String thumbnailUrl, String shareImage, String author, long updateTime, String updateFlag, boolean isTop, String subType, String goodTo, String badTo, StockInfo stockInfo, int newFlag, int cardCount) {
            this.id = id;
            this.contentUrl = contentUrl;
            this.type = type;
            this.title = title;
            this.desc = desc;
            this.thumbnailUrl = thumbnailUrl;
            this.shareImage = shareImage;
            this.author = author;
            this.updateTime = updateTime;
            this.updateFlag = updateFlag;
            this.isTop = isTop;
            this.subType = subType;
            this.goodTo = goodTo;
            this.badTo = badTo;
            this.stockInfo = stockInfo;
            this.newFlag = newFlag;
            this.cardCount = cardCount;
        }
    }

    /**
     * Summarizes one stock linked from an item: its symbol, name, type and change ratio. toString
     * prints all four fields for logging.
     */
    public static final class StockInfo implements Serializable {
        private static final long serialVersionUID = 100L;
        @SerializedName("symbol")
        public final String symbol;
        @SerializedName("name")
        public final String name;
        @SerializedName("type")
        public final String type;
        /**
         * Kept as a double exactly as read, with no rounding or scaling here.
         */
        @SerializedName("changeRatio")
        public final double changeRatio;

        public StockInfo(String symbol, String name, String type, double changeRatio) {
            this.symbol = symbol;
            this.name = name;
            this.type = type;
            this.changeRatio = changeRatio;
        }

        @Override
        public String toString() {
            return "StockInfo{" +
                    "symbol='" + symbol + '\'' +
                    ", name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", changeRatio=" + changeRatio +
                    '}';
        }
    }
}
