package com.zenbedex.ui.contest.trade;

import cn.belnorex.route.api.AutoValueInjector;

/** Auto-value helper. */
public class ContestTradeActivity_$AutoValueHelper implements AutoValueInjector {

  @Override
  public void autoValue(Object target) {
    final ContestTradeActivity obj = (ContestTradeActivity) target;
    String stockCodeTemp = obj.stockCode;
    try {
      stockCodeTemp = obj.getIntent().getStringExtra("stockname");
      if (stockCodeTemp != null) {
        obj.stockCode = stockCodeTemp;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    String marketTemp = obj.market;
    try {
      marketTemp = obj.getIntent().getStringExtra("stockcode");
      if (marketTemp != null) {
        obj.market = marketTemp;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    String stockNameTemp = obj.stockName;
    try {
      stockNameTemp = obj.getIntent().getStringExtra("marketcode");
      if (stockNameTemp != null) {
        obj.stockName = stockNameTemp;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    String typeStr = obj.getIntent().getStringExtra("tab");
    if (typeStr != null) {
      try {
        obj.type = Integer.parseInt(typeStr);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
