/*
 * Pairs a security's identity with an optional order and quote snapshot. Name, code, market and
 * type are held in a SecurityBasicInfo built inside each constructor, and getName, getCode,
 * getMarket and getStockType read them back from it. The public constructor sets identity only.
 * The Builder path also copies order ID, direction, dealt and undealt amounts, prices, change
 * values and color. Both paths start spreadType at 1, and it is the only field with a setter.
 */
package com.zenbedex.model;

import com.zenbedex.http.model.market.SecurityBasicInfo;

import java.io.Serializable;

public class StockBaseModel implements Serializable {
    private SecurityBasicInfo securityBasicInfo;
    private String orderID;
    private int bidAsk;
    private long dealAmount;
    private long notDealAmount;
    private String orderPrice;
    private String lastPrice;
    private String changeValue;     //涨跌值
    private String changeRatio;     //增减百分比
    private int color;     //增减颜色
    private String stockType;
    /**
     * Always 1 after construction; only setSpreadType changes it.
     */
    private int spreadType;

    /**
     * Identity only, so bidAsk ends up 0 here rather than the Builder's -1, and lastPrice,
     * changeValue and changeRatio stay null rather than the Builder's empty strings.
     */
    public StockBaseModel(String securityName, String securityCode, String marketCode, String securityType) {
        securityBasicInfo = SecurityBasicInfo.newBuilder().securityName(securityName).securityCode(securityCode).marketCode(marketCode).securityType(securityType).build();
        spreadType = 1;
    }

    private StockBaseModel(Builder builder) {
        // The four identity values are kept inside SecurityBasicInfo rather than in fields of this
        // model, so the identity getters read through that object.
        securityBasicInfo = SecurityBasicInfo.newBuilder().securityName(builder.securityName).securityCode(builder.securityCode).marketCode(builder.marketCode).securityType(builder.securityType).build();
        orderID = builder.orderID;
        bidAsk = builder.bidAsk;
        dealAmount = builder.dealAmount;
        notDealAmount = builder.notDealAmount;
        orderPrice = builder.orderPrice;
        lastPrice = builder.lastPrice;
        changeValue = builder.changeValue;
        changeRatio = builder.changeRatio;
        color = builder.color;
        // spreadType is not taken from the builder, which has no such field.
        spreadType = 1;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getBidAsk() {
        return bidAsk;
    }

    public String getChangeRatio() {
        return changeRatio;
    }

    public String getChangeValue() {
        return changeValue;
    }

    public String getCode() {
        return securityBasicInfo.securityCode;
    }

    public int getColor() {
        // color 2 is reported as 0
        if (color == 2) {
            return 0;
        }

        // Values other than 2 pass through unchanged; for example, 1 returns 1 and -1 returns -1.
        return color;
    }

    public long getDealAmount() {
        return dealAmount;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getMarket() {
        return securityBasicInfo.marketCode;
    }

    public String getName() {
        return securityBasicInfo.getSecurityName();
    }

    public long getNotDealAmount() {
        return notDealAmount;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public int getSpreadType() {
        return spreadType;
    }

    public String getStockType() {
        // Maps a null security type to an empty string, so callers can display or compare it
        // without a null check.
        if (securityBasicInfo.getSecurityType() != null) {
            return securityBasicInfo.getSecurityType();
        }
        return "";
    }

    public void setSpreadType(int spreadType) {
        this.spreadType = spreadType;
    }

    /**
     * Its defaults differ from the public constructor: a model built without the matching setters
     * carries bidAsk -1 and empty quote strings, while the identity fields and orderID default to
     * null.
     */
    public static final class Builder {
        private String securityName;
        private String securityCode;
        private String securityType;
        private String marketCode;
        private String orderID;
        private int bidAsk = -1;
        private long dealAmount;
        private long notDealAmount;
        private String orderPrice;
        private String lastPrice = "";
        private String changeValue = "";
        private String changeRatio = "";
        private int color = 0;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setNotDealAmount(long val) {
            notDealAmount = val;
            return this;
        }

        public Builder setChangeRatio(String val) {
            changeRatio = val;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new model from the builder's values at
         * that moment.
         */
        public StockBaseModel build() {
            return new StockBaseModel(this);
        }

        public Builder setBidAsk(int val) {
            bidAsk = val;
            return this;
        }

        public Builder setDealAmount(long val) {
            dealAmount = val;
            return this;
        }

        public Builder setChangeValue(String val) {
            changeValue = val;
            return this;
        }

        public Builder setLastPrice(String val) {
            lastPrice = val;
            return this;
        }

        public Builder setOrderPrice(String val) {
            orderPrice = val;
            return this;
        }

        public Builder setSecurityName(String val) {
            securityName = val;
            return this;
        }

        public Builder setSecurityCode(String val) {
            securityCode = val;
            return this;
        }

        public Builder setSecurityType(String val) {
            securityType = val;
            return this;
        }

        public Builder setMarketCode(String val) {
            marketCode = val;
            return this;
        }

        public Builder setOrderID(String val) {
            orderID = val;
            return this;
        }
    }
}
