/*
 * Copies the orderid, marketcode and orderdate extras of an OrderDetailActivity's Intent into its
 * fields when they are present, and parses the hsaccount extra as a long. An absent extra, or an
 * hsaccount value that does not parse, leaves the field unchanged, and parse errors are only
 * printed.
 */
package com.zenbedex.ui.trade;

import cn.belnorex.route.api.AutoValueHelper;

public class OrderDetailActivity_$AutoValueHelper implements AutoValueHelper {
    @Override
    public void autoValue(Object activity) {

        OrderDetailActivity myActivity = (OrderDetailActivity)activity;


        // 从Intent中获取数据
        String orderID = myActivity.orderId;
        try{
            orderID = myActivity.getIntent().getStringExtra("orderid");
            if (orderID != null)
                myActivity.orderId = orderID;
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        String marketID = myActivity.marketCode;
        try{
            marketID = myActivity.getIntent().getStringExtra("marketcode");
            if (marketID != null)
                myActivity.marketCode = marketID;
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        String orderDate = myActivity.orderDate;
        try{
            orderDate = myActivity.getIntent().getStringExtra("orderdate");
            if (orderDate != null)
                myActivity.orderDate = orderDate;
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        String useraccount = myActivity.getIntent().getStringExtra("hsaccount");
        if (useraccount != null) {
            try {
                // For example "12345" becomes 12345, while "12a" or a value beyond the long range
                // throws NumberFormatException, which is caught below.
                myActivity.hsAccount = Long.parseLong(useraccount);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
