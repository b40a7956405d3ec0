/*
 * Copies four string extras, "marketcode", "stockname", "stockcode" and "stocktype", from the
 * activity's intent into its package-private fields of the same names. Each extra is read in its
 * own try block. A null extra leaves the field as it was, and an exception is printed and the
 * remaining extras are still read.
 */
package com.zenbedex.ui.market;

import cn.belnorex.route.api.AutoValueHelper;

public class MarketStockActivity_$AutoValueHelper implements AutoValueHelper {
  @Override
  public void autoValue(Object object) {
    final MarketStockActivity target = (MarketStockActivity) object;
    String tmp;
    //  extract   marketCode
    tmp = target.marketCode;
    try {
      tmp = target.getIntent().getStringExtra("marketcode");
      if (null != tmp) {
        target.marketCode = tmp;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }//  extract   stockName
    tmp = target.stockName;
    try {
      tmp = target.getIntent().getStringExtra("stockname");
      if (null != tmp) {
        target.stockName = tmp;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }//  extract   stockCode
    tmp = target.stockCode;
    try {
      tmp = target.getIntent().getStringExtra("stockcode");
      if (null != tmp) {
        target.stockCode = tmp;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }//  extract   stockType
    tmp = target.stockType;
    try {
      tmp = target.getIntent().getStringExtra("stocktype");
      if (null != tmp) {
        target.stockType = tmp;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
