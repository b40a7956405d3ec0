/*
 * Immutable record of one intraday point: date, time, last price, change value, average price,
 * volume and amount, with an assignable bsPoint. getChangeRatio returns the change as a percentage
 * of lastPrice minus changeValue, and guards the zero case.
 */
package cn.belnorex.graph.entity;

import chart.BsPoint;

import java.io.Serializable;

public class TimesEntity implements Serializable {
    public final String date;
    public final String time;
    public final float lastPrice;
    public final float changeValue;
    public final float averagePrice;
    public final double volume;
    public final double amount;
    public BsPoint bsPoint;

    public float getChangeRatio() {
        // Returns 0 when lastPrice equals changeValue, since the divisor would then be zero.
        if (Float.compare(lastPrice, changeValue) == 0) {
            return 0;
        }
        // Last 9 and change -1: -1 / 10 * 100 = -10.
        return changeValue / (lastPrice - changeValue) * 100f;
    }

    public TimesEntity(
            String date,
            String time,
            float lastPrice,
            float changeValue,
            float averagePrice,
            double volume,
            double amount
    ) {
        this.date = date;
        this.time = time;
        this.lastPrice = lastPrice;
        this.changeValue = changeValue;
        this.averagePrice = averagePrice;
        this.volume = volume;
        this.amount = amount;
    }

    public TimesEntity(String date, String time, float lastPrice, float changeValue, float averagePrice, double volume, double amount, BsPoint bsPoint) {
        this.date = date;
        this.time = time;
        this.lastPrice = lastPrice;
        this.changeValue = changeValue;
        this.averagePrice = averagePrice;
        this.volume = volume;
        this.amount = amount;
        this.bsPoint = bsPoint;
    }
}
