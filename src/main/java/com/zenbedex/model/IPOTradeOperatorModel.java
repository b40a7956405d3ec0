/*
 * Holds one IPO subscription request, or a change to one, as a serializable value whose eleven
 * private fields are copied once from a nested Builder in the private constructor. After that, the
 * fields are read only through matching getters, and the model has no setters. The operator field
 * tells a new subscription (SUBSCRIPTION, 0) from a modification (MODIFY, 1), and orderID holds
 * the subscription order number taken from recent orders.
 */
package com.zenbedex.model;

import java.io.Serializable;

/**
 * 申购操作用的POJO
 * IPO 代表着 首次公开募股
 */
public class IPOTradeOperatorModel implements Serializable {
    /**
     * These constants are the two values the operator field is meant to hold, but the constructor
     * copies operator without checking it, so any other int would be kept as is.
     */
    public static final int SUBSCRIPTION = 0;   //0为申购
    public static final int MODIFY = 1;  //修改
    /**
     * 近期委托中的申购单号
     */
    private String orderID;
     /**
     * integer	操作类型（申购:0,修改:1）
     */
    private int operator;
    /**
     * String	市场代码
     */
    private String marketCode;
    /**
     * number   申购额
     */
    private double applyAmount;
    /**
     * number	申购费用
     */
    private double applyFee;
    /**
     * 申购量
     */
    private long applyVol;
    /**
     * String	证券代码
     */
    private String stockCode;
    private String endTime;
    /**
     * String	钱币类型
     */
    private String moneyType;

    /**
     * String	股票名称
     */
    private String stockName;

    /**
     * String	证券类型
     */
    private String securityType;

    /**
     * Copies every builder field one to one with no validation or defaults, so builder fields
     * never assigned arrive as null or 0; an unset operator therefore reads as 0, the same as
     * SUBSCRIPTION.
     */
    private IPOTradeOperatorModel(Builder builder) {
        marketCode = builder.marketCode;
        applyAmount = builder.applyAmount;
        applyFee = builder.applyFee;
        applyVol = builder.applyVol;
        stockCode = builder.stockCode;
        orderID = builder.orderID;
        endTime =builder.endTime;
        operator = builder.operator;
        moneyType = builder.moneyType;
        stockName = builder.stockName;
        securityType = builder.securityType;
    }

    /**
     * Each call returns a fresh Builder, so two models built from separate calls never share
     * builder state.
     */
    public static Builder newBuilder() {
        return new Builder();
    }



    public double getApplyAmount() {
        return applyAmount;
    }

    public double getApplyFee() {
        return applyFee;
    }

    public long getApplyVol() {
        return applyVol;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public int getOperator() {
        return operator;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getSecurityType() {
        return securityType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    /**
     * Mirrors the outer class field for field; the outer constructor reads these private fields
     * directly, which Java allows between a class and its nested class.
     */
    public static final class Builder {
        private String orderID;
        private int operator;
        private String marketCode;
        private double applyAmount;
        private double applyFee;
        private long applyVol;
        private String stockCode;
        private String endTime;
        private String moneyType;
        private String stockName;
        private String securityType;
    }
}
