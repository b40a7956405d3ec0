/*
 * Shows a new-stock subscription calendar as three swipeable tabs (purchasing, listing, listed),
 * each a CalendarPage inside a ViewPager. createContentView binds the views, resolves the market,
 * restores the dismissible tip state, then sets up page types, listeners and pages before
 * requesting the "purchasing" list. Results from the requester arrive in onResponse or onError and
 * are routed by showCalendar to the page at currentPage. Changing tabs triggers a new load for
 * that tab's type, and the title bar's right action checks trade-password and account state before
 * opening the trade status screen.
 */
package com.zenbedex.ui.market;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.app.ApiService;
import com.zenbedex.app.AppConfig;
import com.zenbedex.common.storage.SharedPrefs;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.data.request.MarketListRequester;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.action.None;
import com.zenbedex.http.model.NewStockTipResp;
import com.zenbedex.http.model.market.StockCalendarListResp;
import com.zenbedex.jockey.JockeyActivity;
import com.zenbedex.ui.pager.PortfolioPage;
import com.zenbedex.ui.pager.PortfolioPagerAdapter;
import com.zenbedex.ui.trade.TradeStatusActivity;
import com.zenbedex.widget.CenterScaleIndicator;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 新股认购日历
 */

public class NewStockCalendarActivity extends BaseActivity {

  private PullToRefreshLayout refreshLayout;
  private View tipLayout;
  private View clearIcon;
  private CenterScaleIndicator indicator;
  private ViewPager viewPager;

  private PortfolioPagerAdapter pagerAdapter;

  /**
   * Maps tab index to the type string sent to the requester; indices must match the order of pages
   * and the switch in showCalendar.
   */
  private SparseArray<String> pageTypes = new SparseArray<>();

  /**
   * Index of the selected tab, updated on page change; showCalendar uses it to decide which page
   * receives a response.
   */
  private int currentPage = 0;
  private List<PortfolioPage> pages = new ArrayList<>();

  private String marketId;

  private SharedPrefs calendarCache;

  public static void start(Context context, String marketId) {
    Intent intent = new Intent(context, NewStockCalendarActivity.class);
    intent.putExtra("marketId", marketId);
    context.startActivity(intent);
  }

  /**
   * Appends the account uin and the environment, so dismissing the tip is remembered per account
   * and environment rather than globally.
   */
  private String cacheKey(String key) {
    return key + AccountManager.getInstance().getUinString()
        + AppConfig.getInstance().getEnvironment();
  }

