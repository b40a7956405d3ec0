/*
 * Dividend-details screen built on AbsStockBriefActivity: it supplies the title and layout
 * resources and, in setupContent, attaches an HKDividendsAdapter to the base class's RecyclerView
 * with load-more wired back to refreshData.
 */
package cn.belnorex.stock.information.brief.view;

import android.content.Context;
import android.content.Intent;

import cn.belnorex.skin.annotation.Skinable;
import cn.belnorex.stock.information.brief.adapter.HKDividendsAdapter;

import res.R;

/**
 * 分红详情页
 */
@Skinable
public class StockDividendActivity extends AbsStockBriefActivity {

  public HKDividendsAdapter adapter;

  /**
   * Starts this screen with three string extras; code that reads the intent must use these same
   * keys: market_code, stock_code and subTitle.
   */
  public static void start(Context context, String marketCode, String stockCode, String subTitle) {
    Intent intent = new Intent(context, StockDividendActivity.class);
    intent.putExtra("market_code", marketCode);
    intent.putExtra("stock_code", stockCode);
    intent.putExtra("subTitle", subTitle);
    context.startActivity(intent);
  }

  @Override
  public int getTitleRes() {
    return R.string.hk_stock_dividend;
  }

  @Override
  public int getContentLayoutRes() {
    return R.layout.activity_stock_dividend;
  }

  @Override
  public void setupContent() {
    adapter = new HKDividendsAdapter(getRecyclerView(), true, false);
    getRecyclerView().setAdapter(adapter);
    adapter.setLoadMoreListener(this::refreshData);
  }

  @Override
  public void refreshData() {
  }
}
