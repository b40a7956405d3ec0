/*
 * Copies launch extras from the activity's intent into its fields: "stockcode", "marketcode" and
 * "stockname" go into stockCode, market and stockName, and "tab" is parsed into type. A missing
 * extra keeps the field's current value, and an exception while reading one extra is printed
 * without stopping the others.
 */
package com.zenbedex.ui.contest.trade;

import cn.belnorex.route.api.AutoValueInjector;

/** Auto-value helper. */
public class ContestTradeActivity_$AutoValueHelper implements AutoValueInjector {

  @Override
  public void autoValue(Object target) {
    final ContestTradeActivity activity = (ContestTradeActivity) target;
    String stockCodeTemp = activity.stockCode;
    try {
      stockCodeTemp = activity.getIntent().getStringExtra("stockcode");
      if (stockCodeTemp != null) {
        activity.stockCode = stockCodeTemp;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    String marketTemp = activity.market;
    try {
      marketTemp = activity.getIntent().getStringExtra("marketcode");
      if (marketTemp != null) {
        activity.market = marketTemp;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    String stockNameTemp = activity.stockName;
    try {
      stockNameTemp = activity.getIntent().getStringExtra("stockname");
      if (stockNameTemp != null) {
        activity.stockName = stockNameTemp;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // The tab text is parsed as a decimal integer, so "2" sets type to 2. Text that does not parse
    // is printed as an exception and leaves type unchanged.
    String typeStr = activity.getIntent().getStringExtra("tab");
    if (typeStr != null) {
      try {
        activity.type = Integer.parseInt(typeStr);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
