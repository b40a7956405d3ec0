/*
 * Wraps the buy and sell capacity reply. data holds the account figures a trade form needs: cash
 * and usable balance, tradeable volume, overdraft and margin amounts, and the currency. Every
 * value but totalOrderBalance is a string. The class offers only getters, except setEnableVol,
 * which replaces the tradeable volume after parsing.
 */
package com.zenbedex.http.model.trade;

/**
 * 描述：买卖权访问
 */
public class BidAskInfoResp extends TradeBaseResp {

    public BidAskInfo data;

    public static class BidAskInfo {
        /**
         * 盘口方式： （1买入价， 2收盘价， 3空白）
         */
        private String askUnit;
        /**
         * 默认价格方式
         */
        private String bidUnit;

        /**
         * 现金账户资金余额
         */
        private String cashBalance;
        /**
         * 可用资金
         */
        private String enableBalance;
        /**
         * 可操作数量（指买入：按限价，对手方最优，对手方5档，本方最优）
         */
        private String enableVol;
        /**
         * 透支余额
         */
        private String feeBalance;
        /**
         * 币种
         */
        private String moneyType;
        /**
         * 允许透支比例
         */
        private String overflowRatio;
        /**
         * 指单个标的买入最大可买金额
         */
        private String singleEnableBalance;
        /**
         * 融资金帐户-总余额， 资产负债-总负债，
         */
        private Double totalOrderBalance;
        /**
         * 融资账户可用金额
         */
        private String unifiedEnableBalance;
        /**
         * 融资账户已用资金
         */
        private String usingMarginBalance;

        public String getAskUnit() {
            return askUnit;
        }

        public String getBidUnit() {
            return bidUnit;
        }

        public String getCashBalance() {
            return cashBalance;
        }

        public String getEnableBalance() {
            return enableBalance;
        }

        public String getEnableVol() {
            return enableVol;
        }

        public String getFeeBalance() {
            return feeBalance;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public String getOverflowRatio() {
            return overflowRatio;
        }

        public String getSingleEnableBalance() {
            return singleEnableBalance;
        }

        /**
         * Unboxes the Double into a double, so totalOrderBalance must be set; a missing value
         * throws NullPointerException.
         */
        public double getTotalOrderBalance() {
            return totalOrderBalance;
        }

        public String getUnifiedEnableBalance() {
            return unifiedEnableBalance;
        }

        public String getUsingMarginBalance() {
            return usingMarginBalance;
        }

        /**
         * Returns this so calls can be chained; enableVol is the only field this class lets
         * callers change after parsing.
         */
        public BidAskInfo setEnableVol(String enableVol) {
            this.enableVol = enableVol;
            return this;
        }
    }
}
