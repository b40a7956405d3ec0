/*
 * Shows a market's new-stock calendar as one list that is picked by a type read from the launch
 * intent. onCreateContentView builds the views and the requester, then initList reads the Param
 * and sends the first request. Replies come back through onDataLoaded and onDataResult, which fill
 * the adapter and switch between two pull-to-refresh containers. Those callbacks use the inherited
 * dataLoaded and firstLoadPending flags to decide whether a failure should replace the screen with
 * an error view.
 */
package com.zenbedex.ui.market;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.presenter.market.MarketListRequester;
import com.zenbedex.http.model.market.StockCalendarListResp;
import com.zenbedex.ui.market.adapter.StockRankAdapter;
import com.zenbedex.widget.pullRefresh.PullRefreshEvent;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;

import java.io.Serializable;

public class NewStockRankActivity extends BaseMarketActivity {
    /**
     * Created in initList. Both data callbacks need it, so no reply can be handled before initList
     * has run.
     */
    private StockRankAdapter stockAdapter;
    private View contentView;
    /**
     * Wraps the list and is visible only when the selected category has rows.
     */
    private PullToRefreshLayout refreshLayout;
    /**
     * Its counterpart: visible only when the selected category is empty, so exactly one of the two
     * layouts shows after each reply.
     */
    private PullToRefreshLayout scrollRefreshLayout;

    /**
     * Launch argument passed as the serializable extra "key". marketId is sent with the request,
     * item picks the category and title becomes the screen title.
     */
    public static class Param implements Serializable
    {
        public Param(String marketId, String item, String title)
        {
            this.marketId=marketId;
            this.item = item;
            this.title = title;
        }
        public String marketId;
        public String item;
        public String title;
    }


    protected ListView listView;

    private View footerView;



    /**
     * Builds the footer that shows the delay notice from R.string.delay_quarter. It is created
     * lazily, once, the first time the adapter reports delayed data.
     */
    private View createFooterView(){
        View view=View.inflate(this, R.layout.index_stock_detail_foot,null);
        TextView textView=(TextView)view.findViewById(R.id.marketProviderTips);
        textView.setText(getResources().getString(R.string.delay_quarter));
        return view;
    }



    /**
     * Stays "" when no Param arrives. The switches then fall to their default branch, which shows
     * the listing category.
     */
    private String itemType = "";

    /**
     * Both refresh layouts are stopped, because either one may have started the request. The
     * full-screen error only appears if nothing has loaded yet, so a failed pull-refresh keeps the
     * old rows.
     */
    @Override
    public void onRequestFailed(int reason, String instruction, String requestName) {
        super.onRequestFailed(reason, instruction, requestName);
        refreshLayout.refreshComplete(false);
        scrollRefreshLayout.refreshComplete(false);
        if(!dataLoaded){
            // Reason 74625 picks the no-network view; every other reason picks the generic
            // load-failed view.
            if(reason == 74625){
                showNoNetwork();
            }else {
                showLoadFailed();
            }
        }
    }

    /**
     * The first non-null entity ends the initial loading state. The reply's category is then
     * chosen by itemType: "listed" takes getListed, "purchasing" takes getPurchasing, and anything
     * else takes getListing. For example, an empty purchasing list hides refreshLayout and shows
     * scrollRefreshLayout.
     */
    @Override
    public void onDataLoaded(long id, Object entity) {
        super.onDataLoaded(id, entity);
        if(entity != null){
            if(firstLoadPending){
                hideLoading();
                dataLoaded = true;
                firstLoadPending = false;
            }
        }
        if (entity != null && entity instanceof StockCalendarListResp) {
            StockCalendarListResp resp = (StockCalendarListResp) entity;
            switch (itemType) {
                case "listed":
                    stockAdapter.setData(resp.getListed());
                    if (resp.getListed().getData().isEmpty()) {
                        scrollRefreshLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }else {
                        scrollRefreshLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case "purchasing":
                    stockAdapter.setData(resp.getPurchasing());
                    if (resp.getPurchasing().getData().isEmpty()) {
                        scrollRefreshLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }else {
                        scrollRefreshLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }

                    break;
                default:
                    stockAdapter.setData(resp.getListing());
                    if (resp.getListing().getData().isEmpty()) {
                        scrollRefreshLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }else {
                        scrollRefreshLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    break;

            }

            // The getFooterViewsCount check stops repeated delayed replies from stacking duplicate
            // footers. A non-delayed reply removes the footer again.
            if(stockAdapter.isDelayed()){
                if(footerView ==null){
                    footerView = createFooterView();
                }
                if(listView.getFooterViewsCount() == 0){
                    listView.addFooterView(footerView);
                }

            }else {
                listView.removeFooterView(footerView);

            }
        }


    }

    /**
     * Unlike onDataLoaded, this always hides loading and marks data as loaded. It stops only the
     * refresh layouts that are actually refreshing, and it leaves the delay footer untouched. The
     * category mapping and the empty/non-empty visibility swap are the same.
     */
    @Override
    public void onDataResult(Object entity, String resultCode) {
        super.onDataResult(entity, resultCode);
        hideLoading();
        if(refreshLayout.isRefreshing()){
            refreshLayout.refreshComplete(true);
        }
        if(scrollRefreshLayout.isRefreshing()){
            scrollRefreshLayout.refreshComplete(true);
        }
        dataLoaded = true;
        if (entity != null && entity instanceof StockCalendarListResp) {
            StockCalendarListResp resp = (StockCalendarListResp) entity;
            switch (itemType) {
                case "listed":
                    stockAdapter.setData(resp.getListed());
                    if (!resp.getListed().getData().isEmpty()) {
                        scrollRefreshLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }else {
                        scrollRefreshLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                    break;
                case "purchasing":
                    stockAdapter.setData(resp.getPurchasing());
                    if (!resp.getPurchasing().getData().isEmpty()) {
                        scrollRefreshLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }else {
                        scrollRefreshLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    stockAdapter.setData(resp.getListing());
                    if (!resp.getListing().getData().isEmpty()) {
                        scrollRefreshLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }else {
                        scrollRefreshLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                    break;

            }
        }

    }

    /**
     * The requester must be assigned before initList, because initList sends the first request
     * through it.
     */
    @Override
    protected View onCreateContentView() {
        contentView = View.inflate(this,R.layout.new_stock_rank, null);
        requester = new MarketListRequester(this);
        listView = (ListView) contentView.findViewById(R.id.header_listView);
        listView.setDividerHeight(0);
        listView.setDivider(null);
        refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.swipy_refresh);
        scrollRefreshLayout = (PullToRefreshLayout)contentView.findViewById(R.id.swipy_scroll_refresh);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        scrollRefreshLayout.setLastUpdateTimeRelateObject(this);
        ((PullToRefreshLayout)refreshLayout).setRefreshListener(new PullRefreshEvent.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshEvent event) {
                requester.refresh("MR");

            }
        });
        ((PullToRefreshLayout)scrollRefreshLayout).setRefreshListener(new PullRefreshEvent.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshEvent event) {
                requester.refresh("MR");
            }
        });
        initList();
        return contentView;
    }

    /**
     * Without a "key" extra, no title is set and no request is sent. The adapter is still
     * attached, so the list stays empty.
     */
    public void initList() {
        Param marketParam = (Param) getIntent().getSerializableExtra(
                "key");
        if (marketParam != null) {
            setTitle(marketParam.title);
            itemType = marketParam.item;
            requester.requestStockCalendar(false, marketParam.marketId, itemType);

        }
        stockAdapter = new StockRankAdapter(this);
        listView.setAdapter(stockAdapter);
    }
}
