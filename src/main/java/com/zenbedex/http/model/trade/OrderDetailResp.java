/*
 * Models the reply to an order-detail query. The top-level data object becomes one OrderDetail,
 * which carries the order's own fields plus a deliverList of DeliverListItem entries; those
 * entries repeat many order keys and add seat, log-status, remark and trade-error fields. Every
 * field is final and set once, either by the constructors or from the JSON keys named in
 * @SerializedName, and TradeBaseResp adds funcID and uin. Prices, volumes and balances stay
 * strings, so callers must parse them before doing any arithmetic.
 */
package com.zenbedex.http.model.trade;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class OrderDetailResp extends TradeBaseResp {

    /**
     * One order, taken from the reply's data object. Its fields are public and final, so code
     * reads them directly and cannot change them after construction.
     */
    public static final class OrderDetail {
        /**
         * This is the only primitive field, so unlike the String fields it is never null.
         * OrderInfoResp documents 0 as buy and 1 as sell for the same key.
         */
        @SerializedName("bidAsk")
        public final int bidAsk;
        @SerializedName("businessBalance")
        public final String businessBalance;
        @SerializedName("businessDate")
        public final String businessDate;
        @SerializedName("businessPrice")
        public final String businessPrice;
        @SerializedName("businessTime")
        public final String businessTime;
        @SerializedName("businessVol")
        public final String businessVol;

        /**
         * Holds the very list passed in or read from JSON, without copying, so every holder of it
         * sees the same list.
         */
        @SerializedName("deliverList")
        public final List<DeliverListItem> deliverList;

        @SerializedName("marketCode")
        public final String marketCode;
        @SerializedName("moneyType")
        public final String moneyType;
        @SerializedName("orderDate")
        public final String orderDate;
        @SerializedName("orderID")
        public final String orderID;
        @SerializedName("orderPrice")
        public final String orderPrice;
        @SerializedName("orderProp")
        public final String orderProp;
        @SerializedName("orderStatus")
        public final String orderStatus;
        @SerializedName("orderTime")
        public final String orderTime;
        @SerializedName("orderVol")
        public final String orderVol;

        @SerializedName("stockCode")
        public final String stockCode;
        @SerializedName("stockName")
        public final String stockName;
        @SerializedName("stockType")
        public final String stockType;

        /**
         * The parameter order differs from the field order: deliverList comes last although it is
         * declared among the other fields. Apart from bidAsk, every argument is a String or the
         * list, so swapping two strings at a call site still compiles and silently stores values
         * under the wrong names.
         */
        public OrderDetail(int bidAsk, String businessBalance,
                           String businessDate, String businessPrice,
                           String businessTime, String businessVol,
                           String marketCode, String moneyType,
                           String orderDate, String orderID, String orderPrice,
                           String orderProp, String orderStatus, String orderTime,
                           String orderVol, String stockCode, String stockName,
                           String stockType, List<DeliverListItem> deliverList) {
            this.bidAsk = bidAsk;
            this.businessBalance = businessBalance;
            this.businessDate = businessDate;
            this.businessPrice = businessPrice;
            this.businessTime = businessTime;
            this.businessVol = businessVol;
            this.marketCode = marketCode;
            this.moneyType = moneyType;
            this.orderDate = orderDate;
            this.orderID = orderID;
            this.orderPrice = orderPrice;
            this.orderProp = orderProp;
            this.orderStatus = orderStatus;
            this.orderTime = orderTime;
            this.orderVol = orderVol;
            this.stockCode = stockCode;
            this.stockName = stockName;
            this.stockType = stockType;
            this.deliverList = deliverList;
        }
    }

    /**
     * One entry of OrderDetail.deliverList. It shares many keys with OrderDetail but has no
     * businessBalance, moneyType, orderStatus or orderTime, and it adds oppSeatName, oppSeatNo,
     * logStatus, remark, tradeErrorMessage and tradeErrorNo.
     */
    public static final class DeliverListItem {
        @SerializedName("bidAsk")
        public final int bidAsk;
        @SerializedName("businessDate")
        public final String businessDate;
        @SerializedName("businessPrice")
        public final String businessPrice;
        @SerializedName("businessTime")
        public final String businessTime;
        @SerializedName("businessVol")
        public final String businessVol;
        @SerializedName("logStatus")
        public final String logStatus;

        @SerializedName("marketCode")
        public final String marketCode;
        @SerializedName("oppSeatName")
        public final String oppSeatName;
        @SerializedName("oppSeatNo")
        public final String oppSeatNo;
        @SerializedName("orderDate")
        public final String orderDate;
        @SerializedName("orderID")
        public final String orderID;
        @SerializedName("orderPrice")
        public final String orderPrice;
        @SerializedName("orderProp")
        public final String orderProp;
        @SerializedName("orderVol")
        public final String orderVol;

        @SerializedName("remark")
        public final String remark;
        @SerializedName("stockCode")
        public final String stockCode;
        @SerializedName("stockName")
        public final String stockName;
        @SerializedName("stockType")
        public final String stockType;
        /**
         * The error number is a string like the error text, so compare it as text rather than as
         * an int.
         */
        @SerializedName("tradeErrorMessage")
        public final String tradeErrorMessage;
        @SerializedName("tradeErrorNo")
        public final String tradeErrorNo;

        /**
         * Takes twenty arguments, nineteen of them Strings, bound purely by position as in
         * OrderDetail's constructor. Keep any new parameter in step with the assignments below.
         */
        public DeliverListItem(int bidAsk, String businessDate,
                               String businessPrice, String businessTime,
                               String businessVol, String logStatus,
                               String marketCode, String oppSeatName,
                               String oppSeatNo, String orderDate, String orderID,
                               String orderPrice, String orderProp, String orderVol,
                               String remark, String stockCode, String stockName,
                               String stockType, String tradeErrorMessage, String tradeErrorNo) {
            this.bidAsk = bidAsk;
            this.businessDate = businessDate;
            this.businessPrice = businessPrice;
            this.businessTime = businessTime;
            this.businessVol = businessVol;
            this.logStatus = logStatus;
            this.marketCode = marketCode;
            this.oppSeatName = oppSeatName;
            this.oppSeatNo = oppSeatNo;
            this.orderDate = orderDate;
            this.orderID = orderID;
            this.orderPrice = orderPrice;
            this.orderProp = orderProp;
            this.orderVol = orderVol;
            this.remark = remark;
            this.stockCode = stockCode;
            this.stockName = stockName;
            this.stockType = stockType;
            this.tradeErrorMessage = tradeErrorMessage;
            this.tradeErrorNo = tradeErrorNo;
        }
    }

    /**
     * The reply's top-level data key maps to this field, whose Java name differs from the key.
     */
    @SerializedName("data")
    public final OrderDetail orderDetail;

    public OrderDetailResp(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

}
