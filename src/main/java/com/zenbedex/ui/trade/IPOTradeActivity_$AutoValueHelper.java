/*
 * Fills an IPOTradeActivity's fields from string extras on its launching Intent, one extra per
 * field, in a fixed order. The action, applyamount and applyvol extras are parsed to int, double
 * and long. A missing extra, or one that fails to parse, leaves that field as it was and only
 * prints the stack trace. The stockcode, marketcode, orderid and stockname extras are copied as
 * given, and only when present, so values the activity already holds are kept.
 */
package com.zenbedex.ui.trade;

import cn.belnorex.route.api.AutoValueHelper;

public class IPOTradeActivity_$AutoValueHelper implements AutoValueHelper {
    @Override
    public void autoValue(Object activity) {

        // Callers must pass an IPOTradeActivity; any other object makes this cast throw
        // ClassCastException.
        IPOTradeActivity myActivity = (IPOTradeActivity)activity;


        // 从Intent中获取数据
        String action = myActivity.getIntent().getStringExtra("action");
        if (action != null) {
            try {
                // For example "3" sets action to 3, while "3.0" or "abc" throws
                // NumberFormatException, which is caught below, and action keeps its prior value.
                myActivity.action = Integer.parseInt(action);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        String applyamount = myActivity.getIntent().getStringExtra("applyamount");
        if (applyamount != null) {
            try {
                myActivity.applyAmount = Double.parseDouble(applyamount);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }


        String stockcode = myActivity.stockCode;
        try{
             stockcode = myActivity.getIntent().getStringExtra("stockcode");
             if (stockcode != null)
                 myActivity.stockCode = stockcode;
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        String marketcode = myActivity.marketCode;
        try{
            marketcode = myActivity.getIntent().getStringExtra("marketcode");
            if (marketcode != null)
                myActivity.marketCode = marketcode;
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        String orderid = myActivity.orderId;
        try{
            orderid = myActivity.getIntent().getStringExtra("orderid");
            if (orderid != null)
                myActivity.orderId = orderid;
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        String applyvol = myActivity.getIntent().getStringExtra("applyvol");
        if (applyvol != null) {
            try {
                // Values outside the long range also throw NumberFormatException and leave
                // applyVol unchanged.
                myActivity.applyVol = Long.parseLong(applyvol);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        String stockname = myActivity.stockName;
        try{
            stockname = myActivity.getIntent().getStringExtra("stockname");
            if (stockname != null)
                myActivity.stockName = stockname;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
