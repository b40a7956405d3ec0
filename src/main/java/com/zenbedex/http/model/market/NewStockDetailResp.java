/*
 * Holds the parsed detail of one new share issue: a top-level record with an IPO block, lists of
 * issue and company rows in title/value form, and an optional prospectus entry. Gson maps each
 * JSON key named in a @SerializedName annotation onto its field, so the annotation strings, not
 * the Java names, define the wire format. Every type here is Serializable, so a parsed result can
 * be stored or passed as one object graph, provided the lists Gson supplies are serializable too.
 * Apart from Prospectus, fields are final and set once, either by Gson through reflection or by
 * the positional constructors.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class NewStockDetailResp implements Serializable {

    /**
     * IPO schedule, status and fee figures for the issue. Every value arrives as a String, so any
     * arithmetic on prices, rates, fees or amounts needs parsing by the caller, which must also
     * handle null for a missing key.
     */
    public final static class IpoModel implements Serializable {
        @SerializedName("stockCode")
        public final String stockCode;
        @SerializedName("beginDate")
        public final String beginDate;
        @SerializedName("endDate")
        public final String endDate;
        @SerializedName("stockName")
        public final String stockName;
        @SerializedName("marketCode")
        public final String marketCode;
        @SerializedName("applyStatus")
        public final String applyStatus;
        @SerializedName("pubEndDate")
        public final String pubEndDate;
        @SerializedName("ipoType")
        public final String ipoType;
        @SerializedName("buttonShow")
        public final String buttonShow;
        @SerializedName("stockType")
        public final String stockType;
        @SerializedName("issueDate")
        public final String issueDate;
        @SerializedName("moneyType")
        public final String moneyType;
        /**
         * The JSON key is "number", but it holds an array whose elements parse as NumberModel; it
         * is null when the key is absent.
         */
        @SerializedName("number")
        public final List<NumberModel> numberList;
        @SerializedName("filingUrl")
        public final String filingUrl;
        @SerializedName("interestRate")
        public final String interestRate;
        @SerializedName("depositDate")
        public final String depositDate;
        @SerializedName("depositRate")
        public final String depositRate;
        @SerializedName("applyFee")
        public final String applyFee;
        @SerializedName("applyFeeFinancing")
        public final String applyFeeFinancing;
        @SerializedName("compFinancingAmount")
        public final String compFinancingAmount;
        @SerializedName("compFinancingSurplus")
        public final String compFinancingSurplus;

        /**
         * Both prices are kept as text, like every other figure in this block; comparing them
         * needs parsing first.
         */
        @SerializedName("finalPrice")
        public final String finalPrice;

        @SerializedName("issuePrice")
        public final String issuePrice;

        @SerializedName("diffDate")
        public final String diffDate;

        /**
         * The parameter order differs from the field order, and every parameter but the last is a
         * String, so a positional call with swapped arguments still compiles. Match each argument
         * by name: for example, the third argument is depositRate, not endDate.
         */
        public IpoModel(final String stockCode, final String beginDate,
                        final String depositRate, final String compFinancingSurplus,
                        final String buttonShow, final String depositDate,
                        final String stockType, final String diffDate,
                        final String marketCode, final String finalPrice,
                        final String compFinancingAmount, final String stockName,
                        final String issueDate, final String issuePrice,
                        final String endDate, final String filingUrl,
                        final String applyStatus, final String interestRate,
                        final String ipoType,
                        final String applyFee, final String applyFeeFinancing,
                        final String moneyType,
                        final String pubEndDate,
                        final List<NumberModel> numberList){
            super();
            this.stockCode = stockCode;
            this.beginDate = beginDate;
            this.endDate = endDate;
            this.stockName = stockName;
            this.marketCode = marketCode;
            this.applyStatus = applyStatus;
            this.pubEndDate = pubEndDate;
            this.ipoType = ipoType;
            this.buttonShow = buttonShow;
            this.stockType = stockType;
            this.issueDate = issueDate;
            this.moneyType = moneyType;
            this.numberList = numberList;
            this.filingUrl = filingUrl;
            this.interestRate = interestRate;
            this.depositDate = depositDate;
            this.depositRate = depositRate;
            this.applyFee = applyFee;
            this.applyFeeFinancing = applyFeeFinancing;
            this.compFinancingAmount = compFinancingAmount;
            this.compFinancingSurplus = compFinancingSurplus;
            this.finalPrice = finalPrice;
            this.issuePrice = issuePrice;
            this.diffDate = diffDate;
        }
    }

    public static final class NumberModel implements Serializable{
        @SerializedName("applyVol")
        public final String applyVol;
        @SerializedName("allottedAmount")
        public final String allottedAmount;
        @SerializedName("maximumFinancing")
        public final String maximumFinancing;
        @SerializedName("applyAmount")
        public final String applyAmount;
        /**
         * Gson reads this from the key written in the annotation, whose spelling differs from the
         * field name. Renaming the field does not change parsing; editing the annotation does.
         */
        @SerializedName("minumumCash")
        public final String minimumCash;

        /**
         * Only code that calls this gets empty strings for maximumFinancing and allottedAmount.
         * The class has no no-argument constructor, so Gson normally builds instances without
         * running any constructor, and those two fields stay null when their keys are absent.
         */
        public NumberModel(final String applyVol,
                           final String applyAmount,
                           final String minimumCash){
            super();
            maximumFinancing = "";
            allottedAmount = "";
            this.applyVol = applyVol;
            this.applyAmount = applyAmount;
            this.minimumCash = minimumCash;
        }
    }

    /**
     * One company-profile row. showStyle is parsed as an int from "show_style" and is 0 when the
     * key is missing. A row can carry a single value, a list in valueArray, or both.
     */
    public static final class CompanyModel implements Serializable {
        @SerializedName("title")
        public final String title;
        @SerializedName("value")
        public final String value;
        @SerializedName("show_style")
        public final int showStyle;
        @SerializedName("value_array")
        public final List<String> valueArray;

        public CompanyModel(final String title, final String value,
                            final int showStyle, final List<String> valueArray) {
            super();
            this.title = title;
            this.value = value;
            this.showStyle = showStyle;
            this.valueArray = valueArray;
        }

    }


    /**
     * Same title/value/show_style shape as CompanyModel but with no value array. The two are
     * unrelated types, so code that handles both must treat them separately.
     */
    public static final class IssueModel implements Serializable  {
        @SerializedName("title")
        public final String title;
        @SerializedName("value")
        public final String value;
        @SerializedName("show_style")
        public final int showStyle;

        public IssueModel(final String title, final String value, final int showStyle) {
            super();
            this.title = title;
            this.value = value;
            this.showStyle = showStyle;
        }

    }

    /**
     * Unlike the other nested models, its fields are mutable and it has a public no-argument
     * constructor. Gson calls that constructor, so any field the JSON omits stays null.
     */
    public static final class Prospectus implements Serializable {
        @SerializedName("desc")
        public String desc;
        @SerializedName("file_name")
        public String fileName;
        @SerializedName("file_link")
        public String fileLink;
        @SerializedName("file_size")
        public String fileSize;
        @SerializedName("date")
        public String date;

        public Prospectus() {
            super();
        }

    }

    /**
     * Null when the response has no "ipo" key, so callers must check it before reading its fields.
     */
    @SerializedName("ipo")
    public final IpoModel ipo;
    @SerializedName("stock_name")
    public final String stockName;
    @SerializedName("stock_code")
    public final String stockCode;
    @SerializedName("curr_date")
    public final String currDate;
    /**
     * The constructor stores the given list references without copying, so final fixes only the
     * reference; the list contents can still change.
     */
    @SerializedName("issue")
    public final List<IssueModel> issueList;
    @SerializedName("company")
    public final List<CompanyModel> companyList;
    /**
     * Null when the "prospectus" key is missing.
     */
    @SerializedName("prospectus")
    public final Prospectus prospectus;

        /**
         * Positional constructor for building a response in code. Instances parsed by Gson
         * normally skip it, because the class has no no-argument constructor.
         */
        public NewStockDetailResp(final IpoModel ipo,
                                  final String stockName,
                                  final String stockCode,
                                  final String currDate,
                                  final List<IssueModel> issueList,
                                  final List<CompanyModel> companyList,
                                  final Prospectus prospectus){

        super();
        this.ipo = ipo;
        this.stockName = stockName;
        this.stockCode = stockCode;
        this.currDate = currDate;
        this.issueList = issueList;
        this.companyList = companyList;
        this.prospectus = prospectus;
    }

}
