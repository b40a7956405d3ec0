/*
 * Shows a ranked stock list for one market, using the sort field, direction, sector and title
 * passed in a Param under the intent extra "key". createContentView reads the intent, maps the
 * market id, builds the list, pull-to-refresh and adapter, and starts the first loadRank. onResume
 * and market-state changes later call load again. Results arrive through onData while the loading
 * flag is set, or through onResult. Both feed showRankItems and set dataLoaded, which onFailure
 * checks before replacing the list with an empty or error view. updateFooterTip adds or removes a
 * tips footer based on market and account state, and footerShown records whether it is attached.
 */
package com.zenbedex.ui.market;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.util.ConditionUtils;
import com.zenbedex.data.request.MarketListRequester;
import com.zenbedex.http.model.market.RankItemResp;
import com.zenbedex.ui.market.adapter.MarketRankAdapter;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;
import com.zenbedex.widget.pullRefresh.PullRefreshEvent;

import java.io.Serializable;
import java.util.List;

public class LeaderboardActivity extends BaseActivity {

    /**
     * Serializable so it can travel as an intent extra; createContentView reads every field of it.
     */
    public static class Param implements Serializable {

        public boolean isSort;

        /**
         * Boxed, but the constructor only takes ints, and createContentView unboxes both again. A
         * negative reverse means descending: the adapter flag is param.reverse < 0.
         */
        public Integer sortField;
        public Integer reverse;
        public String title;
        public String sector;
        public String stockType;

        public Param(String stockType, int sortField, int reverse, String title, String sector, boolean isSort) {
            this.stockType = stockType;
            this.sortField = sortField;
            this.reverse = reverse;
            this.title = title;
            this.sector = sector;
            this.isSort = isSort;
        }

    }


    private PullToRefreshLayout refreshLayout;

    private View rootView;
    private ListView listView;
    private MarketRankAdapter adapter;

    private String marketId;//市场id
    public boolean sortable;//是否可排序
    private int sortField;//用来排序的字段
    private int reverse;//排序规则
    private String sector;//用来过滤概念的传过来的概念名称
    /**
     * Set when a sort toggle fires a new loadRank, so the next onResult resets the adapter before
     * showing the new order.
     */
    private boolean reloadPending = false;
    /**
     * Keeps the incoming market id for the footer. It can differ from marketId, which is rewritten
     * for requests.
     */
    private String market;
    private View footerView;
    /**
     * Tracks attachment so addFooterView is not called twice on the same footer.
     */
    private boolean footerShown = false;
    /**
     * Last hkDelayState seen; the footer is only recomputed when this value changes.
     */
    private boolean delayed = false;

    private void showRankItems(List<RankItemResp> result) {
        adapter.setItems(result);
    }

    /**
     * For "hk", eligible accounts get no footer and others get the HK legal tip. For "us", the
     * footer is always attached, and its text depends on needsTradePwdSetup. Any other market
     * leaves the footer untouched.
     */
    private void updateFooterTip() {
        if ("hk".equals(market)) {
            if (AccountManager.getInstance().isHkOrMarginEligible()) {
                listView.removeFooterView(footerView);
                footerShown = false;
            } else {
                if (!footerShown) {
                    listView.addFooterView(footerView);
                }
                footerShown = true;
                TextView textView = (TextView) footerView.findViewById(R.id.marketProviderTips);
                textView.setText(getResources().getString(R.string.portfolioHKLegalTips));
            }

        } else if ("us".equals(market)) {
            if (!footerShown) {
                listView.addFooterView(footerView);
            }
            footerShown = true;
            if (AccountManager.getInstance().needsTradePwdSetup()) {
                TextView textView = (TextView) footerView.findViewById(R.id.marketProviderTips);
                textView.setText(getResources().getString(R.string.portfolio_usa_open_tips));

            } else {
                TextView textView = (TextView) footerView.findViewById(R.id.marketProviderTips);
                textView.setText(getResources().getString(R.string.portfolio_usa_not_open_tips));
            }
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
            showRankItems((List<RankItemResp>) resp);
            hideLoading();
            dataLoaded = true;
            loading = !loading;
        }
    }

    @Override
    public void onResult(Object result, String responseString) {
        super.onResult(result, responseString);
        if (reloadPending) {
            reloadPending = false;
            adapter.reset();
        }
        hideLoading();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        showRankItems((List<RankItemResp>) result);
        dataLoaded = true;
    }

    @Override
    public void onStateChanged(boolean hkMarketOpened, boolean hkDelayState, boolean usMarketOpend) {
        if (delayed != hkDelayState) {
            delayed = hkDelayState;
            updateFooterTip();
        }
        if (ConditionUtils.shouldLoad(marketId, hkMarketOpened, hkDelayState, usMarketOpend) && resumed) {
            if (AccountManager.getInstance().isHkOrMarginEligible() || !"hk".equals(marketId)) {
                requester.load();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateFooterTip();
        requester.load();
    }

    @Override
    protected View createContentView() {
        Param param = (Param) getIntent().getSerializableExtra("key");
        marketId = getIntent().getStringExtra("marketid");
        market = marketId;
        // "hgt" and "sgt" are requested as "hk". market becomes "hk" only for stockType "010104";
        // otherwise it keeps the original id, and updateFooterTip then leaves the footer alone.
        if (marketId.equals("hgt") || marketId.equals("sgt")) {
            marketId = "hk";
            if (param != null && param.stockType.equals("010104")) {
                market = "hk";
            }
        }
        rootView = View.inflate(this, R.layout.market_rank_list, null);
        requester = new MarketListRequester(this);
        listView = (ListView) rootView.findViewById(R.id.header_listView);
        listView.setDividerHeight(0);
        listView.setDivider(null);
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.swipy_refresh);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setRefreshListener(new PullRefreshEvent.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshEvent event) {
                requester.refresh("MR");
            }
        });

        // Decides whether the adapter's sort toggle does anything.
        sortable = param.isSort;
        adapter = new MarketRankAdapter(getViewContext(), new MarketRankAdapter.OnSortToggleListener() {
            @Override
            public void onToggle() {
                // Flips the direction (for example 1 becomes -1) and reloads with the first flag
                // true. The order then reaches onResult, where reloadPending resets the adapter.
                if (sortable) {
                    reverse = reverse * -1;
                    requester.loadRank(true, marketId, sortField, reverse, sector);
                    reloadPending = true;
                }
            }
        }, param.stockType, marketId, sortable);
        adapter.setSortField(param.sortField);
        // The adapter shows a reversed sort when param.reverse is negative, for example -1 gives
        // true.
        adapter.setReverse(param.reverse < 0);

        footerView = View.inflate(getViewContext(), R.layout.index_stock_detail_foot, null);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        setActionTitle(param.title);

        // The toggle listener reads these fields when fired, so they hold the current sort state.
        this.reverse = param.reverse;
        this.sortField = param.sortField;
        this.sector = param.sector;

        // The first request passes false, whereas toggles pass true.
        requester.loadRank(false, marketId, sortField, reverse, sector);
        return rootView;
    }

}
