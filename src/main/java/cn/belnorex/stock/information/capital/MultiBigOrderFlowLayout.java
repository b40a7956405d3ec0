/*
 * Multi-day big-order section: a four-bar BarGraph for the 3, 5, 10 and 20 day totals, plus a rank
 * indicator and the highest and lowest stocks for the selected period. setData draws the bars,
 * stores the response in multiDayData and, only when every period carries rank info, shows the
 * rank views for the 3-day period and enables bar clicks. onBarClick later reads multiDayData to
 * rebind the rank for the tapped bar. The high and low stock fields persist between binds and feed
 * the name-click navigation.
 */
package cn.belnorex.stock.information.capital;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse;
import cn.belnorex.logger.Logs;
import cn.belnorex.middleware.component.Navigator;
import cn.belnorex.middleware.helper.LocaleNameResolver;
import cn.belnorex.middleware.helper.NumberFormatUtils;
import cn.belnorex.middleware.manager.StockColorHelper;
import cn.belnorex.middleware.widget.chart.view.BarGraph;
import cn.belnorex.middleware.widget.chart.view.RankIndicator;
import cn.belnorex.stock.helper.StockDetailHelper2;
import cn.belnorex.utils.android.TextViewUtils;

import res.R;

import java.util.Arrays;

import app.util.DateUtils;

/**
 * 多日大单净流入
 */
public class MultiBigOrderFlowLayout extends LinearLayout {

  public BarGraph barGraph;
  public RankIndicator rankIndicator;
  public TextView highStockView;
  public TextView lowStockView;
  public TextView highValueView;
  public TextView lowValueView;
  /**
   * Last non-null response passed to setData; onBarClick reads it to find the tapped period's
   * detail.
   */
  public MoneyInfoResponse.Data.MultiDayMoney multiDayData;

  /**
   * Navigation targets for the high stock name, and likewise the low-stock group below;
   * bindStockInfo writes them only when the rank info carries that stock, so they otherwise keep
   * earlier values.
   */
  public String highStockName;
  public String highMarketCode;
  public String highStockCode;
  public String highStockType;

  public String lowStockName;
  public String lowMarketCode;
  public String lowStockCode;
  public String lowStockType;

  public MultiBigOrderFlowLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public final void setListeners() {
    highStockView.setOnClickListener(this::onHighStockClick);
    lowStockView.setOnClickListener(this::onLowStockClick);
    findViewById(R.id.layout_big_order_flow_hint).setOnClickListener(v -> onHintClick(v));
    // Registered here and again in setData, which also removes it when any period lacks rank info.
    barGraph.setOnBarClickListener(this::onBarClick);
    // Each bar's label is its value run through the same formatter as the rank and stock values,
    // drawn at the centre and top coordinates the graph supplies.
    barGraph.setOnDrawDataLabelListener((canvas, value, centerX, topY, paint) ->
        canvas.drawText(NumberFormatUtils.formatFixedPlaces((double) value, 1, true), centerX, topY, paint));
  }

  /**
   * True only when the response and all four period details exist and each has rank info; one
   * missing period hides the whole rank area.
   */
  public final boolean hasAllDays(MoneyInfoResponse.Data.MultiDayMoney data) {
    return data != null
        && isValidDetail(data.getThreeDayMoney())
        && isValidDetail(data.getFiveDayMoney())
        && isValidDetail(data.getTenDayMoney())
        && isValidDetail(data.getTwentyDayMoney());
  }

  public final boolean isValidDetail(MoneyInfoResponse.Data.MultiDayMoney.DayDetail detail) {
    return detail != null && detail.getRankInfo() != null;
  }

  @SuppressWarnings("unchecked")
  public final <T extends TextView> T findTextView(@IdRes int resId) {
    return (T) findViewById(resId);
  }

