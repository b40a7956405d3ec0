/*
 * Gives typed, non-null access to the nine views of the trade_activity_order_details layout, so
 * callers need no id lookups of their own. Either inflate overload inflates the layout and passes
 * its root to bind, and bind can also wrap a root inflated elsewhere. bind looks up each child in
 * a fixed order and builds the instance only when all are found; otherwise it throws with the
 * resource name of the first missing id. The object keeps nothing beyond these view references.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class TradeActivityOrderDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the passed root to ConstraintLayout, so a root of
   * another type fails with ClassCastException once every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctTradeOrderDetails;

  @NonNull
  public final FailedLoadingEmptyLayout flelTradeOrderDetails;

  @NonNull
  public final ConstraintLayout llTradeOrderCancel;

  @NonNull
  public final ConstraintLayout llTradeOrderModify;

  @NonNull
  public final LinearLayout llTradeOrderModifyCancelLayout;

  @NonNull
  public final RecyclerView rvTradeOrderDetailsList;

  @NonNull
  public final SwipeRefreshLayout srlTradeOrderDetails;

  @NonNull
  public final View vTradeVerticalLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so instances come only from bind, which reaches this call only after every view
   * argument has been found non-null.
   */
  private TradeActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctTradeOrderDetails,
      @NonNull FailedLoadingEmptyLayout flelTradeOrderDetails,
      @NonNull ConstraintLayout llTradeOrderCancel, @NonNull ConstraintLayout llTradeOrderModify,
      @NonNull LinearLayout llTradeOrderModifyCancelLayout,
      @NonNull RecyclerView rvTradeOrderDetailsList,
      @NonNull SwipeRefreshLayout srlTradeOrderDetails, @NonNull View vTradeVerticalLine,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctTradeOrderDetails = ctTradeOrderDetails;
    this.flelTradeOrderDetails = flelTradeOrderDetails;
    this.llTradeOrderCancel = llTradeOrderCancel;
    this.llTradeOrderModify = llTradeOrderModify;
    this.llTradeOrderModifyCancelLayout = llTradeOrderModifyCancelLayout;
    this.rvTradeOrderDetailsList = rvTradeOrderDetailsList;
    this.srlTradeOrderDetails = srlTradeOrderDetails;
    this.vTradeVerticalLine = vTradeVerticalLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params,
    // while attaching is done by hand below; passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.trade_activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block and falls through to the throw,
    // with id still holding that lookup's id. For example, if the toolbar is found but
    // flelTradeOrderDetails is not, id equals ViewIds.flelTradeOrderDetails when the block exits,
    // and the message names that entry; later lookups never run.
    missingId: {
      id = ViewIds.ctTradeOrderDetails;
      CustomToolbar ctTradeOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeOrderDetails == null) {
        break missingId;
      }

      id = ViewIds.flelTradeOrderDetails;
      FailedLoadingEmptyLayout flelTradeOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (flelTradeOrderDetails == null) {
        break missingId;
      }

      id = ViewIds.llTradeOrderCancel;
      ConstraintLayout llTradeOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (llTradeOrderCancel == null) {
        break missingId;
      }

      id = ViewIds.llTradeOrderModify;
      ConstraintLayout llTradeOrderModify = ViewBindings.findChildViewById(rootView, id);
      if (llTradeOrderModify == null) {
        break missingId;
      }

      id = ViewIds.llTradeOrderModifyCancelLayout;
      LinearLayout llTradeOrderModifyCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTradeOrderModifyCancelLayout == null) {
        break missingId;
      }

      id = ViewIds.rvTradeOrderDetailsList;
      RecyclerView rvTradeOrderDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeOrderDetailsList == null) {
        break missingId;
      }

      id = ViewIds.srlTradeOrderDetails;
      SwipeRefreshLayout srlTradeOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (srlTradeOrderDetails == null) {
        break missingId;
      }

      id = ViewIds.vTradeVerticalLine;
      View vTradeVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vTradeVerticalLine == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so every constructor argument is
      // non-null.
      return new TradeActivityOrderDetailsBinding((ConstraintLayout) rootView, ctTradeOrderDetails,
          flelTradeOrderDetails, llTradeOrderCancel, llTradeOrderModify,
          llTradeOrderModifyCancelLayout, rvTradeOrderDetailsList, srlTradeOrderDetails,
          vTradeVerticalLine, virtualStatusBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
