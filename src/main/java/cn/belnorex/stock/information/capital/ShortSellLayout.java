/*
 * Short-selling section with two parts: a ratio chart with update time, and a holdings table
 * backed by ShortSellingHoldingAdapter. setData needs a non-null response and passes its rate and
 * holdings to the two bind methods, each toggling its own hint view. initView must run first so
 * graph and holdingAdapter exist.
 */
package cn.belnorex.stock.information.capital;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse;
import cn.belnorex.logger.Logs;
import cn.belnorex.middleware.widget.chart.view.MultiGraph;
import cn.belnorex.stock.helper.StockDetailHelper2;
import cn.belnorex.utils.android.TextViewUtils;

import res.R;
import app.util.NumberParser;

import java.util.List;

import chartdata.ShortSellRatioData;

public class ShortSellLayout extends LinearLayout {

  public MultiGraph graph;
  public ShortSellingHoldingAdapter holdingAdapter;

  public ShortSellLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public final void bindShortSellingRate(MoneyInfoResponse.Data.ShortSellingRate shortSellingRate) {
    Logs.e("ShortSellLayout handle short selling data, data is not null = %s", shortSellingRate != null);
    String updateTime = "--";
    // A null rate or blank update time hides the hint and skips the graph, so earlier chart data
    // stays drawn while the time text reverts to "--".
    if (shortSellingRate == null || TextUtils.isEmpty(shortSellingRate.getUpdateTime())) {
      findViewById(R.id.tvHint).setVisibility(GONE);
    } else {
      findViewById(R.id.tvHint).setVisibility(VISIBLE);
      graph.setData(new ShortSellRatioData(shortSellingRate.getList()));
      updateTime = shortSellingRate.getUpdateTime();
    }
    ((TextView) findViewById(R.id.tv_short_sell_time)).setText(String.format(getContext().getString(R.string.front_of_end_desc6_for_time_desc), updateTime));
  }

  public final void bindHoldings(List<MoneyInfoResponse.Data.ShortSellingHolding> holdings) {
    Logs.e("ShortSellLayout handle short shares holding data, data is not null = %s", holdings != null);
    // A null or empty list hides the table hint and leaves groupHasMoreRecords as it was; either
    // way the list, even null, goes to the adapter, which counts null as no rows.
    if (holdings == null || holdings.isEmpty()) {
      findViewById(R.id.tvTableHint).setVisibility(GONE);
    } else {
      findViewById(R.id.tvTableHint).setVisibility(VISIBLE);
      findViewById(R.id.groupHasMoreRecords).setVisibility(
          hasUnknownShares(holdings) ? VISIBLE : GONE);
    }
    holdingAdapter.setHoldings(holdings);
  }

  /**
   * 是否存在股数为 0 的持仓记录
   *
   * @param holdings 展示数据
   * @return 是否需要展示额外信息
   */
  public final boolean hasUnknownShares(List<MoneyInfoResponse.Data.ShortSellingHolding> holdings) {
    // Returns at the first non-null holding whose shares parse to exactly 0. Null entries are
    // skipped, and shares the parser cannot read take the -1.0 default, so "0" counts but an
    // unreadable value does not.
    for (MoneyInfoResponse.Data.ShortSellingHolding holding : holdings) {
      if (holding != null) {
        if (Double.compare(NumberParser.parseDoubleOrDefault(holding.getShares(), -1.0), 0) == 0) {
          return true;
        }
      }
    }
    return false;
  }


  public final void initView(Context context) {
    setOrientation(VERTICAL);
    inflate(context, R.layout.layout_short_sell, this);
    graph = findViewById(R.id.short_sell_graph);
    RecyclerView recyclerView = findViewById(R.id.hold_recycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Created with no list; the adapter reports 0 items until bindHoldings supplies one.
    holdingAdapter = new ShortSellingHoldingAdapter(null);
    recyclerView.setAdapter(holdingAdapter);
    setListeners();
    TextViewUtils.setBoldTypeface(findViewById(R.id.tv_short_sell_title));
  }


  public final void onHintClick(View view) {
    // Passes 3 to the shared order-tip dialog helper.
    StockDetailHelper2.showOrderTipDialog(3, getContext());
  }

  public final void setListeners() {
    findViewById(R.id.layout_short_sell_hint).setOnClickListener(this::onHintClick);
  }

  public void setData(MoneyInfoResponse.Data data) {
    bindShortSellingRate(data.getShortSellingRate());
    bindHoldings(data.getShortSellingHoldings());
  }
}
