/*
 * Binds the cash flow statement views: a combined chart, a table view, a RecyclerView, a state
 * layout, a title row and several text views. The layout is inflated directly into the parent
 * passed to inflate, and bind then treats that parent as the root. bind checks eight required IDs
 * in a fixed order. It throws a NullPointerException naming the first one that is missing, and
 * builds the binding only when all are found.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.DrawableTextView;
import cn.belnorex.stock.widget.table.ThreeItemTableView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import com.github.mikephil.charting.custom.chart.HighlightCombinedChart;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockViewCashFlowStatementBinding implements ViewBinding {
  /**
   * This is the parent the layout was merged into, so getRoot returns the caller's own container
   * rather than a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HighlightCombinedChart cashFlowChart;

  @NonNull
  public final TextView cashFlowSelectType;

  @NonNull
  public final ThreeItemTableView cashFlowTable;

  @NonNull
  public final TextView growthRate;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvCashFlow;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final DrawableTextView tvReportType;

  private StockViewCashFlowStatementBinding(@NonNull View rootView,
      @NonNull HighlightCombinedChart cashFlowChart, @NonNull TextView cashFlowSelectType,
      @NonNull ThreeItemTableView cashFlowTable, @NonNull TextView growthRate,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvCashFlow,
      @NonNull FailedLoadingEmptyLayout stateView, @NonNull DrawableTextView tvReportType) {
    this.rootView = rootView;
    this.cashFlowChart = cashFlowChart;
    this.cashFlowSelectType = cashFlowSelectType;
    this.cashFlowTable = cashFlowTable;
    this.growthRate = growthRate;
    this.llTitle = llTitle;
    this.rvCashFlow = rvCashFlow;
    this.stateView = stateView;
    this.tvReportType = tvReportType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent: the layout is added straight into it, and the result is bound from it.
   */
  @NonNull
  public static StockViewCashFlowStatementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent.
    inflater.inflate(ResourceIds.stockViewCashFlowStatement, parent);
    // Lookups run over the parent's children, so another child of the parent that already uses one
    // of these IDs could be found instead.
    return bind(parent);
  }

  @NonNull
  public static StockViewCashFlowStatementBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks to the shared throw, with id holding the ID that was not
    // found.
    missingId: {
      id = ViewIds.cashFlowChart;
      HighlightCombinedChart cashFlowChart = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowChart == null) {
        break missingId;
      }

      id = ViewIds.cashFlowSelectType;
      TextView cashFlowSelectType = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowSelectType == null) {
        break missingId;
      }

      id = ViewIds.cashFlowTable;
      ThreeItemTableView cashFlowTable = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowTable == null) {
        break missingId;
      }

      id = ViewIds.growthRate;
      TextView growthRate = ViewBindings.findChildViewById(rootView, id);
      if (growthRate == null) {
        break missingId;
      }

      id = ViewIds.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = ViewIds.rvCashFlow;
      RecyclerView rvCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvCashFlow == null) {
        break missingId;
      }

      // Uses the ID cashFlowStateView for the field named stateView, so a layout change must keep
      // that ID name rather than the field name.
      id = ViewIds.cashFlowStateView;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.tvReportType;
      DrawableTextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several of them share
      // the TextView type and a swap would still compile.
      return new StockViewCashFlowStatementBinding(rootView, cashFlowChart, cashFlowSelectType,
          cashFlowTable, growthRate, llTitle, rvCashFlow, stateView, tvReportType);
    }
    // Reports the missing view by its package:id/entry resource name, taken from the ID that was
    // last tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
