/*
 * Displays an index detail page: a chart panel, then a tab pager holding a constituents page and,
 * when offered, a derivatives page, all inside a sticky scroll view with pull-to-refresh. The
 * SecurityBasicInfo from the intent drives every request. Detail responses reach onCacheLoaded and
 * onRequestSuccess, and both go through bindDetail. loadKLine fetches candles separately after
 * interval changes, sort changes, refreshes and market updates, and all of these share graphIndex
 * and sortKey. Scrolling switches the subtitle between the index subtitle and a price line.
 */
package com.zenbedex.ui.market;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.PortfolioManager;
import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.prefs.SharedPrefs;
import com.zenbedex.common.utils.ConditionUtils;
import com.zenbedex.common.utils.ViewUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.core.EventCenter;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.data.market.MarketListRequester;
import com.zenbedex.data.market.RemindApi;
import com.zenbedex.dialog.GuideDialog;
import com.zenbedex.dialog.StockMoreDialog;
import com.zenbedex.http.model.market.MarketIndexDetailResp;
import com.zenbedex.http.model.market.RankItemResp;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.http.model.market.StockRemindInfo;
import com.zenbedex.listener.GraphIndexListener;
import com.zenbedex.listener.quote.TickerListener;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.StockRemindActivity;
import com.zenbedex.ui.adapter.PortfolioPagerAdapter;
import com.zenbedex.util.ScreenUtils;
import com.zenbedex.widget.CenterScaleIndicator;
import com.zenbedex.widget.ToastUtils;
import com.zenbedex.widget.market.StickyScrollView;
import com.zenbedex.widget.pullRefresh.PullRefreshEvent;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 指数详情页面
 */

public class IndexStockActivity extends BaseStockActivity implements TickerListener {
    private MarketListRequester quotePresenter;
    private SecurityBasicInfo stockInfo;
    private MarketIndexDetailResp detailResp;

    private ViewPager viewPager;
    private FrameLayout chartContainer;
    private PortfolioPagerAdapter pagerAdapter;
    private StickyScrollView scrollView;
    private CenterScaleIndicator tabIndicator;
    private PullToRefreshLayout refreshLayout;

    /** Pager 具体页面 */
    private ConstituentsPage constituentsPage;// 成分股
    private DerivativePage derivativePage;// 衍生品

    /**
     * Currently selected chart interval; set by the chart listener or the landscape result and
     * sent with every detail and K-line request.
     */
    private int graphIndex = 0;
    /**
     * Whether the chart's anchor view is on screen; this decides which subtitle updatePriceHeader
     * shows.
     */
    private boolean anchorVisible = false;
    private boolean loaded = false;
    private boolean hasDetail = false;
    /**
     * Pages are built once, when the first detail is bound; later details only refresh the
     * constituents data.
     */
    private boolean listInitialized = false;
    /**
     * Constituent sort order; null until the constituents page reports a sort.
     */
    private String sortKey;
    private int focusIndex;
    private View rootView;
    private IndexChartPanel chartPanel;
    private GraphIndexListener intervalListener;
    private View.OnClickListener landscapeClickListener;
    private TextView anchorView;

    private RemindApi portfolioHelper;
    /**
     * Filled by updatePriceHeader and handed to the reminder screen through the share menu intent.
     */
    private StockRemindInfo remindInfo = new StockRemindInfo();
    private Rect hitRect = new Rect();
    private Rect visibleRect = new Rect();
    private Point anchorPoint = new Point();
    private PortfolioManager watchlistManager;
    private SharedPrefs prefs;

    @Override
    public void onContentViewCreated() {
        super.onContentViewCreated();
        if (!hasTitleBar()) {
            return;
        }
        prefs = SharedPrefs.getInstance(this, "MarketSockActivityClass", true);
        // The guide shows only on the first visit: the flag is stored as true before the dialog is
        // posted, so later visits skip it.
        boolean showGuide = prefs.getBoolean("showGuide", false);
        setupShareButton();
        if (!showGuide) {
            prefs.putBoolean("showGuide", true);
            // Posted so it runs after the current message, reading the share button's on-screen y
            // to place the dialog.
            new Handler().post(() -> {
                Rect rect = new Rect();
                Point point = new Point();
                View shareView = findViewById(R.id.btn_share);
                shareView.getGlobalVisibleRect(rect, point);
                GuideDialog guideDialog = new GuideDialog(point.y, this);
                Window window = guideDialog.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // -2 is WRAP_CONTENT, so the dialog sizes to its layout and sits at the top right.
                layoutParams.width = -2;
                layoutParams.height = -2;
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                guideDialog.setContentView(getLayoutInflater().inflate(R.layout.layout_remind_guide, null), layoutParams);
                guideDialog.show();
            });
        }
    }

