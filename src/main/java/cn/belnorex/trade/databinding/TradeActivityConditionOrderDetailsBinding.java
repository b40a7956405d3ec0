/*
 * Gives typed access to the trade_activity_condition_order_details screen: a bottom
 * FuncEntryLayout, a CustomToolbar, a FailedLoadingEmptyLayout, a RecyclerView inside
 * swipe-to-refresh, and a VirtualStatusBar, all under a ConstraintLayout root. Both inflate
 * overloads pass the inflated root to bind, and callers holding an already inflated tree can call
 * bind directly. bind resolves the six children in declaration order and stops at the first one
 * that is absent. It reports that child by resource name in a NullPointerException, so every
 * returned instance has all six fields set.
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

import cn.belnorex.trade.widget.FuncEntryLayout;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeActivityConditionOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FuncEntryLayout bottomFuncEntryLayout;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private TradeActivityConditionOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FuncEntryLayout bottomFuncEntryLayout, @NonNull CustomToolbar customToolBar,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.bottomFuncEntryLayout = bottomFuncEntryLayout;
    this.customToolBar = customToolBar;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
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
  public static TradeActivityConditionOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityConditionOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which bind
    // requires.
    View root = inflater.inflate(LayoutIds.trade_activity_condition_order_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityConditionOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this labeled block, skipping construction, while id still holds
    // the child being sought. For example, a layout missing only recycler_view fails after three
    // successful lookups, and the message names recycler_view.
    missingId: {
      id = ViewIds.bottom_func_entry_layout;
      FuncEntryLayout bottomFuncEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFuncEntryLayout == null) {
        break missingId;
      }

      id = ViewIds.custom_tool_bar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.failed_loading_empty_layout;
      // The generic lookup infers the type from the assignment, so a view of another class under
      // this id throws ClassCastException instead of returning null.
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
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

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // All six references are non-null at this point. The cast requires the root to be a
      // ConstraintLayout.
      return new TradeActivityConditionOrderDetailsBinding((ConstraintLayout) rootView,
          bottomFuncEntryLayout, customToolBar, failedLoadingEmptyLayout, recyclerView,
          swipeRefreshLayout, virtualStatusBar);
    }
    // Reached only via a break; getResourceName turns the failed id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
