/*
 * Builds a detail response pre-filled with empty broker entries and titled, otherwise empty, price
 * levels.
 */
package com.zenbedex.http.model.market;

import com.zenbedex.common.AppUtils;
import com.zenbedex.http.R;

import java.util.List;

/**
 * Default Stock Detail Broker List
 */
public class StockDefaultDetailResp extends StockDetailResp {

    public StockDefaultDetailResp(boolean brokerType, int levelCount) {
        // Only when brokerType is true are 40 new BrokerBeans appended to each of the buy and sell
        // broker queues; otherwise those queues get nothing here.
        if (brokerType) {
            List<BrokerBean> type1 = getBrokerBuy().getBuyBrokerqueue();
            List<BrokerBean> type2 = getBrokerBuy().getSellBrokerqueue();

            for (int i = 0; i < 40; i++) {
                BrokerBean bean = new BrokerBean();
                type1.add(bean);

                BrokerBean bean1 = new BrokerBean();
                type2.add(bean1);
            }
        }

        List<LevelBean> buyLevel = getBrokerBuy().getBuyqueue();
        List<LevelBean> sellLevel = getBrokerBuy().getSellqueue();

        // Levels are numbered from 1, so levelCount 3 titles the buy and sell levels 1, 2 and 3
        // through the buy_gear and sell_gear resources; zero or less adds none.
        for (int i = 0; i < levelCount; i++) {
            LevelBean bean = new LevelBean();
            bean.setTitle(AppUtils.formatString(R.string.buy_gear, i + 1));
            buyLevel.add(bean);

            LevelBean bean1 = new LevelBean();
            bean1.setTitle(AppUtils.formatString(R.string.sell_gear, i + 1));
            sellLevel.add(bean1);
        }
    }
}