  /**
   * Missing detail or rank info returns early and keeps what was shown before. A positive total
   * shows rank out of total, coloured and labelled by the sign of the converted value; a zero or
   * negative total shows the indicator's empty view for the day count.
   */
  public final void bindRank(MoneyInfoResponse.Data.MultiDayMoney.DayDetail detail, int day) {
    if (detail == null) {
      return;
    }
    MoneyInfoResponse.Data.MultiDayMoney.RankInfo rankInfo = detail.getRankInfo();
    if (rankInfo == null) {
      return;
    }
    if (rankInfo.getTotal() > 0) {
      rankIndicator.setData(rankInfo.getRank(), rankInfo.getTotal(),
          StockColorHelper.getChangeBgColorRes(Double.compare(detail.getCovertOrderValue(), 0)),
          NumberFormatUtils.formatFixedPlaces(detail.getCovertOrderValue(), 1, true));
    } else {
      rankIndicator.setEmptyView(day);
    }
    bindStockInfo(rankInfo);
  }

  public final void hideRankViews() {
    findViewById(R.id.layout_stock_name).setVisibility(GONE);
    rankIndicator.setVisibility(GONE);
  }

  public final void initView(Context context) {
    setOrientation(VERTICAL);
    inflate(context, R.layout.layout_multi_big_order_flow, this);

    barGraph = findViewById(R.id.barGraph);
    rankIndicator = findViewById(R.id.rankIndicator);

    highStockView = findViewById(R.id.tv_high_stock_name);
    lowStockView = findViewById(R.id.tv_low_stock_name);
    highValueView = findViewById(R.id.tv_high_value);
    lowValueView = findViewById(R.id.tv_low_value);

    setListeners();
    setDefaultTexts();
    TextViewUtils.setBoldTypeface(findViewById(R.id.tv_multi_day_title));
  }

  public final void onHighStockClick(View v) {
    Navigator.openStockInfo(getContext(), highMarketCode, highStockCode, highStockType, highStockName, "", false);
  }

  public final void onLowStockClick(View v) {
    Navigator.openStockInfo(getContext(), lowMarketCode, lowStockCode, lowStockType, lowStockName, "", false);
  }

  public final void onHintClick(View v) {
    StockDetailHelper2.showOrderTipDialog(1, getContext());
  }

  /**
   * Index follows the bar order given to setData: 0 is 3 days, 1 is 5, 2 is 10, 3 is 20, and any
   * other index falls back to 3 days. Example: tapping the third bar, index 2, binds the 10-day
   * detail with day 10.
   */
  public final void onBarClick(int index) {
    int day;
    MoneyInfoResponse.Data.MultiDayMoney.DayDetail detail;
    switch (index) {
      case 1:
        detail = multiDayData.getFiveDayMoney();
        day = 5;
        break;
      case 2:
        detail = multiDayData.getTenDayMoney();
        day = 10;
        break;
      case 3:
        detail = multiDayData.getTwentyDayMoney();
        day = 20;
        break;
      default:
        detail = multiDayData.getThreeDayMoney();
        day = 3;
        break;
    }
    bindRank(detail, day);
  }

  public final void setDefaultTexts() {
    // Placeholders until data arrives: the time string gets "--" and the unit string gets HKD.
    String time = String.format(getContext().getString(R.string.front_of_end_desc6_for_time_desc), "--");
    String unit = String.format(getContext().getString(R.string.front_of_end_stock_currency_unit_hk), "HKD");
    findTextView(R.id.tv_multi_day_update_time).setText(time);
    findTextView(R.id.tv_multi_day_unit).setText(unit);
  }

