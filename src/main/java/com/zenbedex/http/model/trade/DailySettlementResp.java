/*
 * Maps one day's account settlement: the settlement day, the margin calls, and one SettleGroup per
 * currency with its asset, balances and values.
 */
package com.zenbedex.http.model.trade;

import java.util.List;

/**
 * 描述：单日账户收盘结果
 */
public class DailySettlementResp extends TradeBaseResp {

    public DailySettlement data;

    public static class DailySettlement {
        public String settleDay; // 收盘结算日期
        public String merginCalls; // 保证金追缴
        public List<SettleGroup> settleGroup;
    }

    /**
     * Every amount is a string, so totals across groups need parsing first; equivalentHKD is the
     * field that puts all groups in one currency.
     */
    public static class SettleGroup {
        public String moneyType; // 现金货币0-港币，2-美元，9:-人民币，
        public String asset; // 资产
        public String marketValue; // 证券市值，按成本价合计
        public String currentBalance;// 当前余额，不包含未收余额
        public String uncomeBalance; // 未收余额
        public String marginValue;// 股票净值，
        public String equivalentHKD; // 总权益　　 转为港币显示
        public String tradedayBalance; // 交易日余额，客户当日可以使用资金总额
    }
}
