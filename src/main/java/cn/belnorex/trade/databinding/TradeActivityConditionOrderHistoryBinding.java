/*
 * Binds the condition order history screen's inflated layout to typed fields: a toolbar, a
 * failed/loading/empty state layout, three filter layouts, a separator line, a list, a
 * pull-to-refresh container and a status bar view. Callers either go through inflate, which
 * creates the tree and hands its root to bind, or call bind on a root they already have. bind
 * resolves every required view in a fixed order. It either returns a binding with every field
 * filled or throws on the first view it cannot find, so no field is ever left null.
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

/**
 * Instances never change after construction; each public field is a view or child binding found
 * under the root returned by getRoot.
 */
public final class TradeActivityConditionOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  /**
   * The three filter fields share one type but wrap three separate included views, each with its
   * own child binding built by TradeLayoutFilterViewBinding.bind.
   */
  @NonNull
  public final TradeLayoutFilterViewBinding icMarketFilterLayout;

  @NonNull
  public final TradeLayoutFilterViewBinding icOrderTypeFilterLayout;

  @NonNull
  public final TradeLayoutFilterViewBinding icStockFilterLayout;

  @NonNull
  public final MiddlewareSeparator20LineBinding icTradeOrderHistoryLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so bind is the only caller, and it passes arguments only after every lookup has
   * succeeded.
   */
  private TradeActivityConditionOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull TradeLayoutFilterViewBinding icMarketFilterLayout,
      @NonNull TradeLayoutFilterViewBinding icOrderTypeFilterLayout,
      @NonNull TradeLayoutFilterViewBinding icStockFilterLayout,
      @NonNull MiddlewareSeparator20LineBinding icTradeOrderHistoryLine, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.icMarketFilterLayout = icMarketFilterLayout;
    this.icOrderTypeFilterLayout = icOrderTypeFilterLayout;
    this.icStockFilterLayout = icStockFilterLayout;
    this.icTradeOrderHistoryLine = icTradeOrderHistoryLine;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityConditionOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent the inflater has no container to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityConditionOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below, so inflate returns
    // the new layout root rather than the parent and bind receives that root.
    View root = inflater.inflate(LayoutIds.tradeActivityConditionOrderHistory, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityConditionOrderHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    // Normal exit is the return at the end of the block; any break skips past it to the error path
    // with id still naming the view that was not found.
    missingId: {
      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.failedLoadingEmptyLayout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.icMarketFilterLayout;
      View icMarketFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (icMarketFilterLayout == null) {
        break missingId;
      }
      // The nested bind looks up the filter layout's own views and may itself throw for an id
      // inside that include, before any later id here is checked.
      TradeLayoutFilterViewBinding binding_icMarketFilterLayout = TradeLayoutFilterViewBinding.bind(icMarketFilterLayout);

      id = ViewIds.icOrderTypeFilterLayout;
      View icOrderTypeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (icOrderTypeFilterLayout == null) {
        break missingId;
      }
      TradeLayoutFilterViewBinding binding_icOrderTypeFilterLayout = TradeLayoutFilterViewBinding.bind(icOrderTypeFilterLayout);

      id = ViewIds.icStockFilterLayout;
      View icStockFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (icStockFilterLayout == null) {
        break missingId;
      }
      TradeLayoutFilterViewBinding binding_icStockFilterLayout = TradeLayoutFilterViewBinding.bind(icStockFilterLayout);

      id = ViewIds.icTradeOrderHistoryLine;
      View icTradeOrderHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (icTradeOrderHistoryLine == null) {
        break missingId;
      }
      MiddlewareSeparator20LineBinding binding_icTradeOrderHistoryLine = MiddlewareSeparator20LineBinding.bind(icTradeOrderHistoryLine);

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException even when every child is present.
      return new TradeActivityConditionOrderHistoryBinding((ConstraintLayout) rootView, customToolBar,
          failedLoadingEmptyLayout, binding_icMarketFilterLayout, binding_icOrderTypeFilterLayout,
          binding_icStockFilterLayout, binding_icTradeOrderHistoryLine, recyclerView, swipeRefreshLayout,
          virtualStatusBar);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // recyclerView yields a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
