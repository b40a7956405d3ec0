/*
 * Gives typed, non-null access to the views of the trade_activity_order_history layout, including
 * six included sub-layouts that are exposed as their own binding objects rather than raw views.
 * Either inflate overload inflates the layout and hands its root to bind, and bind can also wrap a
 * root inflated elsewhere. bind looks up eleven children in a fixed order and wraps each included
 * root in its nested binding right after finding it. The instance is built only when every lookup
 * succeeds; otherwise bind throws naming the first missing id.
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

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeActivityOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctTradeOrderHistory;

  @NonNull
  public final FailedLoadingEmptyLayout flelTradeOrderHistory;

  /**
   * Holds a nested binding instead of a view, so the included layout's own children are reached
   * through this object.
   */
  @NonNull
  public final TradeLayoutCommonListTitleBinding icHeadTitleLayout;

  /**
   * The four filter fields share one binding type, yet each wraps a different included root found
   * by its own id.
   */
  @NonNull
  public final TradeLayoutFilterViewBinding icMarketFilterLayout;

  @NonNull
  public final TradeLayoutFilterViewBinding icOrderStatusFilterLayout;

  @NonNull
  public final TradeLayoutFilterViewBinding icStockFilterLayout;

  @NonNull
  public final TradeLayoutFilterViewBinding icTimeFilterLayout;

  /**
   * Comes from another module's binding class but is found and wrapped the same way as the local
   * included layouts.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icTradeOrderHistoryLine;

  @NonNull
  public final RecyclerView rvTadeOrderHistory;

  @NonNull
  public final SwipeRefreshLayout srlTradeOrderHistory;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private; bind is the only caller and passes nested bindings, not the raw included views.
   */
  private TradeActivityOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctTradeOrderHistory,
      @NonNull FailedLoadingEmptyLayout flelTradeOrderHistory,
      @NonNull TradeLayoutCommonListTitleBinding icHeadTitleLayout,
      @NonNull TradeLayoutFilterViewBinding icMarketFilterLayout,
      @NonNull TradeLayoutFilterViewBinding icOrderStatusFilterLayout,
      @NonNull TradeLayoutFilterViewBinding icStockFilterLayout,
      @NonNull TradeLayoutFilterViewBinding icTimeFilterLayout,
      @NonNull MiddlewareSeparator20LineBinding icTradeOrderHistoryLine,
      @NonNull RecyclerView rvTadeOrderHistory, @NonNull SwipeRefreshLayout srlTradeOrderHistory,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctTradeOrderHistory = ctTradeOrderHistory;
    this.flelTradeOrderHistory = flelTradeOrderHistory;
    this.icHeadTitleLayout = icHeadTitleLayout;
    this.icMarketFilterLayout = icMarketFilterLayout;
    this.icOrderStatusFilterLayout = icOrderStatusFilterLayout;
    this.icStockFilterLayout = icStockFilterLayout;
    this.icTimeFilterLayout = icTimeFilterLayout;
    this.icTradeOrderHistoryLine = icTradeOrderHistoryLine;
    this.rvTadeOrderHistory = rvTadeOrderHistory;
    this.srlTradeOrderHistory = srlTradeOrderHistory;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.trade_activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityOrderHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw, with id left at that lookup's value.
    // For example, if both filter lookups before it succeed but icStockFilterLayout is missing, id
    // equals ViewIds.icStockFilterLayout and the message names that entry.
    missingId: {
      id = ViewIds.ctTradeOrderHistory;
      CustomToolbar ctTradeOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeOrderHistory == null) {
        break missingId;
      }

      id = ViewIds.flelTradeOrderHistory;
      FailedLoadingEmptyLayout flelTradeOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (flelTradeOrderHistory == null) {
        break missingId;
      }

      id = ViewIds.icHeadTitleLayout;
      // An included layout is looked up as a plain View because only its root is known here; the
      // nested bind below supplies the typed access.
      View icHeadTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (icHeadTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the next lookup, so an
      // exception from it stops this method before any later view is checked.
      TradeLayoutCommonListTitleBinding binding_icHeadTitleLayout = TradeLayoutCommonListTitleBinding.bind(icHeadTitleLayout);

      id = ViewIds.icMarketFilterLayout;
      View icMarketFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (icMarketFilterLayout == null) {
        break missingId;
      }
      TradeLayoutFilterViewBinding binding_icMarketFilterLayout = TradeLayoutFilterViewBinding.bind(icMarketFilterLayout);

      id = ViewIds.icOrderStatusFilterLayout;
      View icOrderStatusFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (icOrderStatusFilterLayout == null) {
        break missingId;
      }
      TradeLayoutFilterViewBinding binding_icOrderStatusFilterLayout = TradeLayoutFilterViewBinding.bind(icOrderStatusFilterLayout);

      id = ViewIds.icStockFilterLayout;
      View icStockFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (icStockFilterLayout == null) {
        break missingId;
      }
      TradeLayoutFilterViewBinding binding_icStockFilterLayout = TradeLayoutFilterViewBinding.bind(icStockFilterLayout);

      id = ViewIds.icTimeFilterLayout;
      View icTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (icTimeFilterLayout == null) {
        break missingId;
      }
      TradeLayoutFilterViewBinding binding_icTimeFilterLayout = TradeLayoutFilterViewBinding.bind(icTimeFilterLayout);

      id = ViewIds.icTradeOrderHistoryLine;
      View icTradeOrderHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (icTradeOrderHistoryLine == null) {
        break missingId;
      }
      MiddlewareSeparator20LineBinding binding_icTradeOrderHistoryLine = MiddlewareSeparator20LineBinding.bind(icTradeOrderHistoryLine);

      id = ViewIds.rvTadeOrderHistory;
      RecyclerView rvTadeOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTadeOrderHistory == null) {
        break missingId;
      }

      id = ViewIds.srlTradeOrderHistory;
      SwipeRefreshLayout srlTradeOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlTradeOrderHistory == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the constructor takes the nested bindings,
      // and the root cast assumes a ConstraintLayout.
      return new TradeActivityOrderHistoryBinding((ConstraintLayout) rootView, ctTradeOrderHistory,
          flelTradeOrderHistory, binding_icHeadTitleLayout, binding_icMarketFilterLayout,
          binding_icOrderStatusFilterLayout, binding_icStockFilterLayout, binding_icTimeFilterLayout,
          binding_icTradeOrderHistoryLine, rvTadeOrderHistory, srlTradeOrderHistory, virtualStatusBar);
    }
    // The resource name gives the message the readable package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
