/*
 * Carries the fields of a new-order request as immutable values on top of the shared trade request
 * base, which receives the timestamp, account id and sequence number. Price and volume stay
 * strings, so the text the caller passes is kept as given.
 */
package com.zenbedex.http.model;

import com.zenbedex.http.model.trade.TradeOperatorBaseReq;

/**
 * 功能：下单请求
 */
public class OrderCreateReq extends TradeOperatorBaseReq {

    final int bidAsk;
    final String marketCode;
    final String orderPrice;
    final String orderProp;
    final String orderType;
    final String orderVol;
    final String shortSell;
    final String stockCode;

    public OrderCreateReq(int bidAsk, String marketCode, String orderPrice, String orderProp,
                          String orderType, String orderVol, String shortSell, String stockCode,
                          String auth, long timestamp, long accountId, long seqNo) {
        super(timestamp, accountId, seqNo);
        this.bidAsk = bidAsk;
        this.marketCode = marketCode;
        this.orderPrice = orderPrice;
        this.orderProp = orderProp;
        this.orderType = orderType;
        this.orderVol = orderVol;
        this.shortSell = shortSell;
        this.stockCode = stockCode;
        // The base constructor takes no auth argument, so the inherited field is set here after
        // super has run.
        this.auth = auth;
    }

}
