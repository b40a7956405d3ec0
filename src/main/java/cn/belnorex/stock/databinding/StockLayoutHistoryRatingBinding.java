/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, so the parent
 * itself becomes the binding's root. It resolves a rating line chart, a horizontal bar chart and
 * two included sub-layouts. Each included view is wrapped in its own binding through that
 * binding's bind. Lookups run in a fixed order, and the first missing ID aborts with an exception
 * naming it.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.chart.view.HorizontalBarChart;
import cn.belnorex.middleware.widget.chart.view.RatingLineChart;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutHistoryRatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nested binding built from the view found under llEmptyView; the views inside it are reached
   * through this object, not as fields of this class.
   */
  @NonNull
  public final StockEmptyViewLayoutBinding llEmptyView;

  @NonNull
  public final StockLayoutAnalystRatingInfoBinding llRatingInfo;

  @NonNull
  public final HorizontalBarChart ratingHorizontalBar;

  @NonNull
  public final RatingLineChart ratingLineChart;

  private StockLayoutHistoryRatingBinding(@NonNull View rootView,
      @NonNull StockEmptyViewLayoutBinding llEmptyView,
      @NonNull StockLayoutAnalystRatingInfoBinding llRatingInfo,
      @NonNull HorizontalBarChart ratingHorizontalBar, @NonNull RatingLineChart ratingLineChart) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.llRatingInfo = llRatingInfo;
    this.ratingHorizontalBar = ratingHorizontalBar;
    this.ratingLineChart = ratingLineChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached or no-parent form here. inflate(resource, parent) attaches the inflated
   * views to parent, and bind then searches that same parent, so parent is required.
   */
  @NonNull
  public static StockLayoutHistoryRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ResourceIds.stockLayoutHistoryRating, parent);
    return bind(parent);
  }

  @NonNull
  public static StockLayoutHistoryRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.llEmptyView;
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found. A missing ID inside the included layout
      // therefore throws from the nested binding before the later IDs here are checked.
      StockEmptyViewLayoutBinding binding_llEmptyView = StockEmptyViewLayoutBinding.bind(llEmptyView);

      id = ViewIds.llRatingInfo;
      View llRatingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRatingInfo == null) {
        break missingId;
      }
      StockLayoutAnalystRatingInfoBinding binding_llRatingInfo = StockLayoutAnalystRatingInfoBinding.bind(llRatingInfo);

      id = ViewIds.ratingHorizontalBar;
      HorizontalBarChart ratingHorizontalBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingHorizontalBar == null) {
        break missingId;
      }

      id = ViewIds.ratingLineChart;
      RatingLineChart ratingLineChart = ViewBindings.findChildViewById(rootView, id);
      if (ratingLineChart == null) {
        break missingId;
      }

      return new StockLayoutHistoryRatingBinding(rootView, binding_llEmptyView, binding_llRatingInfo,
          ratingHorizontalBar, ratingLineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
