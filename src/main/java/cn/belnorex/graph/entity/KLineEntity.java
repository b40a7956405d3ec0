/*
 * Immutable record of one candlestick bar: date, high, low, open and close prices, the change
 * value, volume, the quoted figures and ts. Only bsPoint may be set after construction.
 * getChangeRatio treats close minus changeValue as the prior close and returns the change as a
 * percentage of it. The two constructors differ only in whether bsPoint is given.
 */
package cn.belnorex.graph.entity;

import chart.BsPoint;

import java.io.Serializable;

public class KLineEntity implements Serializable {
    public final boolean isFirstMonth;
    public final String date;
    public final double highest;
    public final double lowest;
    public final double open;
    public final double close;
    public final double changeValue;
    public final double volume;
    public final double quotedCount;
    public final double quotedAmount;
    public final double quotedPrice;
    public final String ts;
    /**
     * Null unless it is passed to the longer constructor or assigned later.
     */
    public BsPoint bsPoint;

    public double getChangeRatio() {
        // Equal close and change would make the prior close zero, so 0 is returned instead of
        // dividing by it.
        if (Double.compare(close, changeValue) == 0) {
            return 0;
        }
        // Close 11 and change 1: 1 / 10 * 100 = 10.
        return changeValue / (close - changeValue) * 100d;
    }

    public KLineEntity(boolean isFirstMonth,
                       String date,
                       double highest,
                       double lowest,
                       double open,
                       double close,
                       double changeValue,
                       double volume,
                       double quotedCount,
                       double quotedAmount,
                       double quotedPrice,
                       String ts) {
        this.isFirstMonth = isFirstMonth;
        this.date = date;
        this.highest = highest;
        this.lowest = lowest;
        this.open = open;
        this.close = close;
        this.changeValue = changeValue;
        this.volume = volume;
        this.quotedCount = quotedCount;
        this.quotedAmount = quotedAmount;
        this.quotedPrice = quotedPrice;
        this.ts = ts;
    }

    public KLineEntity(boolean isFirstMonth, String date, double highest, double lowest, double open, double close, double changeValue, double volume, double quotedCount, double quotedAmount, double quotedPrice, String ts, BsPoint bsPoint) {
        this.isFirstMonth = isFirstMonth;
        this.date = date;
        this.highest = highest;
        this.lowest = lowest;
        this.open = open;
        this.close = close;
        this.changeValue = changeValue;
        this.volume = volume;
        this.quotedCount = quotedCount;
        this.quotedAmount = quotedAmount;
        this.quotedPrice = quotedPrice;
        this.ts = ts;
        this.bsPoint = bsPoint;
    }
}