  private void setListeners() {
    // Dismissal hides the tip now and stores false, which createContentView reads on later
    // launches to keep it hidden.
    clearIcon.setOnClickListener(v -> {
      tipLayout.setVisibility(View.GONE);
      calendarCache.putBoolean(cacheKey("showTip"), false);
    });

    tipLayout.setOnClickListener(v -> {
      NewStockTipResp resp = ApiService.getInstance().getNewStockTip();
      if (resp != null) {
        String accoutEnabledUrl;
        // Chooses the simplified-Chinese URL only for "zh-hans" and the traditional one for any
        // other language; nothing opens when the tip response is null or the URL is empty.
        if ("zh-hans".equals(AppConfig.getInstance().getLanguage())) {
          accoutEnabledUrl = resp.getSimplifiedUrl();
        } else {
          accoutEnabledUrl = resp.getTraditionalUrl();
        }

        if (!TextUtils.isEmpty(accoutEnabledUrl)) {
          JockeyActivity.start(this, accoutEnabledUrl);
        }
      }
    });

    refreshLayout.setLastUpdateTimeRelateObject(this);
    refreshLayout.setRefreshListener(pullToRefreshLayout -> requester.refresh());

    // Lets the pull-to-refresh gesture start only when the current page is scrolled to its top.
    refreshLayout.setOnChildScrollUpCallback((parent, child) -> !pagerAdapter.isCurrentPageAtTop());

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        CalendarPage page = (CalendarPage) pages.get(position);
        // The first visit to a tab loads with true and marks it loaded; later visits load with
        // false.
        if (!page.loaded) {
          requester.load(true, marketId, pageTypes.get(position));
          page.loaded = true;
        } else {
          requester.load(false, marketId, pageTypes.get(position));
        }

        currentPage = position;
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  private void initPageTypes() {
    pageTypes.put(0, "purchasing");
    pageTypes.put(1, "listing");
    pageTypes.put(2, "listed");
  }

  private void initPages() {

    pages.add(new CalendarPage(this, getString(R.string.purchasing)));
    pages.add(new CalendarPage(this, getString(R.string.listing)));
    pages.add(new CalendarPage(this, getString(R.string.listed_stock)));

    pagerAdapter = new PortfolioPagerAdapter(pages);
    viewPager.setAdapter(pagerAdapter);
    indicator.bindViewPager(viewPager);

    // Page 0 is marked loaded because createContentView already requests "purchasing", so
    // returning to it later loads with false.
    CalendarPage page = (CalendarPage) pages.get(0);
    page.loaded = true;
  }

  @Override
  public void onFailed(int req, String errMsg, String data) {
    super.onFailed(req, errMsg, data);
    refreshLayout.refreshComplete(false);

    // Once any data has been shown, a failure only ends the refresh and keeps the existing content
    // instead of replacing it with an error view.
    if (dataLoaded) {
      return;
    }

    if (req == 74625) {
      showSpecialErrorView();
    } else {
      showErrorView();
    }
  }

  @Override
  public void onResponse(long req, Object data) {
    super.onResponse(req, data);
    // On the first non-null response the content view replaces the loading state and firstLoad
    // flips to false, so this runs once.
    if (data != null && firstLoad) {
      showContentView();
      dataLoaded = true;
      firstLoad = !firstLoad;
    }

    if (data != null && data instanceof StockCalendarListResp) {
      showCalendar((StockCalendarListResp) data);
    }
  }

  public void showCalendar(StockCalendarListResp result) {

    CalendarPage page = (CalendarPage) pages.get(currentPage);
    StockCalendarListResp.Item item = null;

    // Index 0, 1 and 2 pick the purchasing, listing and listed sections, matching pageTypes; any
    // other index passes null to the page.
    switch (currentPage) {
      case 0:
        item = result.getPurchasing();
        break;
      case 1:
        item = result.getListing();
        break;
      case 2:
        item = result.getListed();
        break;
      default:
        item = null;
        break;
    }
    page.setData(item);
  }

  @Override
  public void onError(Object req, String errMsg) {
    super.onError(req, errMsg);
    showContentView();

    if (refreshLayout.isRefreshing()) {
      refreshLayout.refreshComplete(true);
    }
    dataLoaded = true;

    // A StockCalendarListResp carried in req is rendered into the current page, after the content
    // view is shown and any refresh is ended.
    if (req != null && req instanceof StockCalendarListResp) {
      showCalendar((StockCalendarListResp) req);
    }
  }

  @Override
  protected View createContentView() {
    View view = View.inflate(this, R.layout.layout_new_stock_calendar, null);
    refreshLayout = view.findViewById(com.zenbedex.finance.app.R.id.pull_refresh_layout);
    tipLayout = view.findViewById(R.id.tip_layout);
    clearIcon = view.findViewById(R.id.clear_icon);
    indicator = view.findViewById(R.id.indicator);
    viewPager = view.findViewById(R.id.view_pager);

    marketId = getIntent().getStringExtra("marketId");
    // A missing or empty extra falls back to the "hk" market.
    if (TextUtils.isEmpty(marketId)) {
      marketId = "hk";
    }

    calendarCache = SharedPrefs.Companion.get(this, "newStockCalendarCache", true);
    if (!calendarCache.getBoolean(cacheKey("showTip"), true)) {
      tipLayout.setVisibility(View.GONE);
    }

    // Page types and listeners are set up before pages exist; the listener lambdas read
    // pagerAdapter and pages only when they fire.
    initPageTypes();
    setListeners();
    initPages();

    setTitleText(getString(R.string.new_stock));
    setRightAction(getString(R.string.subscription_record), v -> {
      Analytics.onEvent(this, "V2_T4_12_006");
      AccountManager accountManager = AccountManager.getInstance();

      // When trade-password setup is needed, customer info is refreshed first and the result on
      // the main thread picks the next step: a setup dialog, a pending dialog, or the
      // account-enable page.
      if (accountManager.needsTradePwdSetup()) {
        accountManager.refreshCustomerInfo().observeOn(AndroidSchedulers.mainThread())
            .subscribe((Consumer<Data<None>>) data -> {
              showLoading(false);
              if (data.isSuccess()) {
                MessageDialog dialog;
                if (AccountManager.getInstance().isTradePwdNotSet()) {
                  dialog = MessageDialog.newTradePwdSetupDialog(getActivityContext());
                } else if (AccountManager.getInstance().isTradePwdPending()) {
                  dialog = MessageDialog.newTradePwdPendingDialog(getActivityContext());
                } else {
                  String accoutEnabledUrl = AppConfig.getInstance().getAccountEnableUrl();
                  JockeyActivity.start(getActivityContext(), accoutEnabledUrl);
                  return;
                }
                dialog.show();
              } else {
                // A failed refresh shows no dialog and passes the response code to ErrorHandler.
                ErrorHandler.handle(data.code);
              }
            });
      } else {
        // Without a pending trade-password setup, accounts needing a prompt get a no-permission
        // message; all others go straight to the trade status screen.
        if (accountManager.isOpenAcctNeedingPrompt()) {
          MessageDialog.newInstance(getActivityContext(), getString(R.string.no_permission_msg), null).show();
        } else {
          TradeStatusActivity.start(getActivityContext());
        }
      }
    });

    // The refresh and page-change lambdas read requester when they run, so they use this instance
    // once it is assigned here.
    requester = new MarketListRequester(this);
    requester.load(false, marketId, "purchasing");

    return view;
  }

}
