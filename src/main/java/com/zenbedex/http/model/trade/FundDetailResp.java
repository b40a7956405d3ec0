package com.zenbedex.http.model.trade;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述：资产查询结果
 */
public class FundDetailResp extends TradeBaseResp implements Serializable {

    public FundDetail data;

    public static class FundDetail implements Serializable {
        public ArrayList<FundGroup> fundGroup;
    }

    /**
     * Ratios and amounts are all strings. Per the comments, marginRatio is the first line,
     * mrgRatioWarn and mrgRatioCall the second, and mrgRatioSell the third, below which positions
     * are force-closed.
     */
    public static class FundGroup implements Serializable {
        public String billBalance; // 市值汇总
        public String creditLine; // 融资一线否决比 信用额度
        public String enableBalance; // 可用金额
        public String fetchBalance; // 可提金额
        public String frozenBalance;// 冻结金额
        public String marginRatio; // 融资比率 risk一线否决比
        public String moneyType; // 币种 0-港币，2-美元，9:-人民币
        public String mrgRatioCall;// 追保比例，追保比例值高于0，并且低于100*margin_call_value 发出追保通知 二线否决比
        public String mrgRatioSell;// 强平比例，保证金数额/总资产低于强平比例时会被强迫平仓 risk三线否决比
        public String mrgRatioWarn;// 警告比例，追保比率*100值，和追保比例同时存在时发出追保通知, risk二线否决比
        public String uncomeBalance;// 未收金额
        public String marginCall; // 追加比
        public String maxExposure; // 转账保证金计算比率
    }
}
