/*
 * Shows a list of MarginStockResp items for one market, loaded through loadMargin with a sort
 * order. market defaults to "hk" and can be replaced from the intent during Router.inject.
 * Flipping the adapter's sort header reloads with the new order. Results arrive through onData or
 * onResult. onResult also re-checks whether the delay footer is needed. onResume and market-state
 * changes reload, and onFailure chooses between the empty and error views only before any data has
 * been shown.
 */
package com.zenbedex.ui.market;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.belnorex.route.api.Router;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.util.ConditionUtils;
import com.zenbedex.data.request.MarketListRequester;
import com.zenbedex.http.model.market.MarginStockResp;
import com.zenbedex.ui.market.adapter.MarginStockAdapter;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;
import com.zenbedex.widget.pullRefresh.PullRefreshEvent;

import java.util.List;

public class MarginStockActivity extends BaseActivity {

    /**
     * Package-private so MarginStockActivity_$AutoValueHelper can assign it from the intent;
     * without that extra it stays "hk".
     */
    String market = "hk";

    private PullToRefreshLayout refreshLayout;

    private View rootView;
    private ListView listView;
    private MarginStockAdapter adapter;

    private View footerView;
    private boolean footerShown = false;
    private boolean delayed = false;
    /**
     * 1 for ascending and 0 otherwise, as set by the adapter listener, and sent with every
     * loadMargin.
     */
    private int sortOrder = 1;

    private void showItems(List<MarginStockResp> resp) {
        adapter.setItems(resp);
    }

    /**
     * Only ever attaches the footer with the delayed-quote text when the adapter reports a delay;
     * it never removes it.
     */
    private void updateFooterTip() {
        // 延时行情的提示
        if (adapter.isDelayed()) {
            if (!footerShown) {
                listView.addFooterView(footerView);
            }
            footerShown = true;
            TextView textView = (TextView) footerView.findViewById(R.id.marketProviderTips);
            textView.setText(getResources().getString(R.string.delay_quarter));
        }

    }

    @Override
    public void onFailure(int errorCode, String errorMessage, String formattedMessage) {
        super.onFailure(errorCode, errorMessage, formattedMessage);
        refreshLayout.setRefreshing(false);
        if (!dataLoaded) {
            if (errorCode == 74625) {
                showEmpty();
            } else {
                showError();
            }
        }
    }

    @Override
    public void onData(long tag, Object resp) {
        if (resp == null) {
            return;
        }
        if (loading) {
            showItems((List<MarginStockResp>) resp);
            loading = !loading;
            dataLoaded = true;
            hideLoading();

        }
    }

    @Override
    public void onResult(Object result, String responseString) {
        super.onResult(result, responseString);
        hideLoading();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        showItems((List<MarginStockResp>) result);
        dataLoaded = true;
        updateFooterTip();
    }

    @Override
    public void onStateChanged(boolean hkMarketOpened, boolean hkDelayState, boolean usMarketOpend) {
        if (delayed != hkDelayState) {
            delayed = hkDelayState;
            updateFooterTip();
        }
        if (ConditionUtils.shouldLoad(market, hkMarketOpened, hkDelayState, usMarketOpend) && resumed) {
            if (AccountManager.getInstance().isHkOrMarginEligible() || !"hk".equals(market)) {
                requester.load();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requester.load();
    }

    @Override
    protected View createContentView() {
        Router.inject(this);
        setActionTitle(getString(R.string.margin_stock));
        rootView = View.inflate(this, R.layout.market_rank_list, null);
        requester = new MarketListRequester(this);
        listView = (ListView) rootView.findViewById(R.id.header_listView);
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.swipy_refresh);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setRefreshListener(new PullRefreshEvent.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshEvent event) {
                requester.refresh("MR");
            }
        });

        adapter = new MarginStockAdapter(getViewContext(), new MarginStockAdapter.OnSortOrderListener() {
            @Override
            public void onSortOrderChanged(boolean isAscSort) {
                // Ascending maps to 1 and descending to 0, and the list is reloaded with the first
                // flag true.
                sortOrder = isAscSort ? 1 : 0;
                requester.loadMargin(true,market,sortOrder);
            }
        });
        listView.setAdapter(adapter);
        footerView = View.inflate(getViewContext(), R.layout.index_stock_detail_foot, null);
        // The initial load passes false and the default order 1.
        requester.loadMargin(false,market,sortOrder);

        return rootView;
    }
}
