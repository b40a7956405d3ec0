/*
 * Shows one security's detail page. The page holds a K-line chart supplied by KLineHelper, a
 * sticky scroll view with pull-to-refresh, a row of content tabs in a ViewPager, an order bar and
 * a portfolio toggle. prepareParams resolves securityInfo from a serialized extra or from routed
 * string extras, and createContentView then builds every view from it and binds a default detail
 * straight away. Loaded detail arrives through onDataLoaded and onRequestSuccess: the first result
 * rebuilds the tabs, and later ones either rebind the fields or only push live updates into the
 * chart. The flags detailLoaded, dataReceived, tradeEnabled and resumed decide which of these
 * paths runs, and onDestroy releases the loader, the receiver, the observer and the tabs.
 */
package com.zenbedex.ui.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.PortfolioManager;
import com.zenbedex.R;
import com.zenbedex.config.AppConfig;
import com.zenbedex.dialog.GuideDialog;
import com.zenbedex.dialog.ShareDialog;
import com.zenbedex.listener.GraphIndexListener;
import com.zenbedex.listener.request.RemindListener;
import com.zenbedex.listener.request.TickerListener;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.common.prefs.SharedPrefs;
import com.zenbedex.common.receiver.ActionReceiver;
import com.zenbedex.common.util.ConditionUtils;
import com.zenbedex.common.util.DisplayUtils;
import com.zenbedex.common.util.StringUtils;
import com.zenbedex.core.EventCenter;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.data.market.MarketDataObserver;
import com.zenbedex.data.market.MarketListRequester;
import com.zenbedex.data.market.RemindApi;
import com.zenbedex.graph.entity.KLineEntity;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.action.None;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.http.model.market.StockDefaultDetailResp;
import com.zenbedex.http.model.market.StockDetailResp;
import com.zenbedex.http.model.market.StockRemindInfo;
import com.zenbedex.model.StockBaseModel;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.StockRemindActivity;
import com.zenbedex.ui.pager.PortfolioPage;
import com.zenbedex.ui.pager.PortfolioPagerAdapter;
import com.zenbedex.ui.trade.HasAccountActivity;
import com.zenbedex.ui.trade.TradeStatusActivity;
import com.zenbedex.util.GridUtils;
import com.zenbedex.util.ViewUtils;
import com.zenbedex.widget.CenterScaleIndicator;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.ToastUtils;
import com.zenbedex.widget.TipDialog;
import com.zenbedex.widget.market.StickyScrollView;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;

