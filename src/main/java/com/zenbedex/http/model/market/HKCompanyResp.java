/*
 * Immutable holder for a company profile response. One object carries a security type string, a
 * company overview, a board and operating-status block, and lists of executives, shareholding
 * changes, share splits or consolidations, dividends and buybacks. Each field is bound to a JSON
 * key by @SerializedName, and each nested model is a final, Serializable value class filled the
 * same way. No class here has a no-argument constructor, so Gson creates instances without running
 * a constructor. A key missing from the response therefore leaves its field null, or 0 for the
 * numeric fields.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class HKCompanyResp implements Serializable {
    /**
     * Bound to the numeric key "109" rather than a named one, and kept as a raw string.
     */
    @SerializedName("109")
    public final String stockType;
    /**
     * 公司概况
     */
    @SerializedName("co_overview")
    public final HKCoOverviewModel coOverview;
    /**
     * 董事会、营运概况
     */
    @SerializedName("operating_status")
    public final OperatingStatusModel operatingStatus;
    /**
     * 公司人员
     */
    @SerializedName("com_executive")
    public final List<ComExecutiveModel> comExecutive;
    /**
     * 股东分布变动
     */
    @SerializedName("stock_ownership_chg")
    public final List<StockOwnershipChgModel> stockOwnershipChg;
    /**
     * 股票合股分拆
     */
    @SerializedName("share_split_consol")
    public final List<ShareSplitModel> shareSplit;
    /**
     * 股票派息
     */
    @SerializedName("dividends")
    public final List<DividendsModel> dividends;
    /**
     * 回购
     */
    @SerializedName("buyback")
    public final List<BuybackModel> buyback;

    /**
     * Stores each argument as given, with no copy of the lists and no null check, so a caller that
     * keeps a list and later changes it also changes this response.
     */
    public HKCompanyResp(String stockType, HKCoOverviewModel coOverview, OperatingStatusModel operatingStatus, List<ComExecutiveModel> comExecutive, List<StockOwnershipChgModel> stockOwnershipChg, List<ShareSplitModel> shareSplit, List<DividendsModel> dividends, List<BuybackModel> buyback) {
        this.stockType = stockType;
        this.coOverview = coOverview;
        this.operatingStatus = operatingStatus;
        this.comExecutive = comExecutive;
        this.stockOwnershipChg = stockOwnershipChg;
        this.shareSplit = shareSplit;
        this.dividends = dividends;
        this.buyback = buyback;
    }


    /**
     * One buyback entry: price, amount and date stay strings exactly as sent, so any arithmetic
     * needs parsing by the caller; note that the date key "722" comes after the amount key "721".
     */
    public static final class BuybackModel implements Serializable {
        @SerializedName("720")
        public final String price;
        @SerializedName("722")
        public final String date;
        @SerializedName("721")
        public final String amount;
        /**
         * idx is read from its own "idx" key and stored as a long; the same key appears in
         * DividendsModel and StockOwnershipChgModel, and nothing in these classes sorts or checks
         * it.
         */
        @SerializedName("idx")
        public final long idx;

        public BuybackModel(String price, String date, String amount, long idx) {
            this.price = price;
            this.date = date;
            this.amount = amount;
            this.idx = idx;
        }
    }

    /**
     * One dividend entry: a free-text content string plus ex-date and payout date, all kept as
     * strings.
     */
    public static final class DividendsModel implements Serializable {
        @SerializedName("717")
        public final String content;
        @SerializedName("228")
        public final String exDate;
        @SerializedName("229")
        public final String payoutDate;
        @SerializedName("idx")
        public final long idx;

        public DividendsModel(String content, String exDate, String payoutDate, long idx) {
            this.content = content;
            this.exDate = exDate;
            this.payoutDate = payoutDate;
            this.idx = idx;
        }
    }

    /**
     * Split or consolidation record: title arrives as a list of string pieces rather than one
     * sentence, so whoever displays it joins or styles the pieces itself.
     */
    public static final class ShareSplitModel implements Serializable {
        /**
         * 拆合股-染色标记
         */
        @SerializedName("code")
        public final String code;
        /**
         * 拆合股-拆合股
         */
        @SerializedName("method")
        public final String method;
        /**
         * 拆合股-生效日期
         */
        @SerializedName("date")
        public final String date;
        /**
         * 拆合股-标题
         */
        @SerializedName("title")
        public final List<String> title;// ["1", "合并为", "10.00"]

        public ShareSplitModel(String code, String method, String date, List<String> title) {
            this.code = code;
            this.method = method;
            this.date = date;
            this.title = title;
        }

    }

    /**
     * Shareholding change row: colorType, read from key "ct", is the only int among text fields
     * and is 0 when that key is absent.
     */
    public static final class StockOwnershipChgModel implements Serializable {
        /**
         * 股东分布-变动-股东标题
         */
        @SerializedName("title")
        public final String title;
        /**
         * 股东分布-变动-变动方式
         */
        @SerializedName("p_type")
        public final String pType;
        /**
         * 股东分布-变动-领先标记
         */
        @SerializedName("lead_flag")
        public final String leadFlag;
        /**
         * 股东分布-变动-前 颜色
         */
        @SerializedName("ct")
        public final int colorType;
        /**
         * 股东分布-变动-份数变动
         */
        @SerializedName("p_change")
        public final String pChange;
        /**
         * 股东分布-变动-原总份数
         */
        @SerializedName("p_amount")
        public final String pAmount;
        /**
         * 股东分布-变动-占已发行股比
         */
        @SerializedName("p_radio")
        public final String pRadio;
        /**
         * 股东分布-变动-透露日期
         */
        @SerializedName("date")
        public final String date;
        @SerializedName("idx")
        public final long idx;

        public StockOwnershipChgModel(String title, String pType, String leadFlag, int colorType, String pChange, String pAmount, String pRadio, String date, long idx) {
            this.title = title;
            this.pType = pType;
            this.leadFlag = leadFlag;
            this.colorType = colorType;
            this.pChange = pChange;
            this.pAmount = pAmount;
            this.pRadio = pRadio;
            this.date = date;
            this.idx = idx;
        }
    }

    /**
     * Executive entry whose three strings come from numeric keys: position from "736", name from
     * "737" and background from "735", so the key order differs from the field order.
     */
    public static final class ComExecutiveModel implements Serializable {
        /**
         * 公司人员-职位介绍
         */
        @SerializedName("736")
        public final String position;
        /**
         * 公司人员-姓名
         */
        @SerializedName("737")
        public final String name;
        /**
         * 公司人员-履历简介
         */
        @SerializedName("735")
        public final String background;

        public ComExecutiveModel(String position, String name, String background) {
            this.position = position;
            this.name = name;
            this.background = background;
        }
    }

    /**
     * Operating-status block holding a disclosure date and two text sections, the review read from
     * key "retro" and the outlook read from "prospect".
     */
    public static final class OperatingStatusModel implements Serializable {
        /**
         * 数据披露日期
         */
        @SerializedName("date")
        public final String date;
        /**
         * 回顾
         */
        @SerializedName("retro")
        public final String retrospect;
        /**
         * 发展前景
         */
        @SerializedName("prospect")
        public final String prospect;

        public OperatingStatusModel(String date, String retrospect, String prospect) {
            this.date = date;
            this.retrospect = retrospect;
            this.prospect = prospect;
        }
    }
}
