/*
 * Gives a list screen typed access to the ConstraintLayout root of the market_fragment_ah_list
 * layout and five of its children: a FailedLoadingEmptyLayout, a MarketListTitleView, a
 * RecyclerView, a SwipeRefreshLayout and a divider view. inflate creates the tree and delegates to
 * bind. bind resolves each child by id in a fixed order and either builds the binding or throws,
 * naming the first child it could not find. Fields are final, so one binding serves exactly one
 * inflated tree.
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

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketFragmentAhListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final MarketListTitleView marketListTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id as a child; the root here is the ConstraintLayout, not this refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View vDividerLine;

  private MarketFragmentAhListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull MarketListTitleView marketListTitleView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.marketListTitleView = marketListTitleView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentAhListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentAhListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only shapes the layout params, and
    // the addView below is the single place where the root is attached.
    View root = inflater.inflate(LayoutIds2.market_fragment_ah_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentAhListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: failed_loading_empty_layout, market_list_title_view,
    // recycler_view, swipe_refresh_layout, v_divider_line. If the first two exist but
    // recycler_view does not, the break leaves id at ViewIds.recycler_view and the message names
    // it.
    missingId: {
      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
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

      // The root is cast only here, after every child has been found.
      return new MarketFragmentAhListBinding((ConstraintLayout) rootView,
          failedLoadingEmptyLayout, marketListTitleView, recyclerView, swipeRefreshLayout,
          vDividerLine);
    }
    // Converting the id to its resource name gives a readable message; the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
