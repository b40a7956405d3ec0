/*
 * Request for a page of orders filtered by market, stock and date range, plus a positionStr, sent
 * through TradeQueryBaseReq.convert together with the account IDs.
 */
package com.zenbedex.http.model.trade;

@SuppressWarnings("unused")
public class OrderPageReq extends TradeQueryBaseReq {

    private String marketCode = null;
    private String stockCode = null;
    private String startDate = null;
    private String endDate = null;
    /**
     * Stays 20 for every instance, because no constructor or method in the class assigns it.
     */
    private int requestNum = 20;
    private String positionStr = null;

    public OrderPageReq(String marketCode, String stockCode, String startDate, String endDate, String positionStr, long clientId, long acctId, long subAcctId) {
        super(clientId, acctId, subAcctId);
        this.marketCode = marketCode;
        this.stockCode = stockCode;
        this.startDate = startDate;
        this.endDate = endDate;
        this.positionStr = positionStr;
    }
}
