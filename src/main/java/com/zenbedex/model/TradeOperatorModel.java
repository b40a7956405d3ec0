/*
 * Carries the parameters of one trade request as a serializable value whose nine fields are set
 * once from a nested Builder and then read through getters. The model itself has no setters. A
 * caller gets a Builder from newBuilder(), fills market, stock, volume, direction, price and order
 * attributes through chained setters, and build() copies the current values into a new model.
 * lastOrderID and count hold a recent order's number and a modified quantity.
 */
package com.zenbedex.model;

import java.io.Serializable;

/**
 * 交易操作用的POJO.
 */
public class TradeOperatorModel implements Serializable {
    /**
     * 近期委托中的订单号
     */
    private String lastOrderID;
    /**
     * String	市场代码
     */
    private String marketCode;
    /**
     * String	证券代码
     */
    private String stockCode;
    /**
     * String	委托数量
     */
    private String orderVol;
    /**
     * String	修改数量
     */
    private String count;
    /**
     * integer	下单方向
     */
    private int bidAsk;
    /**
     * String	交易方式标志符
     */
    private String orderProp;
    /**
     * String	委托价格
     */
    private String orderPrice;
    /**
     * String	订单类型
     */
    private String orderType;

    /**
     * Copies each builder field without checks; fields never set on the builder arrive as null,
     * and bidAsk arrives as -1.
     */
    private TradeOperatorModel(Builder builder) {
        bidAsk = builder.bidAsk;
        marketCode = builder.marketCode;
        orderPrice = builder.orderPrice;
        orderProp = builder.orderProp;
        orderType = builder.orderType;
        orderVol = builder.orderVol;
        stockCode = builder.stockCode;
        lastOrderID = builder.lastOrderID;
        count = builder.count;
    }

    /**
     * Each call starts from fresh defaults, so separate requests never share builder state.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public int getBidAsk() {
        return bidAsk;
    }

    public String getCount() {
        return count;
    }

    public String getLastOrderID() {
        return lastOrderID;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderProp() {
        return orderProp;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderVol() {
        return orderVol;
    }

    public String getStockCode() {
        return stockCode;
    }

    public static final class Builder {
        private String lastOrderID;
        private String marketCode;
        private String stockCode;
        private String orderVol;
        private String count;
        /**
         * Starts at -1, so getBidAsk returns -1 when setBidAsk was never called, which keeps an
         * unset direction distinct from 0.
         */
        private int bidAsk = -1;
        private String orderProp;
        private String orderPrice;
        private String orderType;

        public Builder setBidAsk(int val) {
            bidAsk = val;
            return this;
        }

        public Builder setLastOrderID(String val) {
            lastOrderID = val;
            return this;
        }

        /**
         * Later setter calls change only models built afterwards, because each call copies the
         * values present at that moment into a new object.
         */
        public TradeOperatorModel build() {
            return new TradeOperatorModel(this);
        }

        public Builder setMarketCode(String val) {
            marketCode = val;
            return this;
        }

        public Builder setCount(String val) {
            count = val;
            return this;
        }

        public Builder setOrderPrice(String val) {
            orderPrice = val;
            return this;
        }

        public Builder setOrderProp(String val) {
            orderProp = val;
            return this;
        }

        public Builder setOrderType(String val) {
            orderType = val;
            return this;
        }

        /**
         * Volumes and prices are kept as strings here; nothing parses or range-checks them.
         */
        public Builder setOrderVol(String val) {
            orderVol = val;
            return this;
        }

        public Builder setStockCode(String val) {
            stockCode = val;
            return this;
        }
    }
}
