/*
 * Binds a layout whose root is itself a FailedLoadingEmptyLayout, wrapping a LinearLayout content
 * container, a TextView and five custom layout views. inflate produces the tree, and bind resolves
 * the children by ID in field order, jumping to the throw at the first absent one. The root
 * appears twice in the result: as the private rootView returned by getRoot and as the public
 * failedLoadingEmptyLayout field.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

import cn.belnorex.stock.information.capital.CapitalFlowTrendLayout;
import cn.belnorex.stock.information.capital.HKStockHoldRatioLayout;
import cn.belnorex.stock.information.capital.MultiBigOrderFlowLayout;
import cn.belnorex.stock.information.capital.ShortSellLayout;
import cn.belnorex.stock.information.capital.TodayCapitalFlowLayout;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

public final class StockFragmentNewCapitalChartLayoutBinding implements ViewBinding {
  @NonNull
  private final FailedLoadingEmptyLayout rootView;

  /**
   * Each child field is non-null once constructed, because bind returns only after every lookup
   * succeeds.
   */
  @NonNull
  public final CapitalFlowTrendLayout capitalFlowTrendLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final HKStockHoldRatioLayout hkStockThroughLayout;

  /**
   * The lookup in bind infers TextView, so the view under this ID must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView ivHint;

  @NonNull
  public final MultiBigOrderFlowLayout multiBigOrderFlowLayout;

  @NonNull
  public final ShortSellLayout shortSellLayout;

  @NonNull
  public final TodayCapitalFlowLayout todayCapitalFlowLayout;

  private StockFragmentNewCapitalChartLayoutBinding(@NonNull FailedLoadingEmptyLayout rootView,
      @NonNull CapitalFlowTrendLayout capitalFlowTrendLayout, @NonNull LinearLayout contentContainer,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull HKStockHoldRatioLayout hkStockThroughLayout, @NonNull TextView ivHint,
      @NonNull MultiBigOrderFlowLayout multiBigOrderFlowLayout,
      @NonNull ShortSellLayout shortSellLayout,
      @NonNull TodayCapitalFlowLayout todayCapitalFlowLayout) {
    this.rootView = rootView;
    this.capitalFlowTrendLayout = capitalFlowTrendLayout;
    this.contentContainer = contentContainer;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.hkStockThroughLayout = hkStockThroughLayout;
    this.ivHint = ivHint;
    this.multiBigOrderFlowLayout = multiBigOrderFlowLayout;
    this.shortSellLayout = shortSellLayout;
    this.todayCapitalFlowLayout = todayCapitalFlowLayout;
  }

  @Override
  @NonNull
  public FailedLoadingEmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentNewCapitalChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to size the root's layout params and never attaches. addView
   * attaches when attachToParent is true, which fails with NullPointerException if parent is null.
   */
  @NonNull
  public static StockFragmentNewCapitalChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stockFragmentNewCapitalChartLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentNewCapitalChartLayoutBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.capitalFlowTrendLayout;
      CapitalFlowTrendLayout capitalFlowTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (capitalFlowTrendLayout == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, since findChildViewById skips the root
      // itself. Because this cast sits between lookups, a missing capitalFlowTrendLayout or
      // contentContainer is reported first. A root of the wrong type, by contrast, hides any
      // missing view among the last five.
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = (FailedLoadingEmptyLayout) rootView;

      id = ViewIds.hkStockThroughLayout;
      HKStockHoldRatioLayout hkStockThroughLayout = ViewBindings.findChildViewById(rootView, id);
      if (hkStockThroughLayout == null) {
        break missingId;
      }

      id = ViewIds.ivHint;
      TextView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = ViewIds.multiBigOrderFlowLayout;
      MultiBigOrderFlowLayout multiBigOrderFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiBigOrderFlowLayout == null) {
        break missingId;
      }

      id = ViewIds.shortSellLayout;
      ShortSellLayout shortSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortSellLayout == null) {
        break missingId;
      }

      // If every earlier lookup passed and this one fails, id holds todayCapitalFlowLayout's ID,
      // and that name appears in the exception.
      id = ViewIds.todayCapitalFlowLayout;
      TodayCapitalFlowLayout todayCapitalFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayCapitalFlowLayout == null) {
        break missingId;
      }

      // This cast repeats the one already made for failedLoadingEmptyLayout, so it cannot fail at
      // this point.
      return new StockFragmentNewCapitalChartLayoutBinding((FailedLoadingEmptyLayout) rootView,
          capitalFlowTrendLayout, contentContainer, failedLoadingEmptyLayout, hkStockThroughLayout,
          ivHint, multiBigOrderFlowLayout, shortSellLayout, todayCapitalFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
