/*
 * Shows a sentiment indicator header above a news list that can be filtered by tab. initView wires
 * the views and asks the SentimentPresenter to load; replies come back through the SentimentView
 * callbacks. onHomePageLoaded splits the news into all, positive, negative and neutral lists. The
 * tab listener and later reloads then feed the list for selectedTab to the adapter and update the
 * no-news footer. selectedTab and the four lists are shared state between the load callbacks and
 * the tab switches, so a reload keeps the tab the user chose.
 */
package com.zenbedex.ui.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.contract.market.SentimentView;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.market.SentimentPresenter;
import com.zenbedex.graph.layout.RichFrameLayout;
import com.zenbedex.http.model.market.SentimentDetailData;
import com.zenbedex.http.model.market.SentimentHomePageReq;
import com.zenbedex.http.model.market.SentimentHomePageResp;
import com.zenbedex.http.model.market.SentimentNewsThumbsReq;
import com.zenbedex.http.model.market.SentimentNewsThumbsResp;
import com.zenbedex.http.model.market.SentimentOverviewData;
import com.zenbedex.ui.market.adapter.SentimentNewsAdapter;
import com.zenbedex.util.ScreenshotUtil;
import com.zenbedex.widget.ShareDialog;
import com.zenbedex.widget.market.SentimentIndicatorView;
import com.zenbedex.widget.pullRefresh.PullRefreshEvent;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SentimentIndexActivity extends BaseActivity implements SentimentView, SentimentNewsAdapter.Callback{

    private PullToRefreshLayout refreshLayout;

    private SentimentPresenter presenter;
    private SentimentIndicatorView indicatorView;
    private ListView listView;
    private SentimentNewsAdapter newsAdapter;
    private RichFrameLayout richLayout;
    /**
     * Tab index: 0 all, 1 positive, 2 negative, 3 neutral. The same numbering is used by the tab
     * listener, onHomePageLoaded and onNewsCached.
     */
    private int selectedTab = 0;
    /**
     * Copy of whichever list is currently handed to the adapter, rebuilt on each tab switch or
     * reload.
     */
    private List<SentimentDetailData.News> displayedNews = new ArrayList<>();

    /**
     * Filled by classifyNews and onNewsCached, and read again each time the user switches tab.
     */
    private List<SentimentDetailData.News> allNews = new ArrayList<>();
    private List<SentimentDetailData.News> positiveNews = new ArrayList<>();
    private List<SentimentDetailData.News> negativeNews = new ArrayList<>();
    private List<SentimentDetailData.News> neutralNews = new ArrayList<>();
    private TextView noNewsView;


    public static void start(Context context){
        context.startActivity(new Intent(context, SentimentIndexActivity.class));
    }

    /**
     * Shows the no-news footer only when the list just shown is empty.
     */
    private void updateEmptyState(List<SentimentDetailData.News> list){
        noNewsView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * allNews receives every item uncapped. Each sentiment list keeps only the first 50 items
     * whose getPredictions is 0 (neutral), 1 (positive) or -1 (negative). For example, 70 positive
     * items give allNews 70 and positiveNews 50. Items with any other prediction value appear only
     * in allNews.
     */
    private void classifyNews(List<SentimentDetailData.News> data){
        allNews.clear();
        positiveNews.clear();
        negativeNews.clear();
        neutralNews.clear();
        allNews.addAll(data);
        for(SentimentDetailData.News news : data){
            switch (news.getPredictions()){
                case 0:
                    if(neutralNews.size() < 50) {
                        neutralNews.add(news);
                    }
                    break;
                case 1:
                    if(positiveNews.size() < 50) {
                        positiveNews.add(news);
                    }
                    break;
                case -1:
                    if(negativeNews.size() < 50){
                        negativeNews.add(news);
                    }
                    break;
            }
        }
    }

    @Override
    public void onOverviewLoaded(SentimentHomePageResp<SentimentOverviewData> resp) {

    }


    /**
     * Progress, no-news footer and refresh state are cleared first, so they reset even when the
     * reply is null or empty. Only the first header entry feeds the indicator. An empty news list
     * returns before classifying, which leaves the previous lists and the adapter as they were.
     */
    @Override
    public void onHomePageLoaded(SentimentHomePageResp<SentimentDetailData> resp) {
        richLayout.hideProgress();
        hideNoNews();
        if(refreshLayout.isRefreshing()){
            refreshLayout.refreshComplete(true);
        }
        if(resp == null){
            return;
        }
        SentimentDetailData data = resp.getData();
        if(data == null) return;
        if(data.getHeader() != null && data.getHeader().size() > 0){
            indicatorView.setIndicatorData(data.getHeader().get(0));
        }
        if(data.getNewsList() == null || data.getNewsList().size() <= 0){
            return;
        }
        classifyNews(data.getNewsList());
        displayedNews.clear();
        // Reapplies the current tab to the fresh data, so a pull-refresh does not jump back to the
        // all tab.
        switch (selectedTab){
            case 0:
                displayedNews.addAll(allNews);
                newsAdapter.setData(allNews);
                updateEmptyState(allNews);
                break;
            case 1:
                displayedNews.addAll(positiveNews);
                newsAdapter.setData(positiveNews);
                updateEmptyState(positiveNews);
                break;
            case 2:
                displayedNews.addAll(negativeNews);
                newsAdapter.setData(negativeNews);
                updateEmptyState(negativeNews);
                break;
            case 3:
                displayedNews.addAll(neutralNews);
                newsAdapter.setData(neutralNews);
                updateEmptyState(neutralNews);
                break;

        }
    }

    /**
     * Passes the presenter's thumbs result straight to the adapter, together with the row holder
     * and position that started it.
     */
    @Override
    public void onThumbsUpdated(SentimentNewsThumbsResp thumbsResp, SentimentNewsAdapter.ThumbsHolder holder, int position, SentimentNewsThumbsReq thumbsReq) {
        newsAdapter.updateThumbs(holder, thumbsResp, position, thumbsReq);
    }

    /**
     * Unlike the success path, this calls refreshComplete(false) even when no refresh is in
     * progress.
     */
    @Override
    public void onHomePageFailed() {
        hideNoNews();
        richLayout.hideProgress();
        refreshLayout.refreshComplete(false);
    }

    @Override
    public void onOverviewFailed() {

    }

    /**
     * Replaces one category list, chosen by the same 0–3 numbering as the tabs. It does not call
     * the adapter or touch displayedNews, so the new items show on the next tab switch or reload.
     */
    @Override
    public void onNewsCached(List<SentimentDetailData.News> data, int type) {
        switch (type){
            case 0:
                allNews.clear();
                allNews.addAll(data);
                break;
            case 1:
                positiveNews.clear();
                positiveNews.addAll(data);
                break;
            case 2:
                negativeNews.clear();
                negativeNews.addAll(data);
                break;
            case 3:
                neutralNews.clear();
                neutralNews.addAll(data);
                break;
        }
    }

    private void hideNoNews() {
        noNewsView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initView.
        presenter.release();
    }

    /**
     * The same req object is reused for the first load and for every pull-refresh. The header and
     * footer are added before setAdapter, which older ListView versions require.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_sentiment_detail);
        refreshLayout = findViewById(com.zenbedex.finance.app.R.id.pull_refresh_layout);
        listView = findViewById(R.id.list_view);
        richLayout = findViewById(R.id.rich_layout);
        findViewById(com.zenbedex.finance.app.R.id.backwards).setOnClickListener(view -> {
            finish();
        });

        findViewById(R.id.btn_share).setOnClickListener(view -> {
            Bitmap bitmap = ScreenshotUtil.takeScreenshot(getActivityContext());
            new ShareDialog(getActivityContext(), bitmap).show();
        });

        SentimentHomePageReq req = new SentimentHomePageReq();
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setRefreshListener(new PullRefreshEvent.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshEvent event) {
                presenter.loadDetail(req);
            }
        });
        indicatorView = new SentimentIndicatorView(this);
        newsAdapter = new SentimentNewsAdapter(this);
        listView.addHeaderView(indicatorView);

        View newsFootview = LayoutInflater.from(this).inflate(R.layout.layout_news_foot, listView, false);
        noNewsView = newsFootview.findViewById(R.id.no_news);
        listView.addFooterView(newsFootview);

        listView.setAdapter(newsAdapter);
        // The presenter is created here and passed to the adapter, which uses it for thumbs
        // requests.
        presenter = new SentimentPresenter(this);
        presenter.loadDetail(req);
        newsAdapter.setPresenter(presenter);
        newsAdapter.setCallback(this);
        richLayout.showProgress();
        // Each tab stores selectedTab before showing its list, so later loads reapply the same
        // filter. The adapter is also told which tab is checked.
        indicatorView.setOnCheckedChangeListener(new SentimentIndicatorView.OnTabCheckedListener() {
            @Override
            public void onTabChecked(int checkId) {
                switch (checkId){
                    case 0:
                        selectedTab = 0;
                        displayedNews.clear();
                        displayedNews.addAll(allNews);
                        newsAdapter.setData(allNews);
                        newsAdapter.setCheckedTab(0);
                        updateEmptyState(allNews);
                        break;
                    case 1:
                        selectedTab = 1;
                        displayedNews.clear();
                        displayedNews.addAll(positiveNews);
                        newsAdapter.setData(positiveNews);
                        newsAdapter.setCheckedTab(1);
                        updateEmptyState(positiveNews);
                        break;
                    case 2:
                        selectedTab = 2;
                        displayedNews.clear();
                        displayedNews.addAll(negativeNews);
                        newsAdapter.setData(negativeNews);
                        newsAdapter.setCheckedTab(2);
                        updateEmptyState(negativeNews);
                        break;
                    case 3:
                        selectedTab = 3;
                        displayedNews.clear();
                        displayedNews.addAll(neutralNews);
                        newsAdapter.setData(neutralNews);
                        newsAdapter.setCheckedTab(3);
                        updateEmptyState(neutralNews);
                        break;
                }
            }
        });
    }
}
