/*
 * View binding for the market_activity_heatmap layout. Its ConstraintLayout root holds a toolbar,
 * a tab layout, a filter text view, a status-bar view and an EdgeAvoidViewPager. inflate creates
 * the layout detached, adds it to parent only when attachToParent is true, and then calls bind.
 * bind looks up the five children by id in a fixed order and throws a NullPointerException naming
 * the first one that is absent, so callers get either a complete binding or none.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.market.view.EdgeAvoidViewPager;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.google.android.material.tabs.TabLayout;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketActivityHeatmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar marketListCustomToolBar;

  @NonNull
  public final TabLayout tlStockIndicator;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final EdgeAvoidViewPager vpHeatMap;

  private MarketActivityHeatmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar marketListCustomToolBar, @NonNull TabLayout tlStockIndicator,
      @NonNull TextView tvFilter, @NonNull VirtualStatusBar virtualStatusBar,
      @NonNull EdgeAvoidViewPager vpHeatMap) {
    this.rootView = rootView;
    this.marketListCustomToolBar = marketListCustomToolBar;
    this.tlStockIndicator = tlStockIndicator;
    this.tvFilter = tvFilter;
    this.virtualStatusBar = virtualStatusBar;
    this.vpHeatMap = vpHeatMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityHeatmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityHeatmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root; with true it would return
    // parent instead.
    View root = inflater.inflate(LayoutIds2.market_activity_heatmap, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityHeatmapBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block means the lookup for id found nothing.
    missingId: {
      id = ViewIds.market_list_custom_tool_bar;
      CustomToolbar marketListCustomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (marketListCustomToolBar == null) {
        break missingId;
      }

      id = ViewIds.tl_stock_indicator;
      TabLayout tlStockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlStockIndicator == null) {
        break missingId;
      }

      id = ViewIds.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = ViewIds.vp_heat_map;
      EdgeAvoidViewPager vpHeatMap = ViewBindings.findChildViewById(rootView, id);
      if (vpHeatMap == null) {
        break missingId;
      }

      // Casts to ConstraintLayout; a layout with another root type would throw ClassCastException
      // here.
      return new MarketActivityHeatmapBinding((ConstraintLayout) rootView,
          marketListCustomToolBar, tlStockIndicator, tvFilter, virtualStatusBar, vpHeatMap);
    }
    // The message carries the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
