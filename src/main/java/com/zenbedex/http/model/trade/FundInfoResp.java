/*
 * Maps the position and asset query: marketBalanceGroup becomes accountInfos, one AccountInfo per
 * currency.
 */
package com.zenbedex.http.model.trade;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：平仓和资产查询
 */
public class FundInfoResp extends TradeBaseResp {

    public FundInfo data;

    public static class FundInfo {
        @SerializedName("marketBalanceGroup") public List<AccountInfo> accountInfos;
    }

    /**
     * The two ratios are floats while the amounts are strings, so an absent ratio reads as 0 and
     * an absent amount as null.
     */
    public static class AccountInfo {
        public String moneyType;// 币种
        public float positionRatio; //  持仓比列
        public String asset; //  总资产
        public float enableBalanceRatio;
        public String enableBalance; //  可用保证金
        public String fetchBalance; //  可提
        public String marketValue; //  市值
        public String todayProfit;// 当日盈亏
        public String cnyEnableBalance; // 人民币可用资金(参照港币)
        public String cnyFetchBalance; // 人民币可提（参照港币）
    }
}
