/*
 * Binds the brokerage statistics title layout, rooted in a ConstraintLayout, to three title
 * TextViews, a divider and a FailedLoadingEmptyLayout. inflate creates the views from the layout
 * resource and always finishes in bind. bind looks up the five children by ID in declaration order
 * and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing ID, so a half-filled binding is never returned.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutBrokerageStatisticsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final TextView tvBrokerageMarginAmountTitle;

  @NonNull
  public final TextView tvBrokerageStatisticsTitle;

  @NonNull
  public final TextView tvBrokerageTitle;

  @NonNull
  public final View vDividerLine;

  private StockLayoutBrokerageStatisticsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull TextView tvBrokerageMarginAmountTitle,
      @NonNull TextView tvBrokerageStatisticsTitle, @NonNull TextView tvBrokerageTitle,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.tvBrokerageMarginAmountTitle = tvBrokerageMarginAmountTitle;
    this.tvBrokerageStatisticsTitle = tvBrokerageStatisticsTitle;
    this.tvBrokerageTitle = tvBrokerageTitle;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutBrokerageStatisticsTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutBrokerageStatisticsTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when requested. A true attachToParent therefore
    // requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(ResourceIds.stock_layout_brokerage_statistics_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutBrokerageStatisticsTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the return. id is reassigned before
    // every lookup, so it names the one that failed. For example, if the first three are found and
    // tv_brokerage_title is absent, the message names tv_brokerage_title.
    missingId: {
      id = ViewIds.failed_loading_empty_layout;
      // The generic lookup result is cast to FailedLoadingEmptyLayout on assignment, so a
      // different view type with this ID raises ClassCastException rather than reaching the break.
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_brokerage_margin_amount_title;
      TextView tvBrokerageMarginAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerageMarginAmountTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_brokerage_statistics_title;
      TextView tvBrokerageStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerageStatisticsTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_brokerage_title;
      TextView tvBrokerageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerageTitle == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      // Typed as View, so any kind of view with this ID is accepted.
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. The cast requires the layout root to be a
      // ConstraintLayout.
      return new StockLayoutBrokerageStatisticsTitleBinding((ConstraintLayout) rootView,
          failedLoadingEmptyLayout, tvBrokerageMarginAmountTitle, tvBrokerageStatisticsTitle,
          tvBrokerageTitle, vDividerLine);
    }
    // Runs only after a break, turning id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
