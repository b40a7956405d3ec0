/*
 * Shows capital details on three pages (HKD, USD and CNY) with one date range filter shared by all
 * of them. An optional currency extra picks the starting page and is read before the pager is
 * built. A range given to applyDateRange always refreshes the filter label. It is passed to every
 * page only when it differs from the last one. Resume and stop are forwarded to the pages through
 * the pager adapter.
 */
package com.zenbedex.ui.personal;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.util.DateUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.ui.pager.PagerItem;
import com.zenbedex.ui.pager.PortfolioPagerAdapter;
import com.zenbedex.util.ViewUtils;
import com.zenbedex.widget.CenterScaleIndicator;
import com.zenbedex.widget.DateRangePopupWindow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CapitalDetailActivity extends BaseActivity {
  private CenterScaleIndicator indicator;
  private TextView timeFilterText;
  private RadioButton filterIcon;
  private ViewPager viewPager;
  private TextView beginTimeText;
  private TextView endTimeText;
  private Date beginDate;
  private Date endDate;
  private PortfolioPagerAdapter pagerAdapter;

  /**
   * Index of the starting page. It stays 0, the HKD page, unless readCurrencyParam recognises the
   * extra.
   */
  private int selectedCurrency;

  public static void start(Context context) {
    context.startActivity(new Intent(context, CapitalDetailActivity.class));
  }

  public static void start(Context context, String currency) {
    Intent intent = new Intent(context, CapitalDetailActivity.class);
    intent.putExtra("param", currency);
    context.startActivity(intent);
  }

  private void updateTimeFilter(Date start, Date end) {
    // If either end is missing, the filter falls back to its plain label and normal icon, and the
    // begin and end texts are hidden.
    if (start == null || end == null) {
      timeFilterText.setVisibility(View.VISIBLE);
      beginTimeText.setVisibility(View.GONE);
      endTimeText.setVisibility(View.GONE);
      filterIcon.setBackgroundResource(R.drawable.time_filter_normal_icon_bg);
      return;
    }

    // Shown dates use yyyy-MM-dd, while pages receive yyyyMMdd from notifyDateRange.
    String beginDay = DateUtils.format(start, "yyyy-MM-dd");
    String endDay = DateUtils.format(end, "yyyy-MM-dd");
    timeFilterText.setVisibility(View.GONE);
    beginTimeText.setVisibility(View.VISIBLE);
    endTimeText.setVisibility(View.VISIBLE);
    filterIcon.setBackgroundResource(R.drawable.time_filter_select_icon_bg);
    beginTimeText.setText(beginDay);
    endTimeText.setText(endDay);
  }

  private boolean dateChanged(Date begin, Date end) {
    // Stores the new range even when it is unchanged, and reports a change if either end differs.
    // For example, going from no range to two set dates gives true.
    boolean changed = !datesEqual(beginDate, begin) || !datesEqual(endDate, end);
    beginDate = begin;
    endDate = end;
    return changed;
  }

  /**
   * Null-aware comparison: two nulls are equal, a single null is unequal, and otherwise compareTo
   * decides.
   */
  private boolean datesEqual(Date date1, Date date2) {
    if (date1 == null && date2 != null) {
      return false;
    } else if (date1 != null && date2 == null) {
      return false;
    } else if (date1 == null) {
      return true;
    } else {
      return date1.compareTo(date2) == 0;
    }
  }

  private void notifyDateRange(Date begin, Date end) {
    String start = DateUtils.format(begin, "yyyyMMdd");
    String endString = DateUtils.format(end, "yyyyMMdd");
    List<PagerItem> pages = pagerAdapter.getPages();
    int count = pages.size();

    for (int i = 0; i < count; i++) {
      // Each page is cast to CapitalDetailPage, which holds because setupPager adds only that
      // type.
      CapitalDetailPage page = (CapitalDetailPage) pages.get(i);
      page.a(start, endString);
    }
  }

  private void readCurrencyParam() {
    String currency = getIntent().getStringExtra("param");
    if (TextUtils.isEmpty(currency)) {
      return;
    }

    int selection;
    // Matching ignores case, and the indexes follow the page order in setupPager. An unknown
    // currency leaves the selection as it was.
    if ("HKD".equalsIgnoreCase(currency)) {
      selection = 0;
    } else if ("USD".equalsIgnoreCase(currency)) {
      selection = 1;
    } else {
      if (!"CNY".equalsIgnoreCase(currency)) {
        return;
      }
      selection = 2;
    }

    selectedCurrency = selection;
  }

  private void setupPopup() {
    final DateRangePopupWindow popupWindow = new DateRangePopupWindow(this);
    findViewById(R.id.text_layout).setOnClickListener(view -> {
      // The trigger toggles the popup. The icon is checked while the popup is open and unchecked
      // by the dismiss listener however it closes.
      if (popupWindow.isShowing()) {
        popupWindow.dismiss();
      } else {
        filterIcon.setChecked(true);
        ViewUtils.showPopup(popupWindow, indicator, 0, 0, 48);
      }
    });

    popupWindow.setOnDismissListener(() -> filterIcon.setChecked(false));
    popupWindow.setOnDateRangeListener(new CapitalDateRangeListener(this));
  }

  private void setupPager() {
    List pages = new ArrayList<>();
    pages.add(new CapitalDetailPage(this, getString(R.string.hkd), "HKD"));
    pages.add(new CapitalDetailPage(this, getString(R.string.usd), "USD"));
    pages.add(new CapitalDetailPage(this, getString(R.string.rmb), "CNY"));

    pagerAdapter = new PortfolioPagerAdapter(pages);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setCurrentItem(selectedCurrency);

    indicator.setViewPager(viewPager);
  }

  final void applyDateRange(Date start, Date end) {
    updateTimeFilter(start, end);
    // Pages are notified only when the range really changed, so choosing the same range again does
    // not reach them.
    if (dateChanged(start, end)) {
      notifyDateRange(start, end);
    }
  }

  @Override
  public void setupContent() {
    setContentView(R.layout.activity_capital_detail);

    final View backwards = findViewById(com.zenbedex.finance.app.R.id.backwards);
    backwards.setOnClickListener(view -> finish());

    indicator = (CenterScaleIndicator) findViewById(R.id.indicator);
    viewPager = (ViewPager) findViewById(R.id.view_pager);
    timeFilterText = (TextView) findViewById(R.id.time_filter);
    filterIcon = (RadioButton) findViewById(R.id.icon);
    beginTimeText = (TextView) findViewById(R.id.select_begin_time);
    endTimeText = (TextView) findViewById(R.id.select_end_time);

    // With a limit of 2, all three pages stay attached whichever one is shown.
    viewPager.setOffscreenPageLimit(2);
    // readCurrencyParam must run before setupPager, which uses selectedCurrency for the starting
    // page.
    readCurrencyParam();
    setupPager();
    setupPopup();
  }

  protected void onResume() {
    super.onResume();
    pagerAdapter.dispatchResume();
  }

  protected void onStop() {
    super.onStop();
    pagerAdapter.dispatchStop();
  }
}
