/*
 * Immutable record of one candlestick period (date, high, low, open, close, change and volume),
 * with a derived percentage change and a readable dump for logging.
 */
package com.zenbedex.graph.entity;

import java.io.Serializable;

public class KLineEntity implements Serializable {
  public final boolean isFirstMonth;  // 是否是新的月份的第一天
  public final String date;           // 日期
  public final double highest;        //最高价格
  public final double lowest;         //最低价格
  public final double open;           //开盘价格
  public final double close;          //收盘价格
  public final double changeValue;    //涨跌价格
  public final double volume;         //交易量

  public KLineEntity(boolean isFirstMonth, String date, double highest, double lowest, double open, double close, double changeValue, double volume) {
    this.isFirstMonth = isFirstMonth;
    this.date = date;
    this.highest = highest;
    this.lowest = lowest;
    this.open = open;
    this.close = close;
    this.changeValue = changeValue;
    this.volume = volume;
  }

  /**
   * Percentage change against the previous close, taken as close minus changeValue, e.g. close 110
   * with change 10 gives 10 / 100 * 100 = 10. When close equals changeValue that previous close
   * would be zero, so 0 is returned instead of dividing by zero.
   */
  public double getChangeRatio() {
    if (Double.compare(close, changeValue) != 0) {
      return changeValue / (close - changeValue) * 100;
    }
    return 0;
  }

  @Override
  public String toString() {
    return "KLineEntity{" +
        "isFirstMonth=" + isFirstMonth +
        ", date='" + date + '\'' +
        ", highest=" + highest +
        ", lowest=" + lowest +
        ", open=" + open +
        ", close=" + close +
        ", changeValue=" + changeValue +
        ", volume=" + volume +
        '}';
  }
}
