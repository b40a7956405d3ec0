/*
 * Holds the details of one IPO application. data is an ApplyInfoDetail with dates, prices, fees,
 * financing terms and status, and its number list gives the application lots. Every field except
 * numberList is a final String set by a constructor or by deserialization. Nothing is parsed, so
 * the caller must convert dates and amounts. The class is final and has no setters, so changing a
 * value means building a new object.
 */
package com.zenbedex.http.model.trade;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：IPO申请结果
 */
@SuppressWarnings("unused")
public final class IPOApplyInfoResp extends TradeBaseResp {

    @SerializedName("data")
    public final ApplyInfoDetail data;

    public IPOApplyInfoResp(ApplyInfoDetail data) {
        this.data = data;
    }

    /**
     * Thirty-three fields, all filled by one positional constructor; when adding a field, keep the
     * field list, the parameter list and the assignments in step.
     */
    public static final class ApplyInfoDetail {

        @SerializedName("diffDate")
        public final String diffDate;
        @SerializedName("marketCode")
        public final String marketCode;
        @SerializedName("stockCode")
        public final String stockCode;
        @SerializedName("stockName")
        public final String stockName;
        @SerializedName("applyStatus")
        public final String applyStatus;
        @SerializedName("enableBalance")
        public final String enableBalance;
        @SerializedName("moneyType")
        public final String moneyType;
        @SerializedName("beginDate")
        public final String beginDate;
        @SerializedName("endDate")
        public final String endDate;
        @SerializedName("ipoType")
        public final String ipoType;
        /**
         * minAmountSF and maxAmountSF bound an amount range, and dateBeginsSF and dateEndsSF a
         * period; all four stay as text.
         */
        @SerializedName("minAmountSF")
        public final String minAmountSF;
        @SerializedName("maxAmountSF")
        public final String maxAmountSF;
        @SerializedName("dateBeginsSF")
        public final String dateBeginsSF;
        @SerializedName("dateEndsSF")
        public final String dateEndsSF;
        @SerializedName("depositRate")
        public final String depositRate;
        @SerializedName("interestRate")
        public final String interestRate;
        @SerializedName("minFinancingInterest")
        public final String minFinancingInterest;
        @SerializedName("compFinancingAmount")
        public final String compFinancingAmount;
        @SerializedName("compFinancingSurplus")
        public final String compFinancingSurplus;
        @SerializedName("pubEndDate")
        public final String pubEndDate;
        @SerializedName("stockType")
        public final String stockType;
        @SerializedName("issuePrice")
        public final String issuePrice;
        @SerializedName("finalPrice")
        public final String finalPrice;
        @SerializedName("depositDate")
        public final String depositDate;
        @SerializedName("issueDate")
        public final String issueDate;
        @SerializedName("filingUrl")
        public final String filingUrl;
        /**
         * Two fee pairs, each split into a plain value and a Financing value: applyFee and
         * applyFeeFinancing, then clientApplyFee and clientApplyFeeFinancing.
         */
        @SerializedName("applyFee")
        public final String applyFee;
        @SerializedName("applyFeeFinancing")
        public final String applyFeeFinancing;
        @SerializedName("clientApplyFee")
        public final String clientApplyFee;
        @SerializedName("clientApplyFeeFinancing")
        public final String clientApplyFeeFinancing;
        /**
         * The JSON key financingCutoffTime fills marginEndDate, so renaming the field does not
         * change the wire name, and a search for the key will not find this field name.
         */
        @SerializedName("financingCutoffTime")
        public final String marginEndDate;
        /**
         * In the same way, internetCutoffTime fills cashEndDate.
         */
        @SerializedName("internetCutoffTime")
        public final String cashEndDate;
        /**
         * The key number holds the list of NumberItem rows.
         */
        @SerializedName("number")
        public final List<NumberItem> numberList;

        /**
         * Parameters are in a different order from the fields: nine leading ones, then the rest
         * alphabetically, with numberList last. All but the last are strings, so a misplaced
         * argument compiles and lands in the wrong field.
         */
        public ApplyInfoDetail(String minAmountSF, String maxAmountSF,
                String minFinancingInterest, String clientApplyFee,
                String clientApplyFeeFinancing, String marginEndDate,
                String cashEndDate, String applyFee, String applyFeeFinancing,
                String applyStatus, String beginDate,
                String compFinancingAmount, String compFinancingSurplus,
                String dateBeginsSF, String dateEndsSF, String depositDate,
                String depositRate, String diffDate, String enableBalance,
                String endDate, String filingUrl, String finalPrice,
                String interestRate, String ipoType, String issueDate,
                String issuePrice, String marketCode, String moneyType,
                String pubEndDate, String stockCode, String stockName,
                String stockType, List<NumberItem> numberList) {
            this.minAmountSF = minAmountSF;
            this.maxAmountSF = maxAmountSF;
            this.minFinancingInterest = minFinancingInterest;
            this.clientApplyFee = clientApplyFee;
            this.clientApplyFeeFinancing = clientApplyFeeFinancing;
            this.marginEndDate = marginEndDate;
            this.cashEndDate = cashEndDate;
            this.applyFee = applyFee;
            this.applyFeeFinancing = applyFeeFinancing;
            this.applyStatus = applyStatus;
            this.beginDate = beginDate;
            this.compFinancingAmount = compFinancingAmount;
            this.compFinancingSurplus = compFinancingSurplus;
            this.dateBeginsSF = dateBeginsSF;
            this.dateEndsSF = dateEndsSF;
            this.depositDate = depositDate;
            this.depositRate = depositRate;
            this.diffDate = diffDate;
            this.enableBalance = enableBalance;
            this.endDate = endDate;
            this.filingUrl = filingUrl;
            this.finalPrice = finalPrice;
            this.interestRate = interestRate;
            this.ipoType = ipoType;
            this.issueDate = issueDate;
            this.issuePrice = issuePrice;
            this.marketCode = marketCode;
            this.moneyType = moneyType;
            this.pubEndDate = pubEndDate;
            this.stockCode = stockCode;
            this.stockName = stockName;
            this.stockType = stockType;
            this.numberList = numberList;
        }
    }

    /**
     * One row of the number list: an apply volume with its amount, the allotted amount, and
     * financing and cash figures, all as strings.
     */
    public static final class NumberItem {

        @SerializedName("allottedAmount")
        public final String allottedAmount;
        @SerializedName("applyAmount")
        public final String applyAmount;
        @SerializedName("applyVol")
        public final String applyVol;
        @SerializedName("maximumFinancing")
        public final String maximumFinancing;
        /**
         * The key is spelled minumumCash while the field is minimumCash; the key has to keep that
         * spelling to match the reply.
         */
        @SerializedName("minumumCash")
        public final String minimumCash;

        /**
         * Parameters are alphabetical by field name; with five strings, a mistake in order
         * compiles silently.
         */
        public NumberItem(String allottedAmount, String applyAmount,
                String applyVol, String maximumFinancing, String minimumCash) {
            this.allottedAmount = allottedAmount;
            this.applyAmount = applyAmount;
            this.applyVol = applyVol;
            this.maximumFinancing = maximumFinancing;
            this.minimumCash = minimumCash;
        }
    }
}
