/*
 * Request for the details of one order, named by market code, order ID and order date, plus the
 * base ids.
 */
package com.zenbedex.http.model.trade;

/**
 * 描述：买卖记录详情
 */
public class OrderDetailReq extends TradeQueryBaseReq {
    /**
     * 市场代码
     */
    private String marketCode = null;
    /**
     * 委托代码
     */
    private String orderID    = null;
    /**
     * 委托日期
     */
    private String orderDate  = null;

    /**
     * The three identifying strings come first and the base ids last; every field is set here, so
     * the null initializers are replaced even when an argument is null.
     */
    public OrderDetailReq(String marketCode, String orderID, String orderDate, long session, long request, long seq) {
        super(session, request, seq);
        this.marketCode = marketCode;
        this.orderID = orderID;
        this.orderDate = orderDate;
    }
}
