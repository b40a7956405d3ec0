/*
 * Binds the warrants filter panel: a scroll area, a list of argument filters, ten range filter
 * widgets, reset and submit labels, and a nested separator binding. inflate reads the layout and
 * passes the root to bind. bind checks each required child in field order and builds the binding
 * only once all are found, and the first missing child ends the search with a NullPointerException
 * naming its ID. The root itself serves as llWarrantsFilter. The separator is held as its own
 * binding object, so its inner views are reached through commonLine.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.WarrantRangeFilterLayout;

public final class MiddlewareIncludeWarrantsFilterBinding implements ViewBinding {
  /**
   * Same object as llWarrantsFilter; both come from the one root view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space blankSpace;

  /**
   * A nested binding, not a view: the child found under common_line is handed to
   * MiddlewareSeparator10LineBinding.bind and the result is kept here, so reaching the separator
   * view itself goes through that binding's getRoot().
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding commonLine;

  @NonNull
  public final NestedScrollView filterScrollview;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llWarrantsFilter;

  @NonNull
  public final LinearLayout rangeFilterContainer;

  @NonNull
  public final RecyclerView rcArgumentFilterContent;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Each of the ten WarrantRangeFilterLayout fields from here down is looked up by its own ID, so
   * a layout lacking any one of them cannot be bound.
   */
  @NonNull
  public final WarrantRangeFilterLayout wrflFilterDelta;

  @NonNull
  public final WarrantRangeFilterLayout wrflFilterEffectiveLever;

  @NonNull
  public final WarrantRangeFilterLayout wrflFilterExchangeRatio;

  @NonNull
  public final WarrantRangeFilterLayout wrflFilterImpliedVolatility;

  @NonNull
  public final WarrantRangeFilterLayout wrflFilterOutstandingRatio;

  @NonNull
  public final WarrantRangeFilterLayout wrflFilterPremiumRatio;

  @NonNull
  public final WarrantRangeFilterLayout wrflFilterReclaimPrice;

  @NonNull
  public final WarrantRangeFilterLayout wrflFilterReclaimPriceDifferRatio;

  @NonNull
  public final WarrantRangeFilterLayout wrflFilterStockVolume;

  @NonNull
  public final WarrantRangeFilterLayout wrflFilterStrikePrice;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument
   * non-null.
   */
  private MiddlewareIncludeWarrantsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Space blankSpace, @NonNull MiddlewareSeparator10LineBinding commonLine,
      @NonNull NestedScrollView filterScrollview, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llWarrantsFilter, @NonNull LinearLayout rangeFilterContainer,
      @NonNull RecyclerView rcArgumentFilterContent, @NonNull TextView tvReset,
      @NonNull TextView tvSubmit, @NonNull WarrantRangeFilterLayout wrflFilterDelta,
      @NonNull WarrantRangeFilterLayout wrflFilterEffectiveLever,
      @NonNull WarrantRangeFilterLayout wrflFilterExchangeRatio,
      @NonNull WarrantRangeFilterLayout wrflFilterImpliedVolatility,
      @NonNull WarrantRangeFilterLayout wrflFilterOutstandingRatio,
      @NonNull WarrantRangeFilterLayout wrflFilterPremiumRatio,
      @NonNull WarrantRangeFilterLayout wrflFilterReclaimPrice,
      @NonNull WarrantRangeFilterLayout wrflFilterReclaimPriceDifferRatio,
      @NonNull WarrantRangeFilterLayout wrflFilterStockVolume,
      @NonNull WarrantRangeFilterLayout wrflFilterStrikePrice) {
    this.rootView = rootView;
    this.blankSpace = blankSpace;
    this.commonLine = commonLine;
    this.filterScrollview = filterScrollview;
    this.llBottom = llBottom;
    this.llWarrantsFilter = llWarrantsFilter;
    this.rangeFilterContainer = rangeFilterContainer;
    this.rcArgumentFilterContent = rcArgumentFilterContent;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
    this.wrflFilterDelta = wrflFilterDelta;
    this.wrflFilterEffectiveLever = wrflFilterEffectiveLever;
    this.wrflFilterExchangeRatio = wrflFilterExchangeRatio;
    this.wrflFilterImpliedVolatility = wrflFilterImpliedVolatility;
    this.wrflFilterOutstandingRatio = wrflFilterOutstandingRatio;
    this.wrflFilterPremiumRatio = wrflFilterPremiumRatio;
    this.wrflFilterReclaimPrice = wrflFilterReclaimPrice;
    this.wrflFilterReclaimPriceDifferRatio = wrflFilterReclaimPriceDifferRatio;
    this.wrflFilterStockVolume = wrflFilterStockVolume;
    this.wrflFilterStrikePrice = wrflFilterStrikePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareIncludeWarrantsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareIncludeWarrantsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent adds the view afterwards
    // and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.middleware_include_warrants_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareIncludeWarrantsFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break reports the first missing child; for
    // example, if filter_scrollview is found but ll_bottom is not, id equals ResourceIds.ll_bottom
    // when the throw runs, and no later IDs are searched.
    missingId: {
      id = ResourceIds.blank_space;
      Space blankSpace = ViewBindings.findChildViewById(rootView, id);
      if (blankSpace == null) {
        break missingId;
      }

      id = ResourceIds.common_line;
      // Looked up as a plain View because only the nested binding below needs its contents.
      View commonLine = ViewBindings.findChildViewById(rootView, id);
      if (commonLine == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so the separator is bound even in a
      // pass that later fails on a missing child; in that case this binding is simply dropped.
      MiddlewareSeparator10LineBinding binding_commonLine = MiddlewareSeparator10LineBinding.bind(commonLine);

      id = ResourceIds.filter_scrollview;
      NestedScrollView filterScrollview = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollview == null) {
        break missingId;
      }

      id = ResourceIds.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is reused. A failure at the next step still
      // reports range_filter_container, and a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID error.
      LinearLayout llWarrantsFilter = (LinearLayout) rootView;

      id = ResourceIds.range_filter_container;
      LinearLayout rangeFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rangeFilterContainer == null) {
        break missingId;
      }

      id = ResourceIds.rc_argument_filter_content;
      RecyclerView rcArgumentFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (rcArgumentFilterContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = ResourceIds.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The range filters are checked from delta through strike price in this sequence, so when
      // several are absent only the first one reached is named in the exception.
      id = ResourceIds.wrfl_filter_delta;
      WarrantRangeFilterLayout wrflFilterDelta = ViewBindings.findChildViewById(rootView, id);
      if (wrflFilterDelta == null) {
        break missingId;
      }

      id = ResourceIds.wrfl_filter_effective_lever;
      WarrantRangeFilterLayout wrflFilterEffectiveLever = ViewBindings.findChildViewById(rootView, id);
      if (wrflFilterEffectiveLever == null) {
        break missingId;
      }

      id = ResourceIds.wrfl_filter_exchange_ratio;
      WarrantRangeFilterLayout wrflFilterExchangeRatio = ViewBindings.findChildViewById(rootView, id);
      if (wrflFilterExchangeRatio == null) {
        break missingId;
      }

      id = ResourceIds.wrfl_filter_implied_volatility;
      WarrantRangeFilterLayout wrflFilterImpliedVolatility = ViewBindings.findChildViewById(rootView, id);
      if (wrflFilterImpliedVolatility == null) {
        break missingId;
      }

      id = ResourceIds.wrfl_filter_outstanding_ratio;
      WarrantRangeFilterLayout wrflFilterOutstandingRatio = ViewBindings.findChildViewById(rootView, id);
      if (wrflFilterOutstandingRatio == null) {
        break missingId;
      }

      id = ResourceIds.wrfl_filter_premium_ratio;
      WarrantRangeFilterLayout wrflFilterPremiumRatio = ViewBindings.findChildViewById(rootView, id);
      if (wrflFilterPremiumRatio == null) {
        break missingId;
      }

      id = ResourceIds.wrfl_filter_reclaim_price;
      WarrantRangeFilterLayout wrflFilterReclaimPrice = ViewBindings.findChildViewById(rootView, id);
      if (wrflFilterReclaimPrice == null) {
        break missingId;
      }

      id = ResourceIds.wrfl_filter_reclaim_price_differ_ratio;
      WarrantRangeFilterLayout wrflFilterReclaimPriceDifferRatio = ViewBindings.findChildViewById(rootView, id);
      if (wrflFilterReclaimPriceDifferRatio == null) {
        break missingId;
      }

      id = ResourceIds.wrfl_filter_stock_volume;
      WarrantRangeFilterLayout wrflFilterStockVolume = ViewBindings.findChildViewById(rootView, id);
      if (wrflFilterStockVolume == null) {
        break missingId;
      }

      id = ResourceIds.wrfl_filter_strike_price;
      WarrantRangeFilterLayout wrflFilterStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (wrflFilterStrikePrice == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root appears twice in the arguments,
      // once as rootView and once as llWarrantsFilter.
      return new MiddlewareIncludeWarrantsFilterBinding((LinearLayout) rootView, blankSpace,
          binding_commonLine, filterScrollview, llBottom, llWarrantsFilter, rangeFilterContainer,
          rcArgumentFilterContent, tvReset, tvSubmit, wrflFilterDelta, wrflFilterEffectiveLever,
          wrflFilterExchangeRatio, wrflFilterImpliedVolatility, wrflFilterOutstandingRatio,
          wrflFilterPremiumRatio, wrflFilterReclaimPrice, wrflFilterReclaimPriceDifferRatio,
          wrflFilterStockVolume, wrflFilterStrikePrice);
    }
    // Converts the last assigned id into its resource name so the message identifies which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
