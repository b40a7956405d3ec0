/*
 * Normalizes order records from two response shapes, OrderInfoResp.OrderInfo and
 * OrderPageResp.OrderData, or from explicit arguments, into one serializable order value whose
 * fields are all public and final. The constructors differ in how they treat text: the OrderInfo
 * path takes stockName from the response getter and keeps orderTime as received. The page path
 * passes the name through StringUtils.formatName, rewrites orderTime from HHmmss to HH:mm:ss and
 * blanks the error message. getOrderList maps a list of OrderInfo records one to one.
 */
package com.zenbedex.model;

import com.zenbedex.common.util.AccountUtils;
import com.zenbedex.common.util.DateUtils;
import com.zenbedex.common.util.StringUtils;
import com.zenbedex.http.model.trade.OrderInfoResp;
import com.zenbedex.http.model.trade.OrderPageResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderModel implements Serializable {
    public final String orderID;
    public final String stockName;
    public final String stockCode;
    public final String orderPrice;
    public final String orderVol;
    public final String businessPrice;
    public final String businessVol;
    public final String orderTime;
    public final String orderDate;
    public final int bidAsk;
    public final String orderStatus;
    public final String orderProp;
    public final String moneyType;
    public final String marketCode;
    public final String tradeErrorMessage;
    public final String stockType;

    /**
     * Reads every field straight from the response except stockName, which comes from
     * getStockName(); orderTime keeps whatever format the response used, unlike the page
     * constructor.
     */
    public OrderModel(OrderInfoResp.OrderInfo orderInfo) {
        orderID = orderInfo.orderID;
        stockName = orderInfo.getStockName();
        stockCode = orderInfo.stockCode;
        orderPrice = orderInfo.orderPrice;
        businessPrice = orderInfo.businessPrice;
        orderTime = orderInfo.orderTime;
        orderStatus = orderInfo.orderStatus;
        orderProp = orderInfo.orderProp;
        moneyType = orderInfo.moneyType;
        marketCode = orderInfo.marketCode;
        orderVol = orderInfo.orderVol;
        businessVol = orderInfo.businessVol;
        bidAsk = orderInfo.bidAsk;
        tradeErrorMessage = orderInfo.tradeErrorMessage;
        stockType = orderInfo.stockType;
        orderDate = orderInfo.orderDate;
    }

    /**
     * Page records carry no error text, so tradeErrorMessage is set to an empty string rather than
     * left null.
     */
    public OrderModel(OrderPageResp.OrderData orderInfo) {
        orderID = orderInfo.orderID;
        stockName = StringUtils.formatName(orderInfo.stockName);
        stockCode = orderInfo.stockCode;
        orderPrice = orderInfo.orderPrice;
        businessPrice = orderInfo.businessPrice;
        // Reformats a compact time, so 093015 becomes 09:30:15; the result depends on the incoming
        // value matching the HHmmss pattern.
        orderTime = DateUtils.convertFormat(orderInfo.orderTime,"HHmmss","HH:mm:ss");
        orderStatus = orderInfo.orderStatus;
        orderProp = orderInfo.orderProp;
        moneyType = orderInfo.moneyType;
        marketCode = orderInfo.marketCode;
        orderVol = orderInfo.orderVol;
        businessVol = orderInfo.businessVol;
        bidAsk = orderInfo.bidAsk;
        tradeErrorMessage = "";
        stockType = orderInfo.stockType;
        orderDate = orderInfo.orderDate;
    }

    /**
     * For orders assembled by hand; only stockName is passed through StringUtils.formatName, and
     * every other argument is stored exactly as given, including orderTime.
     */
    public OrderModel(String orderID, String stockName, String stockCode, String orderPrice, String orderVol, String businessPrice, String businessVol, String orderTime, int bidAsk, String orderStatus, String orderProp, String moneyType, String marketCode, String tradeErrorMessage, String stockType, String orderDate) {
        this.orderID = orderID;
        this.stockName = StringUtils.formatName(stockName);
        this.stockCode = stockCode;
        this.orderPrice = orderPrice;
        this.orderVol = orderVol;
        this.businessPrice = businessPrice;
        this.businessVol = businessVol;
        this.orderTime = orderTime;
        this.bidAsk = bidAsk;
        this.orderStatus = orderStatus;
        this.orderProp = orderProp;
        this.moneyType = moneyType;
        this.marketCode = marketCode;
        this.tradeErrorMessage = tradeErrorMessage;
        this.stockType = stockType;
        this.orderDate = orderDate;
    }

    public static List<OrderModel> getOrderList(List<OrderInfoResp.OrderInfo> orders) {
        // When AccountUtils.isEmpty reports no orders, the result is Collections.emptyList(),
        // which is immutable; otherwise callers get a new ArrayList they may change.
        if (AccountUtils.isEmpty(orders)) {
            return Collections.emptyList();
        }

        // Sized to the input so the list never regrows, and entries keep the input order.
        List<OrderModel> orderList = new ArrayList<>(orders.size());
        for (OrderInfoResp.OrderInfo orderInfo : orders) {
            orderList.add(new OrderModel(orderInfo));
        }

        return orderList;
    }

    @Override
    public String toString() {
        // Prints only the identifying fields: order ID, stock name, stock code and order date.
        return "OrderModel{" +
                "orderID='" + orderID + '\'' +
                ", stockName='" + stockName + '\'' +
                ", stockCode='" + stockCode + '\'' +
                ", orderDate='" + orderDate + '\'' +
                '}';
    }

}