import cn.belnorex.route.api.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MarketStockActivity extends BaseDetailActivity implements RemindListener, TickerListener {
    private CenterScaleIndicator tabIndicator;
    private ViewPager viewPager;
    private SecurityBasicInfo securityInfo;
    private ViewGroup bodyLayout;
    private MarketListRequester dataLoader;
    private KLineHelper klineHelper;
    private StickyScrollView scrollView;
    /**
     * Set once a StockDetailResp from a response has been bound; it stops onDataLoaded from
     * binding twice and stops loadDefaultDetail from binding over it.
     */
    private boolean detailLoaded = false;
    /**
     * True after the first detail in onRequestSuccess, so later results no longer rebuild the tabs
     * or register the network receiver again.
     */
    private boolean dataReceived = false;
    /**
     * Recomputed on each market status change; together with the loader's subscription it sends
     * later detail results to klineHelper.updateDetail instead of a full rebind.
     */
    private boolean tradeEnabled = false;
    private BroadcastReceiver networkReceiver;
    private StockDetailResp stockDetail;
    private View rootView;
    private PullToRefreshLayout refreshLayout;
    private PortfolioPagerAdapter tabAdapter;
    private View orderLayout;
    private TextView chartView;
    /**
     * Shared scratch objects: a share button click writes its screen position here, and the scroll
     * listener reuses visibleRect for the chart visibility test.
     */
    private Rect visibleRect = new Rect();
    private Point visiblePoint = new Point();
    private boolean rectVisible;
    private SharedPrefs preferences;
    private RemindApi watchlist;
    /**
     * Filled by bindDetail and handed to the remind screen, so it holds whichever detail, default
     * or loaded, was bound last.
     */
    private StockRemindInfo remindInfo = new StockRemindInfo();

    private PortfolioManager portfolioManager;
    private GraphIndexListener graphIndexListener;
    private View.OnClickListener landscapeClickListener;
    /**
     * Selected chart type; changed by the graph listener and by the landscape screen's result, and
     * read on every K-line request.
     */
    private int graphIndex = 0;
    private AccountManager accountManager = AccountManager.getInstance();


    @Override
    public void onResultChanged(int result, Object object) {
    }

    @Override
    public void onLoadCompleted() {
        // Stops before touching any view when the stock parameters cannot be resolved.
        super.onLoadCompleted();
        if (!prepareParams()) return;

        // show the stock remind guide
        preferences = SharedPrefs.PreferenceStore.getPrefs(this, "MarketSockActivityClass", true);
        // The guide appears once per preference store, because the flag is written before the
        // dialog is posted.
        boolean hasGuide = preferences.getBoolean("showGuide", false);

        setupShareButton();
        if (!hasGuide) {
            preferences.putBoolean("showGuide", true);

            // Deferred to a later main-thread message so the share button can be measured; its
            // global y offset is where GuideDialog is anchored.
            new Handler().post(() -> {
                // These locals shadow the fields of the same name, so the guide leaves the share
                // button's shared position untouched.
                Rect visibleRect = new Rect();
                Point visiblePoint = new Point();

                ImageView btnShare = (ImageView) findViewById(R.id.btn_share);
                btnShare.getGlobalVisibleRect(visibleRect, visiblePoint);

                GuideDialog remindGuide = new GuideDialog(visiblePoint.y, this);
                WindowManager.LayoutParams guideLp = remindGuide.getWindow().getAttributes();
                guideLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                guideLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                guideLp.gravity = Gravity.TOP | Gravity.RIGHT;

                View remindGuideView = getLayoutInflater().inflate(R.layout.layout_remind_guide, null);
                remindGuide.setContentView(remindGuideView, guideLp);
                remindGuide.show();
            });
        }
    }

    @Override
    public void onError(int errorCode, String errorDesc, String tag) {
        // Ends a pull-to-refresh as failed and lets the chart show the error for the chart type
        // currently selected.
        refreshLayout.finishRefresh(false);
        klineHelper.getKLineChart().showError(graphIndex, errorCode);
    }

    @Override
    public void onDataLoaded(long requestId, Object response) {
        // Only the first StockDetailResp is bound here, with its tabs; any later one is ignored
        // once detailLoaded is set, including when onRequestSuccess set it.
        if (response != null && response instanceof StockDetailResp) {
            if (detailLoaded) return;
            stockDetail = (StockDetailResp) response;
            detailLoaded = true;

            bindDetail(stockDetail, true);
        }
    }

    /**
     * Package-private so the routing helper can write them from string extras; they are read only
     * when no serialized stock_param extra is present.
     */
    String marketCode;
    String stockName;
    String stockCode;
    String stockType;

    @Override
    protected boolean prepareParams() {
        // A serialized SecurityBasicInfo takes precedence; the routed string fields are consulted
        // only when it is missing.
        securityInfo = (SecurityBasicInfo) getIntent().getSerializableExtra("stock_param");
        if (securityInfo == null) {
            Router.inject(this);
            // Only code, type and market are checked, not the name; a failure returns false before
            // super is asked.
            if (StringUtils.isAnyEmpty(stockCode, stockType, marketCode)) {
                RDLog.w("params contains null,  stockCode = %s , stockType = %s , marketCode = %s", stockCode, stockType, marketCode);
                return false;
            }

            this.securityInfo = SecurityBasicInfo.newBuilder()
                    .securityCode(stockCode)
                    .securityType(stockType)
                    .securityName(stockName)
                    .marketCode(marketCode)
                    .build();

        }
        return super.prepareParams();
    }

    private void setupShareButton() {
        ImageView btnShare = (ImageView) findViewById(R.id.btn_share);
        btnShare.setImageResource(R.drawable.stock_more);
        // Each click records the button's current screen position in the shared fields, then hands
        // the stock and the latest remind info to StockRemindActivity through a ShareDialog
        // anchored at that y offset.
        btnShare.setOnClickListener(v -> {
            btnShare.getGlobalVisibleRect(visibleRect, visiblePoint);
            Intent intent = new Intent(MarketStockActivity.this, StockRemindActivity.class);
            intent.putExtra("stock_param", securityInfo);
            intent.putExtra("remindInfo", remindInfo);
            new ShareDialog(visiblePoint.y, MarketStockActivity.this, intent).show();

        });
    }

    /**
     * Add path: already in the portfolio shows no toast, and over the limit puts the toggle back.
     * Otherwise the stock is added to the manager and the success message is shown.
     * Remove path: a forbidden stock keeps the toggle checked; otherwise it is dropped from both
     * the portfolio and the remind watchlist.
     */
    private void togglePortfolio(boolean add) {
        String message;
        if (add) {
            if (portfolioManager.contains(securityInfo.getStockMark())) return;

            if (!portfolioManager.canAdd(securityInfo)) {
                showToast(AppUtils.getStringRes(R.string.portfolio_limit_tips), 1000);
                setPortfolioChecked(false);
                return;
            }

            portfolioManager.add(securityInfo);
            message = getString(R.string.portfolio_added);
        } else {
            if (portfolioManager.isForbidden(securityInfo.getStockMark())) {
                message = getString(R.string.portfolio_remove_forbited);
                setPortfolioChecked(true);
            } else {
                portfolioManager.remove(securityInfo.getStockMark());
                watchlist.removeStock(securityInfo.getStockMark());
                message = getString(R.string.portfolio_removed);
            }
        }
        showToast(message, 1000);
    }

    @Override
    protected View createContentView() {
        // Fills the four routed string fields; securityInfo itself must already be set, since its
        // fields are read directly below.
        Router.inject(this);
        portfolioManager = PortfolioManager.getInstance();

        dataLoader = new MarketListRequester(this);
        watchlist = new RemindApi(this);

        rootView = View.inflate(this, R.layout.activity_stock_page, null);
        bodyLayout = (ViewGroup) rootView.findViewById(R.id.layout_body);
        viewPager = (ViewPager) rootView.findViewById(R.id.stockListViewPager);
        tabIndicator = (CenterScaleIndicator) rootView.findViewById(R.id.tab_layout);

        klineHelper = new KLineHelper(this, securityInfo);
        scrollView = (StickyScrollView) rootView.findViewById(R.id.scroll_view);
        orderLayout = rootView.findViewById(R.id.order_layout);

        // Runs once: the listener removes itself on the first layout, then sizes the pager to the
        // screen minus header, tab row and order bar.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewUtils.setHeight(viewPager, calcContentHeight(true));
            }
        });
        // tabAdapter is assigned further down; the lambda reads it only when the scroll view asks,
        // after creation has finished.
        scrollView.setChildInterceptListener(() -> tabAdapter.canIntercept());

        // The chosen type is stored first because both the graph request and loadKLineData read
        // graphIndex.
        graphIndexListener = (v, graphType) -> {
            MarketStockActivity.this.graphIndex = graphType;

            dataLoader.requestGraph(true, securityInfo, graphIndex);
            loadKLineData();
        };

        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.swipy_refresh);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // A pull reloads the K-line and refreshes the loader; the spinner is stopped in
        // onRequestSuccess or onError.
        refreshLayout.setRefreshListener(pullToRefreshLayout -> {
            loadKLineData();
            dataLoader.refresh("MR");
        });
        // The pull gesture starts only when the scroll view cannot scroll further up, that is, at
        // its top.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> scrollView.canScrollVertically(-1));


        landscapeClickListener = view -> {
            Analytics.trackEvent(getApplicationContext(), "V2_T3_15_007");
            openLandscapeChart();
            RDLog.i("start detail landscape activity");
        };
        // Three outcomes: placeOrder when needsTradePwdSetup is true, a no-permission message when
        // isOpenAcctNeedingPrompt is true, and otherwise the trade status screen.
        rootView.findViewById(R.id.order).setOnClickListener(v -> {
            Analytics.trackEvent(MarketStockActivity.this, "V2_T3_17_010");

            if (accountManager.needsTradePwdSetup()) {
                placeOrder();
            } else if (accountManager.isOpenAcctNeedingPrompt()) {
                MessageDialog.createMessageDialog(getContext(), getString(R.string.no_permission_msg), null).
                        show();
            } else {
                TradeStatusActivity.start(getContext());
            }
        });

        // bindDetail shows this entry instead of the order button for new stocks; it opens the
        // IPODetail route with the four stock fields.
        rootView.findViewById(R.id.new_stock_detail).setOnClickListener(v -> {
            Router.route("IPODetail")
                    .withParam("marketCode", securityInfo.marketCode)
                    .withParam("stockCode", securityInfo.securityCode)
                    .withParam("stockName", securityInfo.getSecurityName())
                    .withParam("stockType", securityInfo.getSecurityType())
                    .open(getContext());

        });
        klineHelper.setListeners(graphIndexListener, landscapeClickListener);

        bodyLayout.addView(klineHelper.getContentView());
        chartView = klineHelper.getChartView();

        // On every scroll the scroll view's hit rect is passed to getLocalVisibleRect, which
        // overwrites it and reports whether any part of the chart is still on screen; the header
        // then shows tags or a price line.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            scrollView.getHitRect(visibleRect);
            rectVisible = chartView.getLocalVisibleRect(visibleRect);
            // Guards against stockDetail being null before a detail is bound.
            if (stockDetail != null) {
                updateHeader(rectVisible, stockDetail, stockDetail.getIsTong() > 0);
            }
        });
        // The toggle's first state comes from the portfolio key built as the market code followed
        // by the security code.
        setPortfolioToggleListener(this::togglePortfolio);
        setPortfolioChecked(PortfolioManager.getInstance().contains(securityInfo.marketCode.concat(securityInfo.securityCode)));
        // The first graph request passes false; requests from the graph listener pass true.
        dataLoader.requestGraph(false, securityInfo, graphIndex);
        setTitle(securityInfo.getSecurityName() + "(" + securityInfo.securityCode + ")");

        // Initial tabs depend on security type and market; a stock in any other market, or a type
        // that is neither stock, fund nor bond, gets an empty list, and bindDetail later replaces
        // these with the tabs listed in a loaded detail.
        List<PortfolioPage> tabs = new ArrayList<>();
        if (ConditionUtils.isStockType(securityInfo.getSecurityType())) {
            if (ConditionUtils.isHkMarket(securityInfo.marketCode)) {
                tabs.add(new NewsTab(this, securityInfo, getString(R.string.news)));
                tabs.add(new NoticeTab(this, securityInfo, getString(R.string.notice)));
                tabs.add(new ReportTab(this, securityInfo, getString(R.string.report)));
                tabs.add(new AssetsTab(this, getString(R.string.asserts), securityInfo, false));
                tabs.add(new IntroductionTab(this, securityInfo, getString(R.string.introduction), getDataMode()));
                tabs.add(new FinanceDetailTab(this, securityInfo.marketCode, securityInfo.securityCode, getString(R.string.finance), getDataMode()));

            } else if (ConditionUtils.isUsMarket(securityInfo.marketCode)) {
                tabs.add(new NewsTab(this, securityInfo, getString(R.string.news)));
                tabs.add(new FinanceTab(this, securityInfo, getString(R.string.finance)));
                tabs.add(new CompanyIntroTab(this, securityInfo, getString(R.string.introduction)));
            } else if (ConditionUtils.isCnMarket(securityInfo.marketCode)) {
                // A股
                tabs.add(new CompanyIntroTab(this, securityInfo, getString(R.string.introduction)));
            }
        } else if (ConditionUtils.isFundType(securityInfo.getSecurityType()) || ConditionUtils.isBondType(securityInfo.getSecurityType())) {
            tabs.add(new NewsTab(this, securityInfo, getString(R.string.news)));
            tabs.add(new NoticeTab(this, securityInfo, getString(R.string.notice)));
            tabs.add(new CompanyIntroTab(this, securityInfo, getString(R.string.introduction)));
            tabs.add(new TechnicalDataTab(this, securityInfo, getString(R.string.tech_data)));
        }

        tabAdapter = new PortfolioPagerAdapter(tabs);
        viewPager.setAdapter(tabAdapter);
        tabIndicator.setViewPager(viewPager);

        // When the chart reports a candle position and has no start date yet, the K-line is
        // requested.
        klineHelper.getKLineChart().setRightReceiver(right -> {
            RDLog.i("no cache so request data for right = " + right);
            if (TextUtils.isEmpty(klineHelper.getKLineChart().getStartDate()))
                loadKLineData();
        });

        // The cast registers this page for market status callbacks; onDestroy unregisters it.
        EventCenter.getInstance().register((MarketDataObserver) this);
        // Binds a default detail at once, so price fields, order controls and remind info exist
        // before any response; the tabs set up above are kept.
        loadDefaultDetail();
        return rootView;
    }

    /**
     * Binds detail fields to the title, chart and remind info and sets the order controls; with
     * initTab true it also rebuilds the tabs from detail.getTab() in the order given.
     */
    private void bindDetail(StockDetailResp detail, boolean initTab) {
        setTitle(detail.getTitle());

        klineHelper.setDetail(detail);

        remindInfo.setTitle(detail.getTitle());
        remindInfo.setPrice(detail.getPrice().getLastPrice());
        remindInfo.setRate(detail.getPrice().getChangeRatio());
        remindInfo.setPrecPrice(detail.getPrevClosePrice());
        remindInfo.setColor(AppConfig.getInstance().getColor(detail.getPrice().ct));

        // New stocks swap the order button for the IPO detail entry; any other state shows the
        // order button again.
        if (ConditionUtils.isNewStock(detail.getPrice().getSecuState())) {
            rootView.findViewById(R.id.new_stock_detail).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.order).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.new_stock_detail).setVisibility(View.GONE);
            rootView.findViewById(R.id.order).setVisibility(View.VISIBLE);
        }
        // The whole order bar shows only when the security is orderable and not suspended.
        orderLayout.setVisibility(ConditionUtils.isOrderable(securityInfo.securityCode,
                securityInfo.getSecurityType(), securityInfo.marketCode, detail.getIsTong()) &&
                !ConditionUtils.isSuspended(detail.getPrice().getSecuState()) ? View.VISIBLE : View.GONE);

        // Without the order bar the pager takes that space: at a density factor of 3 on a 1920 px
        // screen this gives 1920 - 132 - 120 = 1668 px instead of 1668 - 210 = 1458 px.
        if (orderLayout.getVisibility() == View.GONE) {
            ViewUtils.setHeight(viewPager, calcContentHeight(false));
        }

        // Calls with initTab false stop here, so the existing tab pages are kept.
        if (!initTab) return;


        List<PortfolioPage> tabs = new ArrayList<>();
        boolean financialSpecifyTabVisible = false;
        // Keys not matched below add no tab; the "money" tab receives isTong == 1 as its flag.
        for (StockDetailResp.TabBean tabBean : detail.getTab()) {

            if ("companyintro".equals(tabBean.getKey())) {
                tabs.add(createIntroTab(tabBean.getTitle()));
            } else if ("finance".equals(tabBean.getKey())) {
                tabs.add(createFinanceTab(tabBean.getTitle()));

            } else if ("technicaldata".equals(tabBean.getKey())) {
                tabs.add(new TechnicalDataTab(this, securityInfo, tabBean.getTitle()));

            } else if ("rights".equals(tabBean.getKey())) {
                tabs.add(new RightsTab(this, securityInfo, tabBean.getTitle()));

            } else if ("report".equals(tabBean.getKey())) {
                tabs.add(new ReportTab(this, securityInfo, tabBean.getTitle()));

            } else if ("notice".equals(tabBean.getKey())) {
                tabs.add(new NoticeTab(this, securityInfo, tabBean.getTitle()));

            } else if ("news".equals(tabBean.getKey())) {
                tabs.add(new NewsTab(this, securityInfo, tabBean.getTitle()));

            } else if ("money".equals(tabBean.getKey())) {
                financialSpecifyTabVisible = detail.getIsTong() == 1;
                tabs.add(new AssetsTab(this, tabBean.getTitle(), securityInfo, financialSpecifyTabVisible));
            } else if ("option".equals(tabBean.getKey())) {
                tabs.add(new OptionTab(this, securityInfo, tabBean.getTitle()));
            }
        }
        // With no tabs the indicator and pager are hidden and the scroll view is told its list is
        // empty.
        if (tabs.isEmpty()) {
            tabIndicator.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            scrollView.setIsListEmpty(true);
        } else {
            tabIndicator.setVisibility(View.VISIBLE);
        }

        // Pages are swapped, the adapter notified, then the indicator reattached so its titles
        // follow the new pages.
        tabAdapter.setPages(tabs);
        tabAdapter.notifyDataChanged();
        tabIndicator.setViewPager(viewPager);

    }

    private void showTipDialog(boolean vcm, boolean cas, boolean sst) {
        // No dialog is shown unless at least one flag is set; the flags become its prompts.
        if (vcm || cas || sst) {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.setPrompts(vcm, cas, sst);
            tipDialog.show();
        }
    }

    private PortfolioPage createFinanceTab(String title) {
        // Stocks for which isHkMarket and isStockType are both true get the detailed finance page
        // with the current data mode; every other combination gets FinanceTab.
        if (ConditionUtils.isHkMarket(securityInfo.marketCode) && ConditionUtils.isStockType(securityInfo.getSecurityType())) {
            return new FinanceDetailTab(this, securityInfo.marketCode, securityInfo.securityCode, title, getDataMode());
        } else {
            return new FinanceTab(this, securityInfo, title);
        }
    }

    private PortfolioPage createIntroTab(String title) {
        // Same split as the finance tab: IntroductionTab for those stocks, CompanyIntroTab
        // otherwise.
        if (ConditionUtils.isHkMarket(securityInfo.marketCode) && ConditionUtils.isStockType(securityInfo.getSecurityType())) {
            return new IntroductionTab(this, securityInfo, title, getDataMode());
        } else {
            return new CompanyIntroTab(this, securityInfo, title);
        }
    }

    /**
     * Switches the header between two modes: while the chart is visible it shows tag slots and the
     * detail's subtitle, and once the chart is scrolled away it shows a single price line.
     */
    public void updateHeader(boolean rectVisible, StockDetailResp detail, boolean tagging) {
        if (detail == null) return;
        // Slots 3, 2 and 1 follow tagging, isCAS and isVCM; tapping the header opens the tip
        // dialog with those same three flags.
        if (rectVisible) {
            if (tagging) {
                setTagVisibility(3, View.VISIBLE);
            } else {
                setTagVisibility(3, View.GONE);
            }
            if (detail.getIsCAS() > 0) {
                setTagVisibility(2, View.VISIBLE);
            } else {
                setTagVisibility(2, View.GONE);
            }
            if (detail.getIsVCM() > 0) {
                setTagVisibility(1, View.VISIBLE);
            } else {
                setTagVisibility(1, View.GONE);
            }
            setHeaderClickListener(v -> showTipDialog(detail.getIsVCM() > 0, detail.getIsCAS() > 0, tagging));
            setSubtitle(detail.getSubtitle().getContent(), getResources().getColor(R.color.st_text_minor_common_white));

        } else {
            // In a blocked trading state the header is left as it was when the chart scrolled
            // away.
            if (ConditionUtils.isTradingBlocked(detail.getPrice().getSecuState()))
                return;
            String percent = detail.getPrice().getChangeRatio();
            String change = detail.getPrice().getChangeValue();
            String price = detail.getPrice().getLastPrice();
            // For example lastPrice "12.34", change "0.56" and ratio "4.75%" give "12.34 0.56
            // 4.75%"; each string is used as given.
            String priceText = price + " " + change + " " + percent;
            setTagVisibility(1, View.GONE);
            setTagVisibility(2, View.GONE);
            setTagVisibility(3, View.GONE);
            int color = getResources().getColor(R.color.st_text_minor_common_white);
            // Colour type 2 uses the minor white text colour; any other type uses the configured
            // colour for that type.
            setSubtitle(priceText, 2 != detail.getPrice().ct ?
                    AppConfig.getInstance().getColor(detail.getPrice().ct) : color);

        }
    }

    /**
     * For example, at a density factor of 3 on a 1920 px screen, 1920 - 132 - 120 leaves 1668 px,
     * and subtracting the 210 px order bar leaves 1458 px.
     */
    private int calcContentHeight(boolean hasOrder) {
        int screenHeight = ViewUtils.getScreenHeight(this);
        int headerHeight = DisplayUtils.dpToPx(this, 44.0F);
        int tabTitleHeight = DisplayUtils.dpToPx(this, 40.0F);
        int orderHeight = DisplayUtils.dpToPx(this, 70.0F);
        return (screenHeight - headerHeight - tabTitleHeight - (hasOrder ? orderHeight : 0));
    }


    /**
     * Conditions are checked in order: an eligible account with an HK-market stock, then
     * needsTradePwdSetup with a US-market stock, then a CN-market stock, then anything else; the
     * result is bound without tabs only if no loaded detail has been bound yet.
     */
    public void loadDefaultDetail() {
        if (AccountManager.getInstance().isHkOrMarginEligible() && ConditionUtils.isHkMarket(securityInfo.marketCode)) {
            stockDetail = new StockDefaultDetailResp(true, 10);
        } else if (AccountManager.getInstance().needsTradePwdSetup() && ConditionUtils.isUsMarket(securityInfo.marketCode)) {
            stockDetail = new StockDefaultDetailResp(false, 1);
        } else if (ConditionUtils.isCnMarket(securityInfo.marketCode)) {
            stockDetail = new StockDefaultDetailResp(false, 5);
        } else {
            stockDetail = new StockDefaultDetailResp(false, 0);
        }
        if (detailLoaded) return;
        bindDetail(stockDetail, false);
    }

    @Override
    public void onRequestSuccess(Object result, String tag) {
        // Any successful result ends a pending pull-to-refresh.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        if (result != null && result instanceof StockDetailResp) {
            stockDetail = (StockDetailResp) result;
            // Equivalent to tradeEnabled && isSubscribed(); live results then only refresh the
            // chart's detail instead of rebinding the page.
            if (!(!tradeEnabled || !dataLoader.isSubscribed())) {
                klineHelper.updateDetail(stockDetail);
            } else {
                // Tabs are built only from the first result; later ones rebind fields only.
                bindDetail(stockDetail, !dataReceived);

                // On the first result for an HK-market stock with an eligible account, ticker
                // requests start for the grid's codes, and a receiver restarts them when the
                // network returns and cancels the loader when it drops; a missing flag counts as
                // connected.
                if (!dataReceived && AccountManager.getInstance().isHkOrMarginEligible() && ConditionUtils.isHkMarket(securityInfo.marketCode)) {
                    dataLoader.requestTickers(GridUtils.toCodeList(stockDetail.getDataGrid()), securityInfo.marketCode, securityInfo.securityCode, klineHelper);

                    networkReceiver = new ActionReceiver(getContext()) {
                        @Override
                        public void onAction(Context context, Intent intent) {
                            if (intent.getBooleanExtra("network", true)) {
                                dataLoader.requestTickers(GridUtils.toCodeList(stockDetail.getDataGrid()), securityInfo.marketCode, securityInfo.securityCode, klineHelper);
                            } else {
                                dataLoader.cancel();
                            }
                        }
                    };
                    AppUtils.registerReceiver(networkReceiver, new String[]{"networkChange"});
                }
            }

            detailLoaded = true;
            dataReceived = true;
        }

    }


    @Override
    public void onMarketStatusChanged(boolean paused, boolean unpaused, boolean ready) {
        // tradeEnabled follows each status change, and the chart receives the market's state from
        // EventCenter.
        tradeEnabled = ConditionUtils.isTradeEnabled(securityInfo.marketCode, paused, unpaused, ready);
        klineHelper.getKLineChart().setMarketState(EventCenter.getInstance().getMarketState(securityInfo.marketCode));
        // Live loading starts only while the page is resumed, and for HK-market stocks only when
        // the account is eligible.
        if (tradeEnabled && resumed && (AccountManager.getInstance().isHkOrMarginEligible() || !ConditionUtils.isHkMarket(securityInfo.marketCode))) {
            loadKLineData();
            dataLoader.start();
        }
    }

    private void loadKLineData() {
        // The chart type and candle position are captured first, so a response is applied to what
        // was requested even if the selection changes while it is pending.
        final int graphIndex = MarketStockActivity.this.graphIndex;
        final int right = klineHelper.getKLineChart().getCandleRight();
        dataLoader.requestKLine(securityInfo, graphIndex, right).c((Consumer<Data<List<KLineEntity>>>) data -> {
            // Responses without an entity leave the chart unchanged.
            if (data.hasEntity())
                klineHelper.updateKLine(graphIndex, right, data);
        });
    }

    private void openLandscapeChart() {
        // Request code 100 ties this launch to the check in onActivityResult.
        Intent intent = LandscapeTechniqueActivity.createIntent(MarketStockActivity.this, securityInfo, graphIndex);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null) {
            // Keeps the chart type chosen in landscape, or the current one when the extra is
            // missing; onResume then applies it to the chart.
            graphIndex = data.getIntExtra("graphIndex", graphIndex);
        }
        RDLog.i("stock onActivityResult - return to market stock activity");
    }

    @Override
    public void onMessage(int what, Object arg) {
        // Only message code 0 is handled, and its argument is cast to String; empty text shows no
        // toast.
        if (what == 0) {
            String message = (String) arg;
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message, 0);
            }
        }
    }

    private void placeOrder() {
        // The loading indicator stays up until the customer-info refresh returns, and the result
        // is handled on the main thread.
        showLoading(true);
        //在下单前 检查用户的当前状态
        AccountManager.getInstance().refreshCustomerInfo()
                .a(AndroidSchedulers.mainThread())
                .a((Consumer<Data<None>>) customerInfoResp -> {
                    showLoading(false);
                    if (customerInfoResp.isSuccess()) {
                        // After a successful refresh, isTradePwdNotSet or isTradePwdPending still
                        // leads to a dialog rather than the order screen.
                        if (accountManager.isTradePwdNotSet()) {
                            MessageDialog.createAccountDialog(getContext()).
                                    show();
                        } else if (accountManager.isTradePwdPending()) {
                            MessageDialog.createOpenAccountDialog(getContext()).
                                    show();
                        } else {
                            Intent intent = new Intent(getContext(), HasAccountActivity.class);
                            // The order screen gets its price fields from stockDetail, which holds
                            // at least the default detail set during creation.
                            StockBaseModel stockBaseModel = StockBaseModel.newBuilder()
                                    .stockName(securityInfo.getSecurityName())
                                    .stockCode(securityInfo.securityCode)
                                    .marketCode(securityInfo.marketCode)
                                    .lastPrice(stockDetail.getPrice().getLastPrice())
                                    .changeValue(stockDetail.getPrice().getChangeValue())
                                    .changeRatio(stockDetail.getPrice().getChangeRatio())
                                    .colorType(stockDetail.getPrice().ct).build();
                            intent.putExtra("transaction.param", stockBaseModel);
                            getContext().startActivity(intent);
                        }

                    } else {
                        // A failed refresh is passed to ErrorHandler with the response code.
                        ErrorHandler.handle(customerInfoResp.code);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the network receiver, the event registration, pending loader requests and the
        // tab pages; the null checks cover a page whose content was never created.
        AppUtils.unregisterReceivers(new BroadcastReceiver[]{networkReceiver});
        EventCenter.getInstance().unregister(this);
        if (dataLoader != null) dataLoader.cancel();
        if (tabAdapter != null) tabAdapter.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("stockCode", securityInfo.getStockMark());
        // Each resume reports a view event keyed by the stock mark.
        Analytics.trackEvent(MarketStockActivity.this, "V2_T3_17_001", map);
        // Allows onMarketStatusChanged to start live loading; onStop clears it.
        resumed = true;

        // Re-syncs the chart type and portfolio toggle, which the landscape screen or other pages
        // may have changed.
        klineHelper.getKLineChart().setCheckedPosition(graphIndex);
        setPortfolioChecked(PortfolioManager.getInstance().contains(securityInfo.marketCode.concat(securityInfo.securityCode)));

        klineHelper.refresh();
        tabAdapter.notifyDataChanged();

        // When StockRemindActivity.reloadOnLaunch is set and the user is logged in, the remind
        // screen opens again with the latest remind info.
        if (StockRemindActivity.reloadOnLaunch && AccountManager.getInstance().isLoggedIn())
            StockRemindActivity.start(this, securityInfo, remindInfo);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // After a stop, market status changes no longer start loading, and the tab pages are
        // paused.
        resumed = false;
        tabAdapter.pause();
    }
}
