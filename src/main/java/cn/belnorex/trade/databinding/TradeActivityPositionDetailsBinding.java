/*
 * Gives typed, non-null access to the five views of the trade_activity_position_details layout.
 * Either inflate overload inflates the layout and passes its root to bind, which can also wrap a
 * root inflated elsewhere. bind checks each child in a fixed order and either builds the instance
 * or throws with the resource name of the first missing id.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeActivityPositionDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so another root type fails with
   * ClassCastException after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctTradePositionDetails;

  @NonNull
  public final FailedLoadingEmptyLayout flelTradePositionDetails;

  @NonNull
  public final RecyclerView rvTradePositionDetailsList;

  @NonNull
  public final SwipeRefreshLayout srlTradePositionDetails;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so every instance comes from bind with all five views already checked non-null.
   */
  private TradeActivityPositionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctTradePositionDetails,
      @NonNull FailedLoadingEmptyLayout flelTradePositionDetails,
      @NonNull RecyclerView rvTradePositionDetailsList,
      @NonNull SwipeRefreshLayout srlTradePositionDetails,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctTradePositionDetails = ctTradePositionDetails;
    this.flelTradePositionDetails = flelTradePositionDetails;
    this.rvTradePositionDetailsList = rvTradePositionDetailsList;
    this.srlTradePositionDetails = srlTradePositionDetails;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityPositionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityPositionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.trade_activity_position_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityPositionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw with id unchanged. For example, if the toolbar and
    // the FailedLoadingEmptyLayout are found but rvTradePositionDetailsList is not, the message
    // names ViewIds.rvTradePositionDetailsList, and the last two lookups never run.
    missingId: {
      id = ViewIds.ctTradePositionDetails;
      CustomToolbar ctTradePositionDetails = ViewBindings.findChildViewById(rootView, id);
      if (ctTradePositionDetails == null) {
        break missingId;
      }

      id = ViewIds.flelTradePositionDetails;
      FailedLoadingEmptyLayout flelTradePositionDetails = ViewBindings.findChildViewById(rootView, id);
      if (flelTradePositionDetails == null) {
        break missingId;
      }

      id = ViewIds.rvTradePositionDetailsList;
      RecyclerView rvTradePositionDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (rvTradePositionDetailsList == null) {
        break missingId;
      }

      id = ViewIds.srlTradePositionDetails;
      SwipeRefreshLayout srlTradePositionDetails = ViewBindings.findChildViewById(rootView, id);
      if (srlTradePositionDetails == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only after all five lookups returned a view.
      return new TradeActivityPositionDetailsBinding((ConstraintLayout) rootView,
          ctTradePositionDetails, flelTradePositionDetails, rvTradePositionDetailsList,
          srlTradePositionDetails, virtualStatusBar);
    }
    // Converts the numeric id to its package:type/entry name; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
