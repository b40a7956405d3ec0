/*
 * Gives typed access to the views of the stock_multi_big_order_flow_layout layout. The inflate
 * overloads build the tree from that resource and hand its root to bind, which looks up fourteen
 * child views by id, in a fixed order, and stores them with the LinearLayout root in final public
 * fields. Callers then reach the views through these fields and getRoot() instead of searching the
 * tree themselves. bind also works on a tree inflated elsewhere, provided its root is a
 * LinearLayout and every id is present; otherwise it throws and no binding is created.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.chart.view.BarGraph;
import cn.belnorex.middleware.widget.chart.view.RankIndicator;

import app.res.ViewIds;
import app.res.ResourceIds;

/**
 * Instances come only from bind, since the constructor is private, so every field has passed a
 * null check before it is set and none can change afterward.
 */
public final class StockMultiBigOrderFlowLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot(); bind casts whatever view it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHighLowInfoLayout;

  @NonNull
  public final BarGraph multiBarGraph;

  @NonNull
  public final View multiCapitalDivider;

  @NonNull
  public final RankIndicator rankIndicator;

  @NonNull
  public final TextView tvHighestStockData;

  @NonNull
  public final TextView tvHighestStockName;

  @NonNull
  public final TextView tvHighestStockValue;

  @NonNull
  public final TextView tvLowestStockData;

  @NonNull
  public final TextView tvLowestStockName;

  @NonNull
  public final TextView tvLowestStockValue;

  @NonNull
  public final TextView tvMultiCapital;

  @NonNull
  public final TextView tvMultiCapitalUnit;

  @NonNull
  public final TextView tvMultiCapitalUpdateTime;

  @NonNull
  public final View vMultiCapitalHintIcon;

  /**
   * Only stores the references; the lookups and null checks all happen in bind before this runs.
   */
  private StockMultiBigOrderFlowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHighLowInfoLayout, @NonNull BarGraph multiBarGraph,
      @NonNull View multiCapitalDivider, @NonNull RankIndicator rankIndicator,
      @NonNull TextView tvHighestStockData, @NonNull TextView tvHighestStockName,
      @NonNull TextView tvHighestStockValue, @NonNull TextView tvLowestStockData,
      @NonNull TextView tvLowestStockName, @NonNull TextView tvLowestStockValue,
      @NonNull TextView tvMultiCapital, @NonNull TextView tvMultiCapitalUnit,
      @NonNull TextView tvMultiCapitalUpdateTime, @NonNull View vMultiCapitalHintIcon) {
    this.rootView = rootView;
    this.clHighLowInfoLayout = clHighLowInfoLayout;
    this.multiBarGraph = multiBarGraph;
    this.multiCapitalDivider = multiCapitalDivider;
    this.rankIndicator = rankIndicator;
    this.tvHighestStockData = tvHighestStockData;
    this.tvHighestStockName = tvHighestStockName;
    this.tvHighestStockValue = tvHighestStockValue;
    this.tvLowestStockData = tvLowestStockData;
    this.tvLowestStockName = tvLowestStockName;
    this.tvLowestStockValue = tvLowestStockValue;
    this.tvMultiCapital = tvMultiCapital;
    this.tvMultiCapitalUnit = tvMultiCapitalUnit;
    this.tvMultiCapitalUpdateTime = tvMultiCapitalUpdateTime;
    this.vMultiCapitalHintIcon = vMultiCapitalHintIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container builds LayoutParams for the root and it stays
   * detached until the caller adds it.
   */
  @NonNull
  public static StockMultiBigOrderFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockMultiBigOrderFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below: the parent, when given, still
    // supplies the root's LayoutParams, and bind receives the layout root itself rather than the
    // parent that inflate would return if it attached.
    View root = inflater.inflate(ResourceIds.stock_multi_big_order_flow_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockMultiBigOrderFlowLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Only the first absent id is reported: if tv_lowest_stock_name and tv_multi_capital were
      // both missing, the checks would stop at tv_lowest_stock_name and the message would name it.
      id = ViewIds.cl_high_low_info_layout;
      ConstraintLayout clHighLowInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clHighLowInfoLayout == null) {
        break missingId;
      }

      id = ViewIds.multi_bar_graph;
      BarGraph multiBarGraph = ViewBindings.findChildViewById(rootView, id);
      if (multiBarGraph == null) {
        break missingId;
      }

      id = ViewIds.multi_capital_divider;
      View multiCapitalDivider = ViewBindings.findChildViewById(rootView, id);
      if (multiCapitalDivider == null) {
        break missingId;
      }

      id = ViewIds.rank_indicator;
      RankIndicator rankIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rankIndicator == null) {
        break missingId;
      }

      id = ViewIds.tv_highest_stock_data;
      TextView tvHighestStockData = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestStockData == null) {
        break missingId;
      }

      id = ViewIds.tv_highest_stock_name;
      TextView tvHighestStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestStockName == null) {
        break missingId;
      }

      id = ViewIds.tv_highest_stock_value;
      TextView tvHighestStockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestStockValue == null) {
        break missingId;
      }

      id = ViewIds.tv_lowest_stock_data;
      TextView tvLowestStockData = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestStockData == null) {
        break missingId;
      }

      id = ViewIds.tv_lowest_stock_name;
      TextView tvLowestStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestStockName == null) {
        break missingId;
      }

      id = ViewIds.tv_lowest_stock_value;
      TextView tvLowestStockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestStockValue == null) {
        break missingId;
      }

      id = ViewIds.tv_multi_capital;
      TextView tvMultiCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiCapital == null) {
        break missingId;
      }

      id = ViewIds.tv_multi_capital_unit;
      TextView tvMultiCapitalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiCapitalUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_multi_capital_update_time;
      TextView tvMultiCapitalUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiCapitalUpdateTime == null) {
        break missingId;
      }

      id = ViewIds.v_multi_capital_hint_icon;
      View vMultiCapitalHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (vMultiCapitalHintIcon == null) {
        break missingId;
      }

      // The cast runs only after all fourteen children are found; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new StockMultiBigOrderFlowLayoutBinding((LinearLayout) rootView,
          clHighLowInfoLayout, multiBarGraph, multiCapitalDivider, rankIndicator,
          tvHighestStockData, tvHighestStockName, tvHighestStockValue, tvLowestStockData,
          tvLowestStockName, tvLowestStockValue, tvMultiCapital, tvMultiCapitalUnit,
          tvMultiCapitalUpdateTime, vMultiCapitalHintIcon);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
