package com.zenbedex.http.model.trade;

/**
 * Extends TradeQueryBaseReq, so it goes through encryptQuery and sends no auth.
 */
public class TradeQueryReq1 extends TradeQueryBaseReq {

    /**
     * Same codes as bidAsk in the order responses: 0 is buy and 1 is sell.
     */
    public static final int BUY = 0;
    public static final int SALL = 1;

    public String marketCode = null;
    public String stockCode = null;
    public String orderPrice = null;
    public String orderVol = null;
    /**
     * Boxed, so it can be null, unlike the int bidAsk in the responses.
     */
    public Integer bidAsk = null;


    /**
     * 下单接口
     * @param marketCode 市场代码
     * @param stockCode  商品代码
     * @param clientId   闭环交易客户端 ID
     * @param acctId     资金主账户 ID
     * @param subAcctId  资金子账户 ID
     * @param orderPrice 委托价格
     * @param orderVol   委托数量
     * @param bidAsk     买卖标识
     */
    public TradeQueryReq1(String marketCode, String stockCode, long clientId, long acctId, long subAcctId, String orderPrice, String orderVol, Integer bidAsk)  {
        super(clientId, acctId, subAcctId);

        this.marketCode = marketCode;
        this.stockCode = stockCode;
        this.orderPrice = orderPrice;
        this.orderVol = orderVol;
        this.bidAsk = bidAsk;
    }

}
