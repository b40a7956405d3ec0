/*
 * Copies the "marketcode" intent extra into MarginStockActivity.market when it is present. When
 * the extra is absent, or reading it throws, the field keeps its prior value and the exception is
 * printed.
 */
package com.zenbedex.ui.market;

import cn.belnorex.route.api.AutoValueHelper;

public class MarginStockActivity_$AutoValueHelper implements AutoValueHelper {
    @Override
    public void autoValue(Object target) {
        MarginStockActivity actTarget = (MarginStockActivity) target;

        // 1. store current value
        String previousMarket = actTarget.market;

        // 2. get value from intent
        try {
            // 2.1 get value
            String market = actTarget.getIntent().getStringExtra("marketcode");

            // 2.2 result
            if (null != market) {
                // 1) use intent value
                actTarget.market = market;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