    private void setupShareButton() {
        ImageView shareButton = (ImageView) findViewById(R.id.btn_share);
        shareButton.setImageResource(R.drawable.stock_more);
        shareButton.setOnClickListener(view -> {
            // Records the button's on-screen y, which is passed to the menu dialog for placement.
            shareButton.getGlobalVisibleRect(visibleRect, anchorPoint);
            Intent remindIntent = new Intent(IndexStockActivity.this, StockRemindActivity.class);
            remindIntent.putExtra("stock_param", stockInfo);
            remindIntent.putExtra("remindInfo", remindInfo);
            new StockMoreDialog(anchorPoint.y, IndexStockActivity.this, remindIntent).show();
        });
    }

    @Override
    protected View createContentView() {
        // 获取传入的stockInfo
        stockInfo = (SecurityBasicInfo) getIntent().getSerializableExtra("stock_param");

        // 初始化自选的管理类
        watchlistManager = PortfolioManager.getInstance();
        setPortfolioCallback((ToastCallback) isAdd -> toggleWatchlist(isAdd));
        // The watchlist key is the market code followed by the security code; for example "sh" and
        // "000001" give "sh000001".
        setPortfolioChecked(watchlistManager.contains(stockInfo.marketCode.concat(stockInfo.securityCode)));
        // 初始化ui布局
        rootView = View.inflate(this, R.layout.index_stock_detail, null);
        // 初始化请求模块
        quotePresenter = new MarketListRequester(this);
        portfolioHelper = new RemindApi(this);

        // 初始化viewPage 的布局
        tabIndicator = (CenterScaleIndicator) rootView.findViewById(R.id.index_tab_indicator);
        viewPager = (ViewPager) rootView.findViewById(R.id.index_view_pager);
        scrollView = (StickyScrollView) rootView.findViewById(R.id.nested_scroll_view);
        chartContainer = (FrameLayout) rootView.findViewById(R.id.stock_container);
        // 图形层
        chartPanel = new IndexChartPanel(this, stockInfo, false);
        // Switching interval stores the index, requests the detail again with the current sort,
        // and reloads candles for the new interval.
        intervalListener = (view, index) -> {
            graphIndex = index;
            quotePresenter.requestIndexDetail(true, stockInfo.marketCode, stockInfo.securityCode, graphIndex, sortKey);
            loadKLine();
        };
        landscapeClickListener = view -> {
            Analytics.onEvent(getApplicationContext(), "V2_T3_15_007");
            openLandscape();
            RDLog.i("start detail landscape activity");
        };
        chartPanel.setListeners(intervalListener, landscapeClickListener);
        anchorView = chartPanel.getAnchorView();
        chartContainer.addView(chartPanel.getContentView());
        // On every scroll, checks whether the anchor view is still visible and switches the
        // subtitle to match.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            scrollView.getHitRect(hitRect);
            anchorVisible = anchorView.getLocalVisibleRect(hitRect);
            updatePriceHeader(anchorVisible);
        });

        // Children may intercept touches only once a pager adapter exists and agrees.
        scrollView.setChildInterceptListener(() -> pagerAdapter != null && pagerAdapter.shouldInterceptChild());
        // 监听layout完成的事件,设置pageview的大小
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RDLog.d("onGlobalLayout -> nestedScrollView.getHeight = %s,", scrollView.getHeight());
                // The listener is removed at once so the pager height is set a single time: screen
                // height less 44 dp and 40 dp. For example, 2000 px minus 132 px and 120 px gives
                // 1748 px.
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ScreenUtils.setHeight(viewPager, getPagerHeight());
            }
        });

        // 下拉刷新插件
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(com.zenbedex.finance.app.R.id.pull_refresh_layout);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setRefreshListener((PullRefreshEvent pullRefreshEvent) -> {
            quotePresenter.refresh("MR");
            loadKLine();
        });
        // Pull-to-refresh starts only when the scroll view is at its top; canScrollVertically(-1)
        // stays true while it can still scroll up.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> scrollView.canScrollVertically(-1));

        // 初始化page 页面
        constituentsPage = new ConstituentsPage(this, getString(R.string.constituent_stock), (String orderType, int focusIndex) -> {
            sortKey = orderType;
            this.focusIndex = focusIndex;
            quotePresenter.requestIndexDetail(true, stockInfo.marketCode, stockInfo.securityCode, graphIndex, sortKey);
            loadKLine();
        });
        derivativePage = new DerivativePage(this, stockInfo, getString(R.string.derivative));
        // 拉接口数据
        quotePresenter.requestIndexDetail(false, stockInfo.marketCode, stockInfo.securityCode, graphIndex, sortKey);
        // 注册get行情回调监听
        EventCenter.getInstance().register(this);
        return rootView;
    }

    private void toggleWatchlist(boolean isAdd) {
        int message;
        // Adding an item that is already present returns without a toast. A failed add shows the
        // limit tip and unchecks the button. A removal also deletes the item's reminder.
        if (isAdd) {
            if (watchlistManager.contains(stockInfo.getStockMark())) {
                return;
            }
            if (watchlistManager.add(stockInfo)) {
                message = R.string.portfolio_added;
            } else {
                showToast(AppUtils.getString(R.string.portfolio_limit_tips), 1000);
                setPortfolioChecked(false);
                return;
            }
        } else {
            watchlistManager.remove(stockInfo.getStockMark());
            portfolioHelper.deleteRemind(stockInfo.getStockMark());
            message = R.string.portfolio_removed;
        }
        showToast(AppUtils.getString(message), 1000);
    }

    private int getPagerHeight() {
        return ScreenUtils.getScreenHeight(this) - ViewUtils.dp2px(this, 44.0F) - ViewUtils.dp2px(this, 40.0F);
    }

    /**
     * 跳转到横屏页面
     */
    private void openLandscape() {
        Intent intent = LandscapeTechniqueActivity.createIntent(this, stockInfo, graphIndex);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Landscape returns its chosen interval; if the extra is missing, the current one is kept,
        // and onResume then applies it to the chart.
        if (requestCode == 100 && data != null) {
            this.graphIndex = data.getIntExtra("graphIndex", graphIndex);
        }
        RDLog.i("index onActivityResult - return to market stock activity");
    }

    private void loadKLine() {
        // The interval and the right candle index are captured before the request, so the reply
        // updates the chart with the values it asked for even if graphIndex changes meanwhile.
        // Replies without an entity are dropped.
        final int in = graphIndex, rt = chartPanel.getChartView().getCandleRight();
        quotePresenter.requestKLine(stockInfo, in, rt)
                .c(listData -> {
                    if (listData.hasEntity()) {
                        chartPanel.updateKLine(in, rt, listData);
                    }
                });
    }

    @Override
    public void onDataAction(int action, Object par) {}

    @Override
    public void onUiEvent(int action, Object par) {
        // Only action 0 is handled: its payload is a tip string, shown as a toast unless it is
        // empty.
        if (action == 0) {
            String tips = (String) par;
            if (!TextUtils.isEmpty(tips)) {
                ToastUtils.show(tips, 0);
            }
        }
    }

    @Override
    public void onRequestFailed(int action, String re, String cmd) {
        // Any failure reports the current interval to the chart and ends a pending pull refresh.
        chartPanel.getChartView().onLoadFailed(graphIndex, action);
        refreshLayout.finishRefresh(false);
    }

    /**
     * 获取详情、跟新ui布局
     *
     * @param requestId 数据的缓存时长
     * @param data      详情数据
     */
    @Override
    public void onCacheLoaded(long requestId, Object data) {
        // Only cache entries with a requestId up to 600000 count. The first such call binds the
        // data, with loaded and hasDetail true only if the data is non-null. After that, the cache
        // only updates loaded, and network results do the binding.
        if (requestId <= 600000L) {
            if (firstLoad) {
                loaded = (hasDetail = data != null);
                bindDetail((MarketIndexDetailResp) data);
                firstLoad = !firstLoad;
                return;
            }
            loaded = data instanceof MarketIndexDetailResp;
        }
    }

    @Override
    public void onRequestSuccess(Object model, String cmd) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        loaded = hasDetail = true;
        bindDetail((MarketIndexDetailResp) model);
    }

    @Override
    public void onMarketStatusChanged(boolean isQuote, boolean jfUser, boolean realTime) {
        // The chart always receives the market state; a reload also needs ConditionUtils to agree,
        // the screen in the foreground, and the account eligible or a non-HK market.
        chartPanel.getChartView().setMarketState(EventCenter.getInstance().getMarketState(stockInfo.marketCode));
        if (ConditionUtils.needRefreshQuote(stockInfo.marketCode, isQuote, jfUser, realTime)) {
            if (isForeground) {
                if (AccountManager.getInstance().isHkOrMarginEligible() || !ConditionUtils.isHkMarket(stockInfo.marketCode)) {
                    quotePresenter.requestUpdate();
                    loadKLine();
                }
            }
        }
    }

    /**
     * ui 绑定数据
     */
    private void bindDetail(MarketIndexDetailResp model) {
        // A null detail leaves the screen unchanged.
        if (model == null) {
            return;
        }
        setTitleText(model.getTitle());
        chartPanel.bindDetail(model);
        boolean hasRealtime = false;
        // Filter market delay info
        if (model.getHasConstituents() > 0) {
            // hasRealtime becomes true as soon as any item in the focused constituents tab reports
            // delay 1; an empty tab, or no constituents, leaves it false.
            List<RankItemResp> rankItems = model.getConstituents().getInfo().get(model.getConstituents().getFocus()).getData();
            if (!rankItems.isEmpty()) {
                for (RankItemResp rankItem : rankItems) {
                    if (1 == rankItem.getDelay()) {
                        hasRealtime = true;
                        break;
                    }
                }
            }
        }
        // The second flag is true for an HK index when the account is not HK or margin eligible.
        constituentsPage.setDelayState(hasRealtime, !AccountManager.getInstance().isHkOrMarginEligible() && ConditionUtils.isHkMarket(stockInfo.marketCode));

        detailResp = model;
        updatePriceHeader(anchorVisible);
        if (model.getHasConstituents() > 0) {
            constituentsPage.setTabs(model.getConstituents().getInfo());
            constituentsPage.setData(model.getConstituents().getInfo().get(model.getConstituents().getFocus()).getData(), focusIndex);
        }
        // Constituents come first, then derivatives when optionFlag is 1. With neither, the tabs
        // and pager are hidden and the scroll view is told the list is empty.
        if (!listInitialized) {
            List pages = new ArrayList<>();
            if (model.getHasConstituents() > 0) {
                pages.add(constituentsPage);
            }
            if (model.getOptionFlag() == 1) {// 判断是否包含衍生品
                pages.add(derivativePage);
            }
            if (!pages.isEmpty()) {
                pagerAdapter = new PortfolioPagerAdapter(pages);
                viewPager.setAdapter(pagerAdapter);
                tabIndicator.setViewPager(viewPager);
            } else {
                tabIndicator.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                scrollView.setIsListEmpty(true);
            }
            listInitialized = true;
        }
    }

    public void updatePriceHeader(boolean isAnchorVisible) {
        if (detailResp == null) {
            return;
        }
        // remindInfo is refreshed on every call, whichever subtitle is shown.
        remindInfo.setTitle(detailResp.getTitle());
        remindInfo.setPrice(detailResp.getPrice().getLastPrice());
        remindInfo.setRate(detailResp.getPrice().getChangeRatio());
        remindInfo.setPrecPrice(detailResp.getPrevClosePrice());
        remindInfo.setColor(AppConfig.getInstance().getPriceColor(detailResp.getPrice().ct.intValue()));

        String message;
        int color;

        // With the anchor visible, the subtitle is the detail's own content in the minor white
        // colour. Once the anchor is scrolled away, it becomes the price line in the colour
        // AppConfig maps from ct.
        if (isAnchorVisible) {
            message = detailResp.getSubtitle().getContent();
            color = getResources().getColor(R.color.st_text_minor_common_white);
        } else {
            // The last price text is shown as received, e.g. "3050" stays "3050".
            String nv = detailResp.getPrice().getLastPrice();
            String rt = detailResp.getPrice().getChangeRatio();
            String price = detailResp.getPrice().getChangeValue();
            // For example, price "3050", change "12.5" and ratio "0.41%" give "3050 12.5 0.41%".
            message = String.valueOf(nv) + " " + price + " " + rt;
            color = AppConfig.getInstance().getPriceColor(detailResp.getPrice().ct.intValue());
        }
        setSubtitle(message, color);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies graphIndex again, since the landscape result may have changed it, and re-reads
        // watchlist membership for the checked state.
        chartPanel.getChartView().setCheckedPosition(graphIndex);
        setPortfolioChecked(watchlistManager.contains(stockInfo.marketCode.concat(stockInfo.securityCode)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregister(this);
    }

}
