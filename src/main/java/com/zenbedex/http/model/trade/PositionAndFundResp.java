/*
 * Models the position-and-fund reply. data holds a PositionAndFund that groups cash balances per
 * money type, totals per money type, market groups with their Position rows, and one margin
 * monitor block. There are no constructors, and every field is public and mutable except
 * MarketPosition.marginValue and Position.sctyName. Fields without @SerializedName match JSON keys
 * by their Java names under Gson's default naming.
 */
package com.zenbedex.http.model.trade;

import com.google.gson.annotations.SerializedName;
import com.zenbedex.common.util.StringHelper;

import java.util.List;

/**
 * 持仓以及资金
 */
@SuppressWarnings("unused")
public class PositionAndFundResp extends TradeBaseResp {

    public PositionAndFund data;

    public static class MarketPosition {

        public String marketCode;
        //总盈亏
        public String totalProfit;
        //总借金
        private String marginValue;
        //总市值
        public String totalValue;
        //总投资
        public String totalCapital;
        //幣的成本
        public String totalAvBuyCost;
        //ProfitandloseRatio
        public String positionProfitRatio;
        //ProfitandLose
        public String positionProfit;
        //总盈亏比
        public String totalProfitRatio;

        /**
         * marginValue is the only MarketPosition field behind a getter and setter; the rest are
         * read and written directly.
         */
        public String getMarginValue() {
            return marginValue;
        }

        public void setMarginValue(String marginValue) {
            this.marginValue = marginValue;
        }

        /**
         * 持仓仓位
         */
        public List<Position> position;
    }

    public static class MoneyGroup {

        //金額型別
        public String moneyType;
        //可用
        public String availableBalance;
        //账户余额
        public String billBalance;
        //可提现
        public String fetchBalance;
        //冻结资
        public String frozenBalance;
        //資產
        public String enableBalance;
        //收入资
        public String uncomeBalance;

        //借款金額
        public String marginValue;
    }

    public static class MvMonitorGroup {

        //是否撤单
        public String marginCall;

        //借款比例
        public String marginRatio;

        //借款露出线
        public String mrgRatioCall;

        //借款市值
        public String mrgRatioSell;

        public String mrgRatioWarn;

    }

    /**
     * The container behind data. Nothing here gives the lists defaults, so each one holds only
     * what was assigned to it.
     */
    public static class PositionAndFund {

        public String positionSuspendFlag;

        public List<MoneyGroup> moneyGroup;

        public List<TotalGroup> totalGroup;

        public List<MarketPosition> marketPostionGroup;

        public MvMonitorGroup mvMonitorGroup;

    }

    /**
     * Several Java names differ from their JSON keys, such as costPrice for avBuyPrice, sctyId for
     * stockCode and ledgerSctyBal for curVol, so search by the key when tracing a value.
     */
    public static class Position {

        public String marketCode;

        //股票类型
        public String stockType;

        public String preClosePrice;

        //成本价
        @SerializedName("avBuyPrice")
        public String costPrice;

        //开收盘标志
        public String stockStatus;

        //停牌天数
        public String suspendDays;

        //币种的代码
        @SerializedName("stockCode")
        public String sctyId;

        //可用
        public String enableVol;

        @SerializedName("stockName")
        private String sctyName;

        /**
         * Returns the name through StringHelper.orEmpty instead of exposing the private field.
         */
        public String getSctyName() {
            return StringHelper.orEmpty(sctyName);
        }

        //持仓
        @SerializedName("curVol")
        public String ledgerSctyBal;

        //最新成交价格
        @SerializedName("lastPrice")
        public String currentPrice;

        @SerializedName("marketValue")
        public String marketPrice;

        @SerializedName("curProfit")
        public String profitandloss;

        @SerializedName("curProfitRatio")
        public String profitandlossratio;

        //资金类型
        public String moneyType;
    }

    public static class TotalGroup {
        //资金类型
        public String moneyType;
        //总平均价格
        public String totalavBuyPrices;
        //total盈亏
        public String totalProfit;
        //total盈亏比
        public String totalProfitRatio;
        //总市值
        public String totalMarketValue;
    }
}
