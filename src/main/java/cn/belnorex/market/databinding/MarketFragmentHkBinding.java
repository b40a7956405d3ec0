/*
 * Binds the market_fragment_hk layout, exposing its ConstraintLayout root and eight required child
 * views as final fields. Instances come only from bind, which is reached directly or through
 * either inflate overload. bind checks the children in a fixed order before building the object,
 * so every field is non-null once a binding exists.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.market.widget.MarketTabIndexView;
import cn.belnorex.market.widget.TitleMarketBankView;
import cn.belnorex.market.widget.TitleMarketHeatMapView;
import cn.belnorex.market.widget.TitleMarketMultiRankView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketFragmentHkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bmpTips;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final TitleMarketHeatMapView hkHeatMapView;

  @NonNull
  public final TitleMarketBankView hkHotBankView;

  @NonNull
  public final MarketTabIndexView hkIndexView;

  @NonNull
  public final RecyclerView hkKingkong;

  @NonNull
  public final TitleMarketMultiRankView hkMarketRankView;

  @NonNull
  public final RecyclerView hkUpdownView;

  /**
   * Private so that only bind can create a binding, and only after confirming each child exists;
   * the arguments are stored without further checks.
   */
  private MarketFragmentHkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bmpTips,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull TitleMarketHeatMapView hkHeatMapView, @NonNull TitleMarketBankView hkHotBankView,
      @NonNull MarketTabIndexView hkIndexView, @NonNull RecyclerView hkKingkong,
      @NonNull TitleMarketMultiRankView hkMarketRankView, @NonNull RecyclerView hkUpdownView) {
    this.rootView = rootView;
    this.bmpTips = bmpTips;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.hkHeatMapView = hkHeatMapView;
    this.hkHotBankView = hkHotBankView;
    this.hkIndexView = hkIndexView;
    this.hkKingkong = hkKingkong;
    this.hkMarketRankView = hkMarketRankView;
    this.hkUpdownView = hkUpdownView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentHkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that depend on a parent are not resolved
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentHkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent only shapes layout parameters
    // and the inflated root is returned. The addView call below does the attaching, which requires
    // a non-null parent in that case.
    View root = inflater.inflate(LayoutIds2.market_fragment_hk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentHkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so whichever check breaks out leaves id pointing at
    // the missing view. Order matters: with both hk_kingkong and hk_updown_view absent, the error
    // names hk_kingkong because it is checked first.
    missingId: {
      id = ViewIds.bmp_tips;
      TextView bmpTips = ViewBindings.findChildViewById(rootView, id);
      if (bmpTips == null) {
        break missingId;
      }

      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.hk_heat_map_view;
      TitleMarketHeatMapView hkHeatMapView = ViewBindings.findChildViewById(rootView, id);
      if (hkHeatMapView == null) {
        break missingId;
      }

      id = ViewIds.hk_hot_bank_view;
      TitleMarketBankView hkHotBankView = ViewBindings.findChildViewById(rootView, id);
      if (hkHotBankView == null) {
        break missingId;
      }

      id = ViewIds.hk_index_view;
      MarketTabIndexView hkIndexView = ViewBindings.findChildViewById(rootView, id);
      if (hkIndexView == null) {
        break missingId;
      }

      id = ViewIds.hk_kingkong;
      RecyclerView hkKingkong = ViewBindings.findChildViewById(rootView, id);
      if (hkKingkong == null) {
        break missingId;
      }

      id = ViewIds.hk_market_rank_view;
      TitleMarketMultiRankView hkMarketRankView = ViewBindings.findChildViewById(rootView, id);
      if (hkMarketRankView == null) {
        break missingId;
      }

      id = ViewIds.hk_updown_view;
      RecyclerView hkUpdownView = ViewBindings.findChildViewById(rootView, id);
      if (hkUpdownView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the inflated root to be a
      // ConstraintLayout; any other root throws a ClassCastException instead of the missing-view
      // error.
      return new MarketFragmentHkBinding((ConstraintLayout) rootView, bmpTips,
          failedLoadingEmptyLayout, hkHeatMapView, hkHotBankView, hkIndexView, hkKingkong,
          hkMarketRankView, hkUpdownView);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
