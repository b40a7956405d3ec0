/*
 * Shows a ranking list of RankItemDetailResp items for one market, list type and sector, taken
 * from a MarketOneConceptRankResp. start() packs these values into the intent and marks the list
 * as level "2". createContentView runs initFromIntent only for that level: it builds the adapter
 * and issues the first loadConceptRank. onData and onResult both pass the rank list to
 * showRankItems, which also toggles a delayed-quote tip. The adapter's header toggle flips
 * sortOrder and reloads.
 */
package com.zenbedex.ui.market;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.util.ConditionUtils;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.core.MyApplication;
import com.zenbedex.data.request.MarketListRequester;
import com.zenbedex.http.model.market.MarketOneConceptRankResp;
import com.zenbedex.http.model.market.RankItemDetailResp;
import com.zenbedex.ui.market.adapter.RankDetailAdapter;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;
import com.zenbedex.widget.pullRefresh.PullRefreshEvent;

import java.util.List;

public class MarketListActivity extends BaseActivity {
    private PullToRefreshLayout refreshLayout;
    private View rootView;
    private ListView listView;
    private RankDetailAdapter adapter;
    private String listRank = "1";//一级的没有sort,二级才有
    /**
     * Alternates between 1 and -1 through the toggle; onResult shows the adapter as reversed when
     * it is -1.
     */
    private int sortOrder = 1;
    private String marketId = "";
    private String stockType = "";
    private String listType = "";
    private String sector = "";

    /**
     * Title and sector travel in a RankItemDetailResp under "key". list_rank is always "2", so
     * activities opened here take the initFromIntent path.
     */
    public static void start(Context context, String title, String sector, String marketId, String stockType, String listType) {
        Intent intent = new Intent(context, MarketListActivity.class);
        RankItemDetailResp param = new RankItemDetailResp();
        param.name = title;
        param.sector = sector;
        intent.putExtra("key", param);
        intent.putExtra("marketid", marketId);
        intent.putExtra("list_type", listType);
        intent.putExtra("stock_type", stockType);
        intent.putExtra("list_rank", "2");
        ViewUtils.startActivity(context, intent);
    }


    private void showRankItems(List<RankItemDetailResp> resp) {
        adapter.setItems(resp);
        // Only the first item decides: a getDelay() of 1 shows the delayed-quote tip, and an empty
        // list or any other value hides it.
        if (resp.size() > 0&&resp.get(0).getDelay()==1) {
            showDelayTip(true,MyApplication.getInstance().getResources().getString(R.string.delay_quarter));
        } else {
            showDelayTip(false, "");
        }
    }

    /**
     * Creates the adapter that createContentView later sets on the list, then sends the first
     * request with the first flag false.
     */
    private void initFromIntent() {
        RankItemDetailResp param = (RankItemDetailResp) getIntent().getSerializableExtra("key");
        marketId = getIntent().getStringExtra("marketid");
        stockType = getIntent().getStringExtra("stock_type");
        listType = getIntent().getStringExtra("list_type");
        setActionTitle(param.name);
        sector=param.sector;
        adapter = new RankDetailAdapter(getViewContext(), new RankDetailAdapter.OnReverseToggleListener() {
            @Override
            public void onToggle() {
                // For example 1 becomes -1; the reload passes true to mark it as a re-sort.
                sortOrder = sortOrder * -1;
                requester.loadConceptRank(true, marketId, listType, sortOrder, sector);
            }
        }, stockType, marketId,listRank);
        requester.loadConceptRank(false, marketId, listType, sortOrder, sector);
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
        super.onData(tag, resp);
        if (resp == null) {
            return;
        }
        if (loading) {
            showRankItems(((MarketOneConceptRankResp) resp).getRank());
            hideLoading();
            dataLoaded = true;
            loading = !loading;
        }
    }

    @Override
    public void onResult(Object resp, String errorInfo) {
        super.onResult(resp, errorInfo);
        adapter.setReverse(sortOrder == -1);
        hideLoading();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        MarketOneConceptRankResp result = (MarketOneConceptRankResp) resp;
        showRankItems(result.getRank());
        dataLoaded = true;
    }

    @Override
    public void onStateChanged(boolean hkMarketOpened, boolean hkDelayState, boolean usMarketopened) {
        super.onStateChanged(hkMarketOpened, hkDelayState, usMarketopened);
        if (ConditionUtils.shouldLoad(marketId, hkMarketOpened, hkDelayState, usMarketopened) && resumed) {
            if (AccountManager.getInstance().isHkOrMarginEligible() || !"hk".equals(marketId)) {
                requester.load();
            }
        }
    }

    @Override
    protected View createContentView() {
        listRank = getIntent().getStringExtra("list_rank");//一级的没有sort,二级才有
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
        // In effect true only when list_rank equals "2"; null or any other value skips
        // initFromIntent.
        if (!"1".equals(listRank) && "2".equals(listRank)) {
            //从intent里面获得
            initFromIntent();
        }
        // The footer is added before setAdapter is called.
        listView.addFooterView(createFooterView());
        listView.setAdapter(adapter);
        return rootView;
    }
}
