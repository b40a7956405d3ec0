/*
 * Holds the asset-value reply as one AssertValue with asset, market value, balances and margin
 * figures, all as strings. Unlike the other replies here it does not extend TradeBaseResp, so it
 * has no funcID or uin, and only the inner AssertValue is Serializable.
 */
package com.zenbedex.http.model.trade;

import java.io.Serializable;

public final class QueryAssertValueResp {

    public final AssertValue data;

    public QueryAssertValueResp(AssertValue data) {
        this.data = data;
    }

    /**
     * Delegates to AssertValue.toString; a null data prints as data=null through string
     * concatenation.
     */
    @Override
    public String toString() {
        return "QueryAssertValueResp{" +
                "data=" + data +
                '}';
    }

    public static final class AssertValue implements Serializable {

        public final String asset;
        public final String marketValue;
        public final String tradeDayBalance;

        public final String cashBalance;

        public final String marginRatio;
        public final String mrgRatioCall;
        public final String mrgRatioSell;
        public final String mrgRatioWarn;
        public final String marginCall;

        /**
         * Fills all nine fields with empty strings, so a default instance never has a null field.
         */
        public AssertValue() {
            this("","","","","","","","","");
        }

        public AssertValue(String asset, String marketValue, String tradeDayBalance, String cashBalance, String marginRatio, String mrgRatioCall, String mrgRatioSell, String mrgRatioWarn, String marginCall) {
            this.asset = asset;
            this.marketValue = marketValue;
            this.tradeDayBalance = tradeDayBalance;
            this.cashBalance = cashBalance;
            this.marginRatio = marginRatio;
            this.mrgRatioCall = mrgRatioCall;
            this.mrgRatioSell = mrgRatioSell;
            this.mrgRatioWarn = mrgRatioWarn;
            this.marginCall = marginCall;
        }

        /**
         * Prints only asset, marketValue, tradeDayBalance and cashBalance, so the five margin
         * fields do not appear in log output.
         */
        @Override
        public String toString() {
            return "QueryAssertValue{" +
                    "asset='" + asset + '\'' +
                    ", marketValue='" + marketValue + '\'' +
                    ", tradeDayBalance='" + tradeDayBalance + '\'' +
                    ", cashBalance='" + cashBalance + '\'' +
                    '}';
        }
    }

}
