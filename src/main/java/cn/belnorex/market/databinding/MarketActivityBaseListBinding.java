/*
 * View binding for the market_activity_base_list layout. Its ConstraintLayout root holds an
 * empty-state layout, a toolbar, a list title view, a RecyclerView, a SwipeRefreshLayout, a
 * divider view and a status-bar view. Both inflate overloads inflate the layout detached, then
 * optionally add the root to parent and hand it to bind. bind resolves the seven children by id in
 * declaration order. The first child not found stops the search and produces a
 * NullPointerException carrying its resource name, so no partial binding is ever returned.
 */
package cn.belnorex.market.databinding;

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

import cn.belnorex.market.widget.MarketListTitleView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketActivityBaseListBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is also the view the children were searched under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final CustomToolbar marketListCustomToolBar;

  @NonNull
  public final MarketListTitleView marketListTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MarketActivityBaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull CustomToolbar marketListCustomToolBar,
      @NonNull MarketListTitleView marketListTitleView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View vDividerLine,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.marketListCustomToolBar = marketListCustomToolBar;
    this.marketListTitleView = marketListTitleView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vDividerLine = vDividerLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout's own root rather than parent, so bind
    // searches the right tree. Attaching is done by hand afterwards.
    View root = inflater.inflate(LayoutIds2.market_activity_base_list, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityBaseListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every break jumps past the return, with id set to the view that was not
    // found.
    missingId: {
      // The checks run in this order, so when several views are missing the message names the
      // first of them, with the empty-state layout checked before the toolbar.
      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.market_list_custom_tool_bar;
      CustomToolbar marketListCustomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (marketListCustomToolBar == null) {
        break missingId;
      }

      id = ViewIds.market_list_title_view;
      MarketListTitleView marketListTitleView = ViewBindings.findChildViewById(rootView, id);
      if (marketListTitleView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException for a root
      // of another type.
      return new MarketActivityBaseListBinding((ConstraintLayout) rootView,
          failedLoadingEmptyLayout, marketListCustomToolBar, marketListTitleView, recyclerView,
          swipeRefreshLayout, vDividerLine, virtualStatusBar);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
