/*
 * Request to apply for an IPO, carrying stock code, market code and trade type on top of the base
 * session, request and sequence ids.
 */
package com.zenbedex.http.model.trade;

public class ApplyIpoReq extends TradeQueryBaseReq {
    /**
     * 股票代码
     */
    private String stockCode = "";
    /**
     * 交易类型： 0现金 1融资
     */
    private String iaction = "0";
    /**
     * 市场代码
     */
    private String marketCode = "";

    /**
     * iaction is not a parameter, so every request built here keeps the cash type "0".
     */
    public ApplyIpoReq(String stockCode, String marketCode, long session, long request, long seq) {
        super(session, request, seq);
        this.stockCode = stockCode;
        this.marketCode = marketCode;
    }
}
