/*
 * Hosts the contest trading screen. After Router.inject, it turns the market, name and code fields
 * into a placeholder StockBaseModel (or null) and a range-checked trade type. It then puts a
 * ContestTradeFragment built from them into the layout's fragment container.
 */
package com.zenbedex.ui.contest.trade;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.text.TextUtils;

import com.zenbedex.R;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.model.StockBaseModel;

import cn.belnorex.route.api.Router;

/**
 * 模拟大赛的交易界面实现
 */
public class ContestTradeActivity extends BaseActivity {
    String stockCode = "";
    String market = "";
    String stockName = "";
    int type = 0;

    /**
     * Values outside 0..2 become 0; for example 3 or -1 give 0, while 2 stays 2.
     */
    private int normalizeType(int rawType) {
        if (rawType < 0 || rawType > 2) {
            return 0;
        }
        return rawType;
    }

    /**
     * Returns null when the market or name is empty; the code may be empty. Price, change and
     * change rate are "--" placeholders.
     */
    private StockBaseModel buildStockModel() {
        if (TextUtils.isEmpty(market) || TextUtils.isEmpty(stockName)) {
            return null;
        }

        return StockBaseModel.newBuilder()
                .setCode(stockCode)
                .setMarket(market)
                .setName(stockName)
                .setPrice("--")
                .setChange("--")
                .setChangeRate("--")
                .build();
    }

    @Override
    public void initView() {
        // Called first, so the fields are read only after this call.
        Router.inject(this);
        setContentView(R.layout.order_home);

        StockBaseModel stockModel = buildStockModel();

        registerEvents(new String[]{"logout_event"});
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      ContestTradeFragment tradeFragment = ContestTradeFragment.newInstance(true, normalizeType(type), stockModel);
        fragmentTransaction.replace(R.id.id_fragment_title, tradeFragment);
        // Commits even if the activity's state was already saved, accepting that the change may be
        // lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();

    }
}
