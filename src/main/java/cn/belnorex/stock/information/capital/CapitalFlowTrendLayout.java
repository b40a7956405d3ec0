/*
 * Capital-flow chart section: setData turns each minute record into a chart point, hands the
 * series and the isGreenUpRedDown flag to FlowTrendView, then shows the last minute's converted
 * flow as a signed, coloured headline with an inflow or outflow label. initView must run first, as
 * the constructor does, so flowTrendView exists.
 */
package cn.belnorex.stock.information.capital;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse;
import cn.belnorex.logger.Logs;
import cn.belnorex.middleware.helper.NumberFormatUtils;
import cn.belnorex.middleware.manager.StockColorHelper;
import cn.belnorex.middleware.widget.chart.view.FlowTrendView;
import cn.belnorex.utils.android.TextViewUtils;

import res.R;

import java.util.ArrayList;
import java.util.List;

import app.flowchart.FlowDaySeries;
import app.flowchart.FlowMinutePoint;

/**
 * 今日资金流向
 */
public class CapitalFlowTrendLayout extends LinearLayout {

  public FlowTrendView flowTrendView;

  public CapitalFlowTrendLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  /**
   * Builds one point per minute in input order, carrying the time, raw flow value, converted
   * value, its formatted label, and a colour chosen from the sign given by Double.compare against
   * 0.
   */
  public final List<FlowMinutePoint> toChartEntries(List<MoneyInfoResponse.Data.FlowMinute> flow) {
    List<FlowMinutePoint> entries = new ArrayList<>();
    for (MoneyInfoResponse.Data.FlowMinute minute : flow) {
      double convertFlowValue = minute.getConvertFlowValue();
      entries.add(new FlowMinutePoint(minute.getTime(), minute.getFlowValue(),
          convertFlowValue,
          NumberFormatUtils.formatFixedPlaces(convertFlowValue, 1, true),
          StockColorHelper.getChangeColorInt(getContext(), Double.compare(convertFlowValue, 0))));
    }
    return entries;
  }

  public final void initView(Context context) {
    setOrientation(VERTICAL);
    inflate(context, R.layout.layout_capital_flow_trend, this);
    flowTrendView = findViewById(R.id.flowTrendView);
    TextViewUtils.setBoldTypeface(findViewById(R.id.tv_capital_flow_title));
  }

  public void setData(List<MoneyInfoResponse.Data.FlowMinute> flow) {
    // flow must be non-null; it is dereferenced here and again in toChartEntries.
    Logs.e("CapitalFlowTrendLayout set data, data isEmpty = %s", flow.isEmpty());
    FlowDaySeries series = new FlowDaySeries(
        StockColorHelper.isGreenUpRedDown(),
        toChartEntries(flow));
    flowTrendView.setData(series);
    // An empty list still gives the chart an empty series but leaves the headline unit and value
    // views as they were.
    if (!flow.isEmpty()) {
      MoneyInfoResponse.Data.FlowMinute lastMinute = flow.get(flow.size() - 1);
      double convertFlowValue = lastMinute.getConvertFlowValue();
      int compare = Double.compare(convertFlowValue, 0);
      String formatFlowValue = NumberFormatUtils.formatFixedPlaces(convertFlowValue, 1, true);
      // Only positive values gain a leading plus: 5.0 gets "+" before its formatted text, while 0
      // and -3.2 keep the formatter's output; compare of 0 also picks the inflow label below.
      String finalFlowValue = compare > 0 ? "+" + formatFlowValue : formatFlowValue;

      TextView tvUnit = findViewById(R.id.tv_unit);
      TextView tvValue = findViewById(R.id.tv_value);
      tvUnit.setText(compare >= 0 ? R.string.capital_flow_trend_capital_inflow
          : R.string.capital_flow_trend_capital_outflow);
      tvValue.setText(finalFlowValue);
      tvValue.setTextAppearance(getContext(),
          StockColorHelper.getChangeStyleRes(compare));
    }
  }
}
