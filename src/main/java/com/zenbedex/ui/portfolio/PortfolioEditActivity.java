/*
 * Builds the portfolio editing screen as a pager of PortfolioListPage pages, one per stock
 * category, with an indicator and a finish button. initViews asks PortfolioManager and
 * AccountManager which pages should exist and whether swiping is allowed, then wires the pager,
 * the indicator and this page listener. onResume refreshes the adapter so the pages show changes
 * made while the screen was hidden.
 */
package com.zenbedex.ui.portfolio;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.PortfolioManager;
import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.core.base.AnimationType;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.ui.adapter.PortfolioPagerAdapter;
import com.zenbedex.widget.CenterScaleIndicator;
import com.zenbedex.widget.ScrollableViewPager;

import java.util.ArrayList;
import java.util.List;

public class PortfolioEditActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ScrollableViewPager viewPager;
    private PortfolioPagerAdapter adapter;
    private TextView finishView;
    private CenterScaleIndicator indicator;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_stock_edit);
        finishView = findViewById(R.id.finishTextView);
        indicator = findViewById(com.zenbedex.finance.app.R.id.pagerIndicator);
        viewPager = findViewById(R.id.stockListViewPager);
        // The holdings page appears only when positions exist and the user is not a guest.
        final boolean shouldShowPositionList = !PortfolioManager.getInstance().getPositions().isEmpty() && !AccountManager.getInstance().isGuest();
        // With no stocks at all, swiping and the indicator are both turned off, leaving only the
        // first page in view.
        final boolean shouldEnableScrollView = !PortfolioManager.getInstance().getStocks().isEmpty();

        List<PortfolioListPage> listFragments = new ArrayList<>();
        // Pages are added in display order, but the third constructor argument does not follow
        // that order, so a page that is moved must keep its title paired with its number.
        if (shouldShowPositionList) {
            listFragments.add(new PortfolioListPage(this, AppUtils.getString(R.string.position), 0));
        }
        listFragments.add(new PortfolioListPage(this, AppUtils.getString(R.string.all), 1));
        listFragments.add(new PortfolioListPage(this, AppUtils.getString(R.string.hk_stocks), 3));
        listFragments.add(new PortfolioListPage(this, AppUtils.getString(R.string.us_stocks), 4));
        listFragments.add(new PortfolioListPage(this, AppUtils.getString(R.string.cn_stocks), 2));

        // There are five pages with the holdings page and four without it, so the preload limit
        // below comes out as 4 or 3.
        adapter = new PortfolioPagerAdapter(listFragments);
        viewPager.setAdapter(adapter);
        // 预加载所有的页面，而不只是第一页
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.setScrollable(shouldEnableScrollView);

        finishView.setOnClickListener(v -> {
            finishPage();
            applyTransition(AnimationType.FADE_IN_FADE_OUT);
        });
        viewPager.addOnPageChangeListener(this);
        // The "tab.index" extra counts pages as built above: index 0 is the holdings page when it
        // exists and the all-stocks page otherwise, and 0 is also used when the extra is absent.
        viewPager.setCurrentItem(getIntent().getIntExtra("tab.index", 0));

        indicator.setupWithViewPager(viewPager);
        indicator.setVisibility(shouldEnableScrollView ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.refresh();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
