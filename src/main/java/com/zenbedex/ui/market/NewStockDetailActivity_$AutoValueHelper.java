/*
 * Copies route parameters from the activity's launching intent into NewStockDetailActivity's four
 * string fields, reading the extras "marketcode", "stockcode", "stockname" and "stocktype". A
 * missing extra leaves the field's current value, so the empty-string defaults survive. Any
 * exception while reading one extra is printed and swallowed, so the remaining fields are still
 * read.
 */
package com.zenbedex.ui.market;

import cn.belnorex.route.api.AutoValueInjector;

/**
 * 从 Intent 读取路由参数并写入页面字段。
 */
public class NewStockDetailActivity_$AutoValueHelper implements AutoValueInjector {
    @Override
    public void autoValue(Object activity) {
        // Any object other than NewStockDetailActivity makes this cast throw ClassCastException.
        NewStockDetailActivity target = (NewStockDetailActivity) activity;

        String value_marketCode = target.marketCode;
        try {
            String extra = target.getIntent().getStringExtra("marketcode");
            if (extra != null)
                value_marketCode = extra;
        } catch (Exception e) {
            e.printStackTrace();
        }
        target.marketCode = value_marketCode;

        String value_stockCode = target.stockCode;
        try {
            String extra = target.getIntent().getStringExtra("stockcode");
            if (extra != null)
                value_stockCode = extra;
        } catch (Exception e) {
            e.printStackTrace();
        }
        target.stockCode = value_stockCode;

        String value_stockName = target.stockName;
        try {
            String extra = target.getIntent().getStringExtra("stockname");
            if (extra != null)
                value_stockName = extra;
        } catch (Exception e) {
            e.printStackTrace();
        }
        target.stockName = value_stockName;

        String value_stockType = target.stockType;
        try {
            String extra = target.getIntent().getStringExtra("stocktype");
            if (extra != null)
                value_stockType = extra;
        } catch (Exception e) {
            e.printStackTrace();
        }
        target.stockType = value_stockType;
    }
}
