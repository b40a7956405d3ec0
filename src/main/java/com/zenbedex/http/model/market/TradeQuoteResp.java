/*
 * Holds one quote snapshot for a security, parsed from JSON with numeric and named keys, plus an
 * optional broker queue of bid and ask levels. Most getters return a field as it stands. The four
 * getCASorVCM methods choose between the CAS fields and the VCM fields from CASFlag and VCMFlag.
 * They check CAS first and return an empty string when neither flag is above zero. Read broker
 * levels only after isRightBrokerData returns true, then call getBrokerData.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;
import com.zenbedex.common.AppUtils;
import com.zenbedex.http.R;

import java.util.List;

/**
 * 描述：行情交易信息结果
 */
public class TradeQuoteResp {

    /**
     * ct : 0
     * 2 : 545.000
     * broker_buy : {"code":0,"data":{"117":"4","118":"2","119":[{"m":"153.40万股","ct":0,"p":"5.400","t":"增发提价委托"},{"m":"99600快","ct":0,"p":"5.390","t":""},{"m":"47000快","ct":0,"p":"5.380","t":""},{"m":"20000快","ct":0,"p":"5.350","t":""}],"120":[{"m":"60052快","ct":0,"p":"5.410","t":""},{"m":"65000快","ct":0,"p":"5.420","t":""}]}}
     * 7 : 0.098
     * 0 : 00700
     * 100 : 6
     * 101 : 腾讯控股
     * 1 : 333.800
     * 6 : 0.600
     * 93 : 234.288
     * 94 : 191.776
     * cas_flag : 1
     * vcm_flag : 1
     * equilibrium_price : 213.032
     * 16 : ---
     */

    @SerializedName("ct")
    private int                 color;           // 10 灰色,0 黑色,1红色,2绿色
    @SerializedName("2")
    private String              lastPrice;       // 昨收
    @SerializedName("broker_buy")
    private Broker              broker;          // 经济商, 只有当code=0时, data才有意义
    @SerializedName("7")
    private String              profitRatio;     // 涨跌幅
    @SerializedName("0")
    private String              stockCode;       // 代码
    @SerializedName("100")
    private String              marketCode;      // 市场代码
    @SerializedName("101")
    private String              stockName;       // 股票名称
    @SerializedName("1")
    private String              stockPrice;      // 股价
    @SerializedName("6")
    private String              stockProfit;     // 升幅
    @SerializedName("93")
    private String              CASHPrice  = ""; // 高价
    @SerializedName("94")
    private String              CASLPrice  = ""; // 低价
    /**
     * Starts at 0, so a payload without cas_flag leaves the CAS branch off; a value above 0 turns
     * it on, and -1 and 0 both count as off.
     */
    @SerializedName("cas_flag")
    private Integer             CASFlag    = 0;  // 是否是CAS交易(-1，或0代表无修正，1代理有修正)
    /**
     * Read only when CASFlag is not above zero and VCMFlag is; it has no initializer, so a VCM
     * getter can return null instead of an empty string when the key is missing.
     */
    @SerializedName("high_price")
    private String              VCMHPrice;
    @SerializedName("low_price")
    private String              VCMLPrice;
    @SerializedName("ref_price")
    private String              VCMRPrice;
    @SerializedName("equilibrium_price")
    private String              equilibriumPrice = ""; // 平衡价格
    @SerializedName("vcm_flag")
    private Integer             VCMFlag          = 0;  // vcm是否有效
    @SerializedName("16")
    private String              stockState;            // 0  正常,100  停牌
    /**
     * The default -1 counts as underlying in isUnderlying, so a payload without key 205 reads as
     * underlying.
     */
    @SerializedName("205")
    private Integer             underlying_flag  = -1; // 200 window, 201 underlying, 202
    @SerializedName("201")
    private int                 spreadType;

    /**
     * CAS wins over VCM: CASFlag 1 with VCMFlag 1 gives CASHPrice, CASFlag 0 with VCMFlag 1 gives
     * VCMHPrice, and both 0 give "".
     */
    public String getCASorVCMHPrice() {
        if (CASFlag > 0) {
            return CASHPrice;
        } else if (VCMFlag > 0) {
            return VCMHPrice;
        } else {
            return "";
        }
    }

    public String getCASorVCMLPrice() {
        if (CASFlag > 0) {
            return CASLPrice;
        } else if (VCMFlag > 0) {
            return VCMLPrice;
        } else {
            return "";
        }
    }

    /**
     * Pairs equilibriumPrice with CAS and VCMRPrice with VCM, in the same CAS-first order as the
     * high and low getters.
     */
    public String getCASorVCMPrice() {
        if (CASFlag > 0) {
            return equilibriumPrice;
        } else if (VCMFlag > 0) {
            return VCMRPrice;
        } else {
            return "";
        }
    }

    /**
     * colorId holds an R.string id, not a colour; the empty branch returns before
     * AppUtils.getString is reached.
     */
    public String getCASorVCMTitle() {
        int colorId;
        if (CASFlag > 0) {
            colorId = R.string.http_reference_price;
        } else if (VCMFlag > 0) {
            colorId = R.string.http_involve_price;
        } else {
            return "";
        }
        return AppUtils.getString(colorId);
    }

    public int getColor() {
        return color;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getProfitRatio() {
        return profitRatio;
    }

    public int getSpreadType() {
        return spreadType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStockPrice() {
        return stockPrice;
    }

    public String getStockProfit() {
        return stockProfit;
    }

    public String getStockState() {
        return stockState;
    }

    /**
     * True exactly when the getCASorVCM getters take a non-empty branch.
     */
    public boolean isCASorVCM() {
        return CASFlag > 0 || VCMFlag > 0;
    }

    public boolean isUnderlying() {

        // Example: -1 (the default) gives true, 201 gives true, 0 gives false.
        return (underlying_flag == -1 || underlying_flag > 0);
    }

    /**
     * Call before getBrokerData, which dereferences broker without a null check; code must be
     * exactly 0.
     */
    public boolean isRightBrokerData() {
        return broker != null && broker.code == 0;
    }

    public Broker getBroker() {
        return broker;
    }

    /**
     * Needs broker to be non-null; the returned data can still be null.
     */
    public Data getBrokerData() {
        return broker.data;
    }

    public static class Broker {
        @SerializedName("code")
        private Integer code = -1; // 当成功返回时改code的值应该=0
        @SerializedName("data")
        private Data data; //列表数据表格

        private Broker() {}
    }

    /**
     * Keys 119 and 120 carry bid and ask levels; in the sample, bids run from higher to lower
     * price and asks from lower to higher.
     */
    public static class Data {
        @SerializedName("117")
        private String             bidper;
        @SerializedName("118")
        private String             askper;
        @SerializedName("119")
        private List<OneLevel> bids;
        @SerializedName("120")
        private List<OneLevel> asks;

        public String getBidper() {
            return bidper;
        }

        public String getAskper() {
            return askper;
        }

        public List<OneLevel> getAsks() {
            return asks;
        }

        public List<OneLevel> getBids() {
            return bids;
        }
    }

    public static class OneLevel {
        @SerializedName("m")
        public String num;
        /**
         * Unlike the outer int color, this level colour is a string.
         */
        @SerializedName("ct")
        public String color;// 2 绿色, 1 红色
        @SerializedName("p")
        public String price;
        @SerializedName("t")
        public String title;// 提示
    }
}
