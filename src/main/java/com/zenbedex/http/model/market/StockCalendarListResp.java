/*
 * Holds a stock calendar response in three sections, purchasing, listing and listed. Each section
 * is an Item with column names, rows of Data, an item key, a title and a show type. Every Item
 * field and section starts with a non-null default, so a key absent from the JSON leaves an empty
 * section rather than null. Data rows bind numeric JSON keys to security fields and derive two
 * boolean flags from ints.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StockCalendarListResp implements Serializable {
    /**
     * Each section starts as an empty Item; Gson replaces it only when its key is present, and an
     * explicit JSON null sets it to null.
     */
    @SerializedName("purchasing")
    private Item purchasing = new Item();

    @SerializedName("listing")
    private Item listing = new Item();

    @SerializedName("listed")
    private Item listed = new Item();

    /**
     * GET
     */

    public Item getListed() {
        return listed;
    }

    public Item getListing() {
        return listing;
    }

    public Item getPurchasing() {
        return purchasing;
    }

    public static class Item implements Serializable {
        @SerializedName("column_name")
        private List<String> column_name = new ArrayList<>();

        @SerializedName("data")
        private List<Data> data = new ArrayList<>();

        @SerializedName("item")
        private String item = "";

        @SerializedName("title")
        private String title = "";

        /**
         * Defaults to 1; only the value 2 makes isSkipStock true, so a missing key or any other
         * value gives false.
         */
        @SerializedName("show_type")
        private int show_type= 1;

        /**
         * GET
         */

        public List<String> getColumn_name() {
            return column_name;
        }

        public List<Data> getData() {
            return data;
        }

        public String getItem() {
            return item;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSkipStock() {
            return show_type == 2;
        }
    }

    public static class Data implements Serializable {

        /**
         * 证券ID
         */
        @SerializedName("0")
        private String sctyId;

        /**
         * 证券简称
         */
        @SerializedName("101")
        private String secuAbbr;

        /**
         * 证券类型
         */
        @SerializedName("109")
        private String secuType;

        /**
         * 交易所ID
         */
        @SerializedName("100")
        private String exchangeId;

        /**
         * 最新价格
         */
        @SerializedName("1")
        private String lastPrice;

        /**
         * 申购截止日
         */
        @SerializedName("212")
        private String purchaseDeadline;

        /**
         * Fee, sale scope and quota stay as raw strings and are null when absent, unlike daylimit,
         * which defaults to "".
         */
        @SerializedName("214")
        private String admissionFee;

        @SerializedName("217")
        private String ScopeSale;

        @SerializedName("124")
        private String quota;

        /**
         * delay and ct are ints whose defaults, 0 and 2, hold when their keys are missing.
         */
        @SerializedName("delay")
        private int delay = 0;
        @SerializedName("daylimit")
        private String daylimit = "";
        @SerializedName("ct")
        private int ct = 2;

        /**
         * 发行价格
         */
        @SerializedName("706")
        private String issuePrice;

        /**
         * 上市日期
         */
        @SerializedName("703")
        private String listingDate;

        /**
         * 是否融资标的
         */
        @SerializedName("203")
        private int marginFlag = 0;

        /**
         * GET
         */

        public String getAdmissionFee() {
            return admissionFee;
        }

        public int getCt() {
            return ct;
        }

        public String getDaylimit() {
            return daylimit;
        }

        public String getExchangeId() {
            return exchangeId;
        }

        public String getIssuePrice() {
            return issuePrice;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getListingDate() {
            return listingDate;
        }

        public String getPurchaseDeadline() {
            return purchaseDeadline;
        }

        public String getQuota() {
            return quota;
        }

        public String getScopeSale() {
            return ScopeSale;
        }

        public String getSctyId() {
            return sctyId;
        }

        public String getSecuAbbr() {
            return secuAbbr;
        }

        public String getSecuType() {
            return secuType;
        }

        public boolean isDelay() {
            // Any positive delay counts, so 1 and 15 both give true, while 0 or a negative value
            // gives false.
            return delay > 0;
        }

        public boolean isMarginType() {
            // Only exactly 1 gives true; the default 0 and every other value give false.
            return marginFlag == 1;
        }
    }
}
