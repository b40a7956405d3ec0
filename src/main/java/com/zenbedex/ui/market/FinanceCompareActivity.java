/*
 * Shows financial comparison pages for one stock as eight swipeable tabs. setupViews reads the
 * market code, stock code, name and an optional item code from the intent. It then builds the
 * pages with createTabs, attaches them to the pager and indicator, and opens the tab whose item
 * code matches the requested one.
 */
package com.zenbedex.ui.market;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.data.request.FinanceDataRequester;
import com.zenbedex.ui.adapter.PortfolioPagerAdapter;
import com.zenbedex.widget.CenterScaleIndicator;

import java.util.ArrayList;
import java.util.List;

public class FinanceCompareActivity extends BaseActivity {
    private String stockMarketCode;
    private String stockCode;
    private TextView subtitleView;

    /**
     * Maps an item code to its tab position. A missing or non-positive code gives 0 (the intent
     * default is -1); otherwise it is the first tab with an equal item code, or 0 when none
     * matches. For example, 1085 gives 2.
     */
    private int findPageIndex(List<FinanceComparePage> tabs, int item) {
        if (item <= 0) {
            return 0;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getItemCode() == item) {
                return i;
            }
        }
        return 0;
    }


    public static void start(Context context, String marketCode, String code, String name, int item) {
        Intent intent = new Intent(context, FinanceCompareActivity.class);
        intent.putExtra("market_code", marketCode);
        intent.putExtra("stock_code", code);
        intent.putExtra("stock_name", name);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }


    /**
     * All pages share one FinanceDataRequester for this stock, so the market and stock codes must
     * be read from the intent before this runs. Each page carries a numeric item code that
     * findPageIndex matches against the "item" extra, and list order fixes the tab positions.
     */
    private List<FinanceComparePage> createTabs() {
        FinanceDataRequester requester = new FinanceDataRequester(this, stockMarketCode, stockCode);
        List<FinanceComparePage> fragments = new ArrayList<>(8);
        fragments.add(new FinanceComparePage(this, requester, R.string.turn_over, 1078)); // 营业总收入
        fragments.add(new FinanceComparePage(this, requester, R.string.net_asset_ps, 1102)); // 归属于股东的每股净资产
        fragments.add(new FinanceComparePage(this, requester, R.string.net_profit, 1085)); // 归属股东的净利润
        fragments.add(new FinanceComparePage(this, requester, R.string.cash_flow_ps, 1042)); // 每股经营现金流
        fragments.add(new FinanceComparePage(this, requester, R.string.gross_income_ratio, 1101)); // 销售毛利率
        fragments.add(new FinanceComparePage(this, requester, R.string.basic_eps, 1079)); // 基本每股收益
        fragments.add(new FinanceComparePage(this, requester, R.string.roe_weighted, 1104)); // 净资产收益率
        fragments.add(new FinanceComparePage(this, requester, R.string.debt_assets_ratio, 1103)); // 资产负债率
        return fragments;
    }

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_finance_compare);
        Intent intent = getIntent();
        stockMarketCode = intent.getStringExtra("market_code");
        stockCode = intent.getStringExtra("stock_code");
        int item = intent.getIntExtra("item", -1);

        subtitleView = findViewById(R.id.subtitle);
        CenterScaleIndicator tabIndicator = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);

        findViewById(R.id.back).setOnClickListener(view -> finish());

        subtitleView.setText(intent.getStringExtra("stock_name"));

        List<FinanceComparePage> tabs = createTabs();
        viewPager.setAdapter(new PortfolioPagerAdapter(tabs));
        tabIndicator.setupWithViewPager(viewPager);
        // The current page is chosen after the adapter is set and the indicator is wired.
        viewPager.setCurrentItem(findPageIndex(tabs, item));
    }
}