  public final void bindStockInfo(MoneyInfoResponse.Data.MultiDayMoney.RankInfo rankInfo) {
    MoneyInfoResponse.Data.MultiDayMoney.StockInfo highStock = rankInfo.getHighStock();
    MoneyInfoResponse.Data.MultiDayMoney.StockInfo lowStock = rankInfo.getLowStock();

    // A stock that is absent leaves its value at 0, which is formatted and styled as a compare
    // result of 0.
    double highValue = 0;
    double lowValue = 0;
    if (highStock != null) {
      highStockName = LocaleNameResolver.pickChineseOrEnglishName(highStock.getStockName(), highStock.getStockNameEnglish());
      highMarketCode = highStock.getMarketCode();
      highStockCode = highStock.getRealStockCode();
      highStockType = highStock.getStockType();
      highValue = highStock.getConvertOrderValue();
    }
    if (lowStock != null) {
      lowStockName = LocaleNameResolver.pickChineseOrEnglishName(lowStock.getStockName(), lowStock.getStockNameEnglish());
      lowMarketCode = lowStock.getMarketCode();
      lowStockCode = lowStock.getRealStockCode();
      lowStockType = lowStock.getStockType();
      lowValue = lowStock.getConvertOrderValue();
    }

    highStockView.setText(highStockName);
    lowStockView.setText(lowStockName);
    highValueView.setText(String.format(" %s", NumberFormatUtils.formatFixedPlaces(highValue, 1, true)));
    // Each value's text style comes from the sign of Double.compare against 0, so the high and low
    // figures can differ in colour.
    highValueView.setTextAppearance(getContext(),
        StockColorHelper.getChangeStyleRes(Double.compare(highValue, 0)));
    lowValueView.setText(String.format(" %s", NumberFormatUtils.formatFixedPlaces(lowValue, 1, true)));
    lowValueView.setTextAppearance(getContext(),
        StockColorHelper.getChangeStyleRes(Double.compare(lowValue, 0)));
  }

  public void setData(MoneyInfoResponse.Data.MultiDayMoney data) {
    Logs.e("MultiBigOrderFlowLayout set data, data is not null = %s", data != null);
    // A null response hides the rank views but leaves the bars and multiDayData from the previous
    // call in place.
    if (data == null) {
      hideRankViews();
      return;
    }

    // A missing period becomes a 0 bar rather than being dropped, so the list always has four
    // entries in the order onBarClick expects.
    float threeDayValue = data.getThreeDayMoney() == null ? 0 : (float) data.getThreeDayMoney().getCovertOrderValue();
    float fiveDayValue = data.getFiveDayMoney() == null ? 0 : (float) data.getFiveDayMoney().getCovertOrderValue();
    float tenDayValue = data.getTenDayMoney() == null ? 0 : (float) data.getTenDayMoney().getCovertOrderValue();
    float twentyDayValue = data.getTwentyDayMoney() == null ? 0 : (float) data.getTwentyDayMoney().getCovertOrderValue();
    barGraph.setData(StockColorHelper.isGreenUpRedDown(),
        Arrays.asList(threeDayValue, fiveDayValue, tenDayValue, twentyDayValue));

    multiDayData = data;
    // The server time is parsed with pattern yyyyMMddHHmmss and shown as MM-dd HH:mm; a blank time
    // keeps the current text.
    if (!TextUtils.isEmpty(data.getUpdateTime())) {
      ((TextView) findViewById(R.id.tv_multi_day_update_time)).setText(
          String.format(getContext().getString(R.string.front_of_end_desc6_for_time_desc),
              DateUtils.reformatDate(data.getUpdateTime(), "yyyyMMddHHmmss", "MM-dd HH:mm", ""))
      );
    }
    ((TextView) findViewById(R.id.tv_multi_day_unit)).setText(
        String.format(getContext().getString(R.string.front_of_end_stock_currency_unit_hk), "HKD"));
    final MoneyInfoResponse.Data.MultiDayMoney.DayDetail threeDayData = data.getThreeDayMoney();

    // The 3-day period is bound first so the rank area matches the leftmost bar by default.
    if (hasAllDays(data)) {
      findViewById(R.id.layout_stock_name).setVisibility(VISIBLE);
      rankIndicator.setVisibility(VISIBLE);
      barGraph.setOnBarClickListener(this::onBarClick);
      bindRank(threeDayData, 3);
    } else {
      // Clearing the selection and detaching the listener keeps taps from reaching onBarClick when
      // any period's detail or rank info is missing.
      barGraph.clearSelection();
      barGraph.setOnBarClickListener(null);
      hideRankViews();
    }
  }
}
