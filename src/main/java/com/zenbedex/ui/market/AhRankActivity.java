/*
 * Shows a ranked stock list for one market, with pull-to-refresh and sorting driven from the
 * adapter. createContentView reads the launch Param and market id, builds the list, adapter and
 * footer, and sends the first rank request. Responses arrive through onDataLoaded (first load
 * only) or onDataReceived (every later response), and both replace the adapter's items. onResume
 * and onStatusChanged re-run the footer logic and trigger refreshes. The inherited loaded flag
 * decides whether a failure replaces the screen or only ends the refresh spinner.
 */
package com.zenbedex.ui.market;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.util.ConditionUtils;
import com.zenbedex.data.request.MarketListRequester;
import com.zenbedex.http.model.market.RankAhItemResp;
import com.zenbedex.ui.market.adapter.RankAdapter;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class AhRankActivity extends BaseActivity {
    private View headerView;
    private ListView listView;
    private RankAdapter rankAdapter;
    private PullToRefreshLayout refreshLayout;
    /**
     * Sort direction, sort field, list key and stock type are copied from Param in
     * createContentView; listParam, sortField and reverse make up the first rank request.
     */
    private int reverse;
    private int sortField;
    /**
     * Read from the "marketid" extra; the value "hk", together with the eligibility check, decides
     * whether onStatusChanged may refresh.
     */
    private String marketId;
    private String listParam;
    private String stockType;
    private View footerView;
    /**
     * Keeps the footer from being added twice, since updateFooter runs on every resume and on some
     * network-state changes.
     */
    private boolean footerAdded = false;
    /**
     * Last seen value of the network-unavailable flag; the footer is rebuilt only when that flag
     * flips.
     */
    private boolean lastState = false;

    /**
     * Launch arguments, passed as a Serializable extra under "key"; createContentView copies the
     * fields and uses title for the screen title.
     */
    public static class Param implements Serializable {
        String title;
        String stockType;
        int sortField;
        int reverse;
        String listParam;

        public Param(String stockType, int sortField, int reverse, String listParam, String title) {
            this.title = title;
            this.stockType = stockType;
            this.sortField = sortField;
            this.reverse = reverse;
            this.listParam = listParam;
        }
    }


    private void setRankItems(List<RankAhItemResp> list) {
        rankAdapter.setItems(list);
    }

    /**
     * The provider-notice footer is shown only to accounts failing isHkOrMarginEligible, and its
     * text switches to the delayed-quote notice when the adapter reports delayed data. For
     * eligible accounts the footer is removed and the flag reset, so a later change can add it
     * again.
     */
    private void updateFooter() {
        if (!AccountManager.getInstance().isHkOrMarginEligible()) {
            if (!footerAdded) {
                listView.addFooterView(footerView);
            }
            footerAdded = true;
            if (rankAdapter.isDelayed()) {
                ((TextView) footerView.findViewById(R.id.marketProviderTips)).setText(getResources().getString(
                        R.string
                                .portfoliohk_legal_tips_delay));
            } else {
                ((TextView) footerView.findViewById(R.id.marketProviderTips)).setText(getResources().getString(
                        R.string
                                .portfolioHKLegalTips));
            }
            return;
        }
        listView.removeFooterView(footerView);
        footerAdded = false;
    }

    /**
     * Always ends the pull-to-refresh spinner as failed. The full-screen no-network or failed view
     * appears only while nothing has loaded yet, so a failed refresh keeps the current list on
     * screen; code 74625 selects the no-network view.
     */
    @Override
    public void onLoadFailed(int errorCode, String url, String errorMsg) {
        super.onLoadFailed(errorCode, url, errorMsg);
        refreshLayout.refreshComplete(false);
        if (!loaded) {
            if (errorCode == 74625) {
                showNoNetwork();
            } else {
                showLoadFailed();
            }
        }
    }

    /**
     * Handles only the first response, because firstLoad is cleared after use and later deliveries
     * here are ignored. A null response leaves every flag untouched.
     */
    @Override
    public void onDataLoaded(long taskId, Object responseBean) {
        if (responseBean == null) {
            return;
        }
        if (firstLoad) {
            // The adapter gets a read-only view over the response list, not a copy.
            setRankItems(Collections.unmodifiableList((List<RankAhItemResp>) responseBean));
            showContent();
            loaded = true;
            firstLoad = !firstLoad;
        }
    }

    /**
     * Every later response replaces the whole list, and a running pull-to-refresh is ended as
     * successful.
     */
    @Override
    public void onDataReceived(Object responseBean, String tag) {
        super.onDataReceived(responseBean, tag);
        showContent();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete(true);
        }
        setRankItems(Collections.unmodifiableList((List<RankAhItemResp>) responseBean));
        loaded = true;
    }


    /**
     * Refreshes only when ConditionUtils.shouldRefresh agrees and the screen is visible, and then
     * only if the account is eligible or the market is not "hk". For example, an ineligible
     * account on market "hk" never refreshes here.
     */
    @Override
    public void onStatusChanged(boolean isNetworkAvailable, boolean isHitNetworkUnavailableException, boolean
            isHitTimeOutException) {
        if (lastState != isHitNetworkUnavailableException) {
            lastState = isHitNetworkUnavailableException;
            updateFooter();
        }
        if (ConditionUtils.shouldRefresh(marketId, isNetworkAvailable, isHitNetworkUnavailableException,
                isHitTimeOutException) && visible) {
            if (AccountManager.getInstance().isHkOrMarginEligible() || !"hk".equals(marketId)) {
                requester.refresh();
            }
        }
    }

    /**
     * Footer state and list data are both refreshed on each return to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateFooter();
        requester.refresh();
    }

    /**
     * Requires a Param under "key" in the launch intent, because its fields are read straight
     * away.
     */
    @Override
    protected View createContentView() {
        Param param = (Param) getIntent().getSerializableExtra("key");
        reverse = param.reverse;
        sortField = param.sortField;
        listParam = param.listParam;
        stockType = param.stockType;
        setTitleText(param.title);
        marketId = getIntent().getStringExtra("marketid");
        headerView = View.inflate(this, R.layout.market_rank_list, null);
        // requester must exist before the refresh listener, the adapter callback and the first
        // request below use it.
        requester = new MarketListRequester(this);
        listView = (ListView) headerView.findViewById(R.id.header_listView);
        listView.setDividerHeight(0);
        listView.setDivider(null);
        refreshLayout = (PullToRefreshLayout) headerView.findViewById(R.id.swipy_refresh);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // Pull-to-refresh re-requests the data with tag "MR".
        refreshLayout.setRefreshListener(pullRefreshEvent -> requester.requestWithTag("MR"));
        // The adapter's sort callback supplies (code, order, field), but requestRank takes the
        // field before the order, the same order as the first request below. Here the first
        // argument is true, while the initial request passes false.
        rankAdapter = new RankAdapter(getActivityContext(), (code, order, field) -> requester.requestRank(true, code,
                field, order), stockType, sortField);
        rankAdapter.setMarketId(marketId);
        footerView = View.inflate(getActivityContext(), R.layout.index_stock_detail_foot, null);
        listView.setAdapter(rankAdapter);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        requester.requestRank(false, listParam, sortField, reverse);
        return headerView;
    }
}
