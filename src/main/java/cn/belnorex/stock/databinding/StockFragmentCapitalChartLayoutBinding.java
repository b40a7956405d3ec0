/*
 * Binds the capital-chart screen's layout to typed fields. inflate turns the layout resource into
 * a view tree and hands its root to bind, which looks up each required child by id and builds an
 * instance holding them. The root view is itself a FailedLoadingEmptyLayout and serves as both
 * getRoot() and the failedLoadingEmptyLayout field. Callers either inflate a fresh tree or call
 * bind on one that already exists, and an instance never changes after construction.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.stock.information.capital.CapitalFlowTrendLayout;
import cn.belnorex.stock.information.capital.HKStockHoldRatioLayout;
import cn.belnorex.stock.information.capital.MultiBigOrderFlowLayout;
import cn.belnorex.stock.information.capital.ShortSellLayout;
import cn.belnorex.stock.information.capital.TodayCapitalFlowLayout;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 * Holds fixed references to the root and eight child views of one inflated capital-chart layout;
 * instances come only from bind.
 */
public final class StockFragmentCapitalChartLayoutBinding implements ViewBinding {
  @NonNull
  private final FailedLoadingEmptyLayout rootView;

  @NonNull
  public final CapitalFlowTrendLayout capitalFlowTrendLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final HKStockHoldRatioLayout hkStockThroughLayout;

  @NonNull
  public final TextView ivHint;

  @NonNull
  public final MultiBigOrderFlowLayout multiBigOrderFlowLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShortSellLayout shortSellLayout;

  @NonNull
  public final TodayCapitalFlowLayout todayCapitalFlowLayout;

  /**
   * Private so that every instance passes through bind's null checks; each argument is stored as
   * given.
   */
  private StockFragmentCapitalChartLayoutBinding(@NonNull FailedLoadingEmptyLayout rootView,
      @NonNull CapitalFlowTrendLayout capitalFlowTrendLayout,
      @NonNull LinearLayout contentContainer,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull HKStockHoldRatioLayout hkStockThroughLayout, @NonNull TextView ivHint,
      @NonNull MultiBigOrderFlowLayout multiBigOrderFlowLayout, @NonNull ScrollView scrollView,
      @NonNull ShortSellLayout shortSellLayout,
      @NonNull TodayCapitalFlowLayout todayCapitalFlowLayout) {
    this.rootView = rootView;
    this.capitalFlowTrendLayout = capitalFlowTrendLayout;
    this.contentContainer = contentContainer;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.hkStockThroughLayout = hkStockThroughLayout;
    this.ivHint = ivHint;
    this.multiBigOrderFlowLayout = multiBigOrderFlowLayout;
    this.scrollView = scrollView;
    this.shortSellLayout = shortSellLayout;
    this.todayCapitalFlowLayout = todayCapitalFlowLayout;
  }

  @Override
  @NonNull
  public FailedLoadingEmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentCapitalChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentCapitalChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_fragment_capital_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentCapitalChartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break out of this block id still holds
    // the view that was not found.
    missingId: {
      id = ViewIds.capital_flow_trend_layout;
      CapitalFlowTrendLayout capitalFlowTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (capitalFlowTrendLayout == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // No lookup here: the root view itself fills this field, so a root of any other type fails
      // this cast with ClassCastException rather than the missing-view exception.
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = (FailedLoadingEmptyLayout) rootView;

      id = ViewIds.hk_stock_through_layout;
      HKStockHoldRatioLayout hkStockThroughLayout = ViewBindings.findChildViewById(rootView, id);
      if (hkStockThroughLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_hint;
      TextView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = ViewIds.multi_big_order_flow_layout;
      MultiBigOrderFlowLayout multiBigOrderFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiBigOrderFlowLayout == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.short_sell_layout;
      ShortSellLayout shortSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortSellLayout == null) {
        break missingId;
      }

      id = ViewIds.today_capital_flow_layout;
      TodayCapitalFlowLayout todayCapitalFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayCapitalFlowLayout == null) {
        break missingId;
      }

      return new StockFragmentCapitalChartLayoutBinding((FailedLoadingEmptyLayout) rootView, capitalFlowTrendLayout, contentContainer, failedLoadingEmptyLayout, hkStockThroughLayout, ivHint, multiBigOrderFlowLayout, scrollView, shortSellLayout, todayCapitalFlowLayout);
    }
    // Turns the numeric id into its resource name so the message names the absent view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
