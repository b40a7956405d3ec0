/*
 * Immutable record of one intraday point (last price, change, average price and volume) with a
 * derived percentage change.
 */
package com.zenbedex.graph.entity;

import java.io.Serializable;

public class TimesEntity implements Serializable {
  public final String date; // 日期
  public final String time; // 时间
  public final float lastPrice;  // 最新价格
  public final float changeValue;    // 涨跌价格
  public final float averagePrice;   // 均价
  public final double volume;     // 成交量

  public TimesEntity(String date, String time, float lastPrice, float changeValue, float averagePrice, double volume) {
    this.date = date;
    this.time = time;
    this.lastPrice = lastPrice;
    this.changeValue = changeValue;
    this.averagePrice = averagePrice;
    this.volume = volume;
  }

  /**
   * The same formula in float: the previous price is lastPrice minus changeValue, e.g. 52 and 2
   * give 2 / 50 * 100 = 4; it returns 0 when that previous price would be zero.
   */
  public float getChangeRatio() {
    if (Float.compare(lastPrice, changeValue) != 0) {
      return changeValue / (lastPrice - changeValue) * 100;
    }
    return 0;
  }

  @Override
  public String toString() {
    return "TimesEntity{" +
        "date='" + date + '\'' +
        ", time='" + time + '\'' +
        ", lastPrice=" + lastPrice +
        ", changeValue=" + changeValue +
        ", averagePrice=" + averagePrice +
        ", volume=" + volume +
        '}';
  }
}
