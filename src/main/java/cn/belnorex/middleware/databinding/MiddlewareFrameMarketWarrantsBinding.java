/*
 * Wraps the market-warrants frame layout so callers reach its root and its list through typed
 * fields instead of repeated lookups. Either inflate overload reads the layout and passes the
 * resulting root to bind. bind casts the root and finds the list child. It returns a binding only
 * when that child exists, and otherwise throws naming the missing ID.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

public final class MiddlewareFrameMarketWarrantsBinding implements ViewBinding {
  @NonNull
  private final FailedLoadingEmptyLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView rvWarrants;

  private MiddlewareFrameMarketWarrantsBinding(@NonNull FailedLoadingEmptyLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView rvWarrants) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.rvWarrants = rvWarrants;
  }

  @Override
  @NonNull
  public FailedLoadingEmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareFrameMarketWarrantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareFrameMarketWarrantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // adding the view; attaching happens next only when asked, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.middleware_frame_market_warrants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareFrameMarketWarrantsBinding bind(@NonNull View rootView) {
    // The layout's root must itself be a FailedLoadingEmptyLayout, otherwise this cast throws
    // ClassCastException before any lookup runs.
    FailedLoadingEmptyLayout failedLoadingEmptyLayout = (FailedLoadingEmptyLayout) rootView;

    int id;
    // Leaving this block by break skips the return and reaches the throw below, with id still
    // holding the ID that was not found.
    missingId: {
      id = ResourceIds.rv_warrants;
      RecyclerView rvWarrants = ViewBindings.findChildViewById(rootView, id);
      if (rvWarrants == null) {
        break missingId;
      }

      return new MiddlewareFrameMarketWarrantsBinding((FailedLoadingEmptyLayout) rootView,
          failedLoadingEmptyLayout, rvWarrants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
