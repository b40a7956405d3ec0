/*
 * Holding-ratio section with a MultiGraph and an update time; setData fills the graph from the
 * response and formats the time into a string resource, falling back to "--". The constructor
 * inflates the layout, sets the placeholder time and wires the hint button.
 */
package cn.belnorex.stock.information.capital;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse;
import cn.belnorex.logger.Logs;
import cn.belnorex.middleware.widget.chart.view.MultiGraph;
import cn.belnorex.stock.helper.StockDetailHelper2;
import cn.belnorex.utils.android.TextViewUtils;

import res.R;

import chartdata.HoldRatioData;

/**
 * 港股：内地资金进出情况
 */
public class HKStockHoldRatioLayout extends LinearLayout {

  public MultiGraph graph;

  public HKStockHoldRatioLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  private void setHintDialog(Context context) {
    // Passes 2 to the shared order-tip dialog helper; the other capital sections pass their own
    // codes.
    findViewById(R.id.btn_hint).setOnClickListener(v -> StockDetailHelper2.showOrderTipDialog(2, context));
  }

  public final void initView(Context context) {
    setOrientation(VERTICAL);
    inflate(context, R.layout.layout_hs_hold_ratio, this);
    graph = findViewById(R.id.hold_ratio_graph);
    setDefaultUpdateTime();
    setHintDialog(context);
    TextViewUtils.setBoldTypeface(findViewById(R.id.tv_hold_ratio_title));
  }

  public final void setDefaultUpdateTime() {
    String updateTime = String.format(getContext().getString(R.string.front_of_end_desc6_for_time_desc), "--");
    ((TextView) findViewById(R.id.tv_hold_ratio_time)).setText(updateTime);
  }

  public void setData(MoneyInfoResponse.Data.HgtRate hgtRate) {
    Logs.e("HKStockHoldRatioLayout set data, data is not null = %s", hgtRate != null);
    String updateTime = "--";
    // A null record or blank update time hides the tip and skips the graph, so data set by an
    // earlier call stays drawn while the time text reverts to "--".
    if (hgtRate == null || TextUtils.isEmpty(hgtRate.getUpdateTime())) {
      findViewById(R.id.tv_hold_ratio_tip).setVisibility(GONE);
    } else {
      findViewById(R.id.tv_hold_ratio_tip).setVisibility(VISIBLE);
      graph.setData(new HoldRatioData(hgtRate.getData()));
      updateTime = hgtRate.getUpdateTime();
    }
    ((TextView) findViewById(R.id.tv_hold_ratio_time)).setText(String.format(getContext().getString(R.string.front_of_end_desc6_for_time_desc), updateTime));
  }
}
