/*
 * Immutable payload for changing an existing order, identified by lastOrderID, built on the same
 * trade request base as order creation.
 */
package com.zenbedex.http.model;

import com.zenbedex.http.model.trade.TradeOperatorBaseReq;

/**
 * 功能：改单请求
 */
public class OrderModifyReq extends TradeOperatorBaseReq {

    final String stockCode;
    final String marketCode;
    final String orderType;
    final String orderPrice;
    final String orderVol;
    final String lastOrderID;
    final int bidAsk;

    /**
     * Unlike OrderCreateReq, bidAsk comes last, after seqNo, so positional callers must not reuse
     * that class's argument order.
     */
    public OrderModifyReq(String stockCode, String marketCode, String orderType, String orderPrice, String orderVol,
                           String lastOrderID, String auth, long timestamp, long accountId,
                           long seqNo, int bidAsk) {
        super(timestamp, accountId, seqNo);
        this.stockCode = stockCode;
        this.marketCode = marketCode;
        this.orderType = orderType;
        this.orderPrice = orderPrice;
        this.orderVol = orderVol;
        this.lastOrderID = lastOrderID;
        this.bidAsk = bidAsk;
        // auth is assigned directly to the inherited field because the base constructor does not
        // take it.
        this.auth = auth;
    }
}
