/*
 * Market quotes page response bundling ranking sections, an index strip, minute-chart data, three
 * section titles, price-limit data and an IPO list. Every class here has a private no-argument
 * constructor that Gson calls before it sets fields by reflection. The values written in those
 * constructors and in the field initializers are what remain when a key is missing. IndexData
 * holds IndexItem rows, and each RankItem holds RankItemDetailResp rows.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MarketQuotesResp implements Serializable {
    @SerializedName("rank")
    public final List<RankItem> rank = Collections.emptyList();

    @SerializedName("index")
    public final IndexData index = null;

    @SerializedName("minute")
    public final List<MinuteKBean> minute = Collections.emptyList();

    @SerializedName("stock_dividend_title")
    public final String stockDividendTitle;

    /**
     * The JSON key is spelled differently from the field name and must stay exactly as written to
     * match the response.
     */
    @SerializedName("new_canlendar_title")
    public final String newCalendarTitle;

    @SerializedName("margin_title")
    public final String marginTitle;

    @SerializedName("price_limit")
    public final PriceLimitData priceLimit;

    @SerializedName("ipolist")
    public final List<String> ipoList;

    /**
     * Gson calls this even though it is private. It sets the three titles to "" and ipoList to an
     * empty list, while priceLimit and index stay null when absent.
     */
    private MarketQuotesResp() {
        this.stockDividendTitle = "";
        this.newCalendarTitle = "";
        this.marginTitle = "";
        this.priceLimit = null;
        this.ipoList = Collections.emptyList();
    }


    public static class IndexItem implements Serializable {

        @SerializedName("0")
        private String sctyId;
        @SerializedName("101")
        private String secuAbbr;
        @SerializedName("100")
        private String exchangeId;

        /**
         * lastPrice defaults to "0.0" here, unlike the "--" placeholder used for changeValue and
         * changeRatio and for lastPrice in the other quote models.
         */
        @SerializedName("1")
        private String lastPrice = "0.0";
        @SerializedName("6")
        private String changeValue = "--";
        @SerializedName("7")
        private String changeRatio = "--";
        @SerializedName("ct")
        public final int colorType;

        @SerializedName("stock_type")
        public final String stockType;


        public String getChangeRatio() {
            return changeRatio;
        }

        public String getChangeValue() {
            return changeValue;
        }

        public String getExchangeId() {
            return exchangeId;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getSctyId() {
            return sctyId;
        }

        public String getSecuAbbr() {
            return secuAbbr;
        }


        /**
         * Sets colorType to 0 and stockType to "", so missing keys read as those values; the
         * private fields keep their initializers.
         */
        private IndexItem() {
            this.colorType = 0;
            this.stockType = "";

        }
    }

    public static class IndexData implements Serializable {

        @SerializedName("focus_index")
        public final int focusIndex;
        @SerializedName("data")
        public final List<IndexItem> dataBean;


        /**
         * Gives focusIndex 0 and an empty dataBean when the "focus_index" and "data" keys are
         * absent.
         */
        private IndexData() {
            this.focusIndex = 0;
            this.dataBean = Collections.emptyList();
        }
    }

    public static class RankItem implements Serializable {
        @SerializedName("title")
        public final String title = null;

        @SerializedName("sector")
        public final String sector = null;

        @SerializedName("show_type")
        public final int showType;

        @SerializedName("stock_type")
        public final String stockType;

        @SerializedName("sort_field")
        public final int sortField;

        @SerializedName("list_type")
        public final String listType;

        @SerializedName("reverse")
        public final int reverse;

        @SerializedName("data")
        public final List<RankItemDetailResp> dataPopular;


        /**
         * Absent keys read as -1 for showType, sortField and reverse, as null for the string
         * fields and as an empty list for dataPopular. This lets a missing int be told apart from
         * a sent 0.
         */
        private RankItem() {
            this.showType = -1;
            this.sortField = -1;
            this.stockType = null;
            this.listType = null;
            this.reverse = -1;
            this.dataPopular = Collections.emptyList();
        }
    }

}
