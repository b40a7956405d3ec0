/*
 * Binds a capital-flow trend block: a FlowTrendView chart, label, prefix, value and unit texts,
 * and a divider view. inflate attaches the layout to a given parent and binds that parent, which
 * becomes the binding's root. bind checks six ids in field order and throws on the first absent
 * one, so every field is set in any binding it returns.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.chart.view.FlowTrendView;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockCapitalFlowTrendLayoutBinding implements ViewBinding {
  /**
   * For bindings made by inflate this is the parent that received the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowTrendView flowTrend;

  @NonNull
  public final TextView tvCapitalFlowTrend;

  @NonNull
  public final TextView tvCapitalFlowTrendPrefix;

  @NonNull
  public final TextView tvCapitalFlowTrendUnit;

  @NonNull
  public final TextView tvCapitalFlowTrendValue;

  @NonNull
  public final View vCapitalFlowDivider;

  private StockCapitalFlowTrendLayoutBinding(@NonNull View rootView,
      @NonNull FlowTrendView flowTrend, @NonNull TextView tvCapitalFlowTrend,
      @NonNull TextView tvCapitalFlowTrendPrefix, @NonNull TextView tvCapitalFlowTrendUnit,
      @NonNull TextView tvCapitalFlowTrendValue, @NonNull View vCapitalFlowDivider) {
    this.rootView = rootView;
    this.flowTrend = flowTrend;
    this.tvCapitalFlowTrend = tvCapitalFlowTrend;
    this.tvCapitalFlowTrendPrefix = tvCapitalFlowTrendPrefix;
    this.tvCapitalFlowTrendUnit = tvCapitalFlowTrendUnit;
    this.tvCapitalFlowTrendValue = tvCapitalFlowTrendValue;
    this.vCapitalFlowDivider = vCapitalFlowDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockCapitalFlowTrendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if tv_capital_flow_trend_unit is missing, the three
    // lookups before it succeed, the break leaves id at that id, and the value text and divider
    // are never searched.
    missingId: {
      id = ViewIds.flow_trend;
      FlowTrendView flowTrend = ViewBindings.findChildViewById(rootView, id);
      if (flowTrend == null) {
        break missingId;
      }

      id = ViewIds.tv_capital_flow_trend;
      TextView tvCapitalFlowTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowTrend == null) {
        break missingId;
      }

      id = ViewIds.tv_capital_flow_trend_prefix;
      TextView tvCapitalFlowTrendPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowTrendPrefix == null) {
        break missingId;
      }

      id = ViewIds.tv_capital_flow_trend_unit;
      TextView tvCapitalFlowTrendUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowTrendUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_capital_flow_trend_value;
      TextView tvCapitalFlowTrendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalFlowTrendValue == null) {
        break missingId;
      }

      id = ViewIds.v_capital_flow_divider;
      // Typed as plain View, so a view of any class with this id is accepted; the other lookups
      // are assigned to narrower types and throw ClassCastException when the found view is of
      // another class.
      View vCapitalFlowDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCapitalFlowDivider == null) {
        break missingId;
      }

      return new StockCapitalFlowTrendLayoutBinding(rootView, flowTrend, tvCapitalFlowTrend,
          tvCapitalFlowTrendPrefix, tvCapitalFlowTrendUnit, tvCapitalFlowTrendValue,
          vCapitalFlowDivider);
    }
    // The message names the full resource name of the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockCapitalFlowTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even with the annotation; without a parent there is nothing to attach the views to
    // or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join parent and bind searches all of parent, so another view there with one of
    // these ids can be found instead.
    inflater.inflate(ResourceIds.stock_capital_flow_trend_layout, parent);
    return bind(parent);
  }
}
