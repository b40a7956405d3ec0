/*
 * Request keyed by currency and account type, on top of the base session, request and sequence
 * ids.
 */
package com.zenbedex.http.model.trade;

/**
 * 描述：获取币种的请求
 */
public class MoneyTypeReq extends TradeQueryBaseReq {
    /**
     * 币种： 计价货币 盈亏币种
     */
    public String moneyType = null;
    /**
     * 当日可操作 0:0当日可平仓 当日可卖股数（可卖数量）
     */
    public String accountType = "0";

    /**
     * accountType comes before moneyType; both are strings, so swapping them compiles unnoticed.
     */
    public MoneyTypeReq(String accountType, String moneyType, long sessionId, long requestId, long sequence) {
        super(sessionId, requestId, sequence);
        this.moneyType = moneyType;
        this.accountType = accountType;
    }
}
