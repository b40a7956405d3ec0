package com.zenbedex.http.model.trade;

/**
 * Adds only marketCode to the base ids. It stays null unless one is given.
 */
public class TradeQueryReq2 extends TradeQueryBaseReq {

    //市场代码
    public String marketCode = null;

    /**
     * 委托查询：
     *
     * @param marketCode 市场代码
     * @param clientId   闭环交易客户端 ID
     * @param acctId     资金主账户 ID
     * @param subAcctId  资金子账户 ID
     */
    public TradeQueryReq2(String marketCode, long clientId, long acctId, long subAcctId)  {
        super(clientId, acctId, subAcctId);
        this.marketCode = marketCode;
    }

}
