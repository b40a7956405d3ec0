package com.zenbedex.http.model.trade;

/**
 * Adds marketCode and stockCode to the base ids. Either one stays null if passed null.
 */
public class TradeQueryReq5 extends TradeQueryBaseReq {

    public String marketCode = null;
    public String stockCode = null;




    /**
     * @param marketCode 市场代码
     * @param stockCode  商品代码
     * @param clientId   闭环交易客户端 ID
     * @param acctId     资金主账户 ID
     * @param subAcctId  资金子账户 ID
     */
    public TradeQueryReq5(String marketCode, String stockCode, long clientId, long acctId, long subAcctId)  {
        super(clientId, acctId, subAcctId);

        this.marketCode = marketCode;
        this.stockCode = stockCode;

    }

}
