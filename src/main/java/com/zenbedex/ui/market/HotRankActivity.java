/*
 * Shows one market ranking list. The rank item and market id come from the launching intent, and
 * createContentView builds the list and pull-to-refresh, then asks MarketListRequester for the
 * rows. Results come back through onCacheLoaded, which uses only the first cached copy, and
 * through onRequestSuccess; both feed the adapter. A sort tap flips the reverse sign and requests
 * again, and sortChanged tells the next success callback to end the adapter's sort state. For the
 * "us" market a footer tip is added once, and its text follows the account's trade password state.
 */
package com.zenbedex.ui.market;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.utils.ConditionUtils;
import com.zenbedex.data.market.MarketListRequester;
import com.zenbedex.http.model.market.MarketQuotesResp;
import com.zenbedex.http.model.market.RankItemDetailResp;
import com.zenbedex.ui.market.adapter.RankListAdapter;
import com.zenbedex.widget.pullRefresh.PullRefreshEvent;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;

import java.util.List;

public class HotRankActivity extends BaseActivity {
    private RankListAdapter adapter;
    private View footerView;
    private View rootView;
    private ListView listView;
    private PullToRefreshLayout refreshLayout;
    private String marketId;
    private String listType;
    /**
     * Sort direction sent with every rank request; a sort tap negates it, so 1 becomes -1 and -1
     * becomes 1.
     */
    private int reverse;
    /**
     * Set after a sort request so that the next successful response calls adapter.onSortFinished
     * exactly once.
     */
    private boolean sortChanged = false;
    /**
     * Guards the footer so that repeated updateUsaTips calls from onResume and from market status
     * changes add it only once.
     */
    private boolean footerAdded = false;
    /**
     * Last isSpot value seen; the tip is refreshed only when a new value differs from it.
     */
    private boolean marketOpen = false;

    @Override
    protected View createContentView() {

        final MarketQuotesResp.RankItem rankItem = (MarketQuotesResp.RankItem) getIntent().getSerializableExtra("key");
        this.setTitleText(rankItem.title);

        marketId = getIntent().getStringExtra("marketid");
        reverse = rankItem.reverse;
        listType = rankItem.listType;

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

        adapter = new RankListAdapter(getContext(), new RankListAdapter.RankSortListener() {
            @Override
            public void onSortClick() {
                reverse = reverse * -1;
                requester.requestRankList(true, marketId, listType, reverse);
                sortChanged = true;
            }
        }, marketId, rankItem.listType, rankItem.stockType,rankItem.title);

        footerView = View.inflate(getContext(), R.layout.index_stock_detail_foot, null);

        listView.setAdapter(adapter);
        // The initial load passes false where sort taps pass true; the rows arrive through the
        // callbacks below.
        requester.requestRankList(false, marketId, listType, reverse);

        return rootView;
    }

    private void showRankItems(List<RankItemDetailResp> items) {
        adapter.setData(items);
    }

    private void updateUsaTips() {
        if ("us".equals(marketId)) {
            if (!footerAdded) {
                listView.addFooterView(footerView);
            }
            footerAdded = true;
            // The footer text depends on needsTradePwdSetup: true shows the open tip string, false
            // the not-open tip string.
            if (AccountManager.getInstance().needsTradePwdSetup()) {
                ((TextView) footerView.findViewById(R.id.marketProviderTips)).setText(getResources().getString(R.string.portfolio_usa_open_tips));
            } else {
                ((TextView) footerView.findViewById(R.id.marketProviderTips)).setText(getResources().getString(R.string.portfolio_usa_not_open_tips));
            }
        }
    }

    @Override
    public void onCacheLoaded(long requestId, Object data) {
        if (data == null) {
            return;
        }

        // firstLoad and hasData are inherited. Only the first non-null cached list is shown; later
        // cached copies are ignored, and onRequestSuccess does the updating.
        if (firstLoad) {
            List<RankItemDetailResp> items = (List<RankItemDetailResp>) data;
            showRankItems(items);
            firstLoad = !firstLoad;
            hasData = true;
            showContent();
        }
    }

    @Override
    public void onRequestFailed(int count, String hint, String code) {
        super.onRequestFailed(count, hint, code);
        refreshLayout.finishRefresh(false);
        if (!hasData) {
            // Error views appear only if nothing has been shown yet; a count of exactly 74625
            // picks the network error view, and any other count picks the generic one.
            if (count == 74625) {
                showNetworkErrorView();
            } else {
                showErrorView();
            }
        }
    }

    @Override
    public void onMarketStatusChanged(boolean marketState, boolean isSpot, boolean isJg) {
        if (marketOpen != isSpot) {
            marketOpen = isSpot;
            updateUsaTips();
        }
        // A reload needs all three conditions: ConditionUtils agrees, the screen is in the
        // foreground, and the account is eligible or the market is not "hk".
        if (ConditionUtils.needRefreshRank(marketId, marketState, isSpot, isJg)) {
            if (isForeground) {
                if (AccountManager.getInstance().isHkOrMarginEligible() || !"hk".equals(marketId)) {
                    requester.requestUpdate();
                }
            }
        }
    }

    @Override
    public void onRequestSuccess(Object data, String cmd) {
        super.onRequestSuccess(data, cmd);
        if (sortChanged) {
            sortChanged = false;
            adapter.onSortFinished();
        }
        showContent();
        // Ends the pull animation only when a pull is active, since success also follows updates
        // that no pull started.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }

        List<RankItemDetailResp> items = (List<RankItemDetailResp>) data;
        showRankItems(items);
        hasData = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the footer tip on each return, then requests fresh rows.
        updateUsaTips();
        requester.requestUpdate();
    }
}
