/*
 * A position reply whose data lists per-market summary groups of money type, cost, profit, value
 * and margin, with no individual positions. The reply, both nested classes and the ArrayList they
 * use are all Serializable, so the whole object can go through Java serialization.
 */
package com.zenbedex.http.model.trade;

import java.io.Serializable;
import java.util.ArrayList;

public class PositionSummaryResp extends TradeBaseResp implements Serializable {

    public static class PositionSummary implements Serializable {
        //各市场的持仓汇总
        public ArrayList<MarketPositionGroup> marketPostionGroup;
    }

    public static class MarketPositionGroup implements Serializable{
        //资金类型
        public String moneyType;

        //市场代码
        public String marketCode;

        //平均币的成本
        public String totalAvBuyCost;

        //total颁利润
        public String totalProfit;

        //颁利润等级
        public String totalProfitRatio;

        //当前资产
        public String totalValue;

        //借款
        public String marginValue;
    }

    public PositionSummary data;
}
