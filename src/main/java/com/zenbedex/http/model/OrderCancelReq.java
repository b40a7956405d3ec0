/*
 * Builds a request to cancel an order. It holds the stock and market codes, the order type, price
 * and volume as strings, the last order id and a bid/ask int, on top of the base request's time,
 * sequence and id.
 */
package com.zenbedex.http.model;

import com.zenbedex.http.model.trade.TradeOperatorBaseReq;

public class OrderCancelReq extends TradeOperatorBaseReq {
    /**
     * These fields are package-private and final, so they are fixed at construction and readable
     * only by code in the same package.
     */
    final String stockCode;
    final String marketCode;
    final String orderType;
    final String orderPrice;
    final String orderVol;
    final String lastOrderID;

    final int bidAsk;



    public OrderCancelReq(String stockCode ,
                          String marketCode,
                          String orderType,
                          String orderPrice,
                          String orderVol,
                          String lastOrderID,
                          String auth,
                          long reqTime,
                          long reqSeq,
                          long reqId,
                          int bidAsk) {
        super(reqTime, reqSeq, reqId);
        this.stockCode = stockCode;
        this.marketCode = marketCode;
        this.orderType = orderType;
        this.orderPrice = orderPrice;
        this.orderVol = orderVol;
        this.lastOrderID = lastOrderID;
        this.bidAsk = bidAsk;
        // auth is declared in TradeOperatorBaseReq and set here after super, because the base
        // constructor takes only the time, sequence and id.
        this.auth = auth;
    }
}
