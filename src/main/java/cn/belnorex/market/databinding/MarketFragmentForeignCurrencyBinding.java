/*
 * Binds the market_fragment_foreign_currency layout, giving typed access to its ConstraintLayout
 * root, a FailedLoadingEmptyLayout, a RecyclerView and a SwipeRefreshLayout. inflate builds the
 * tree and passes it to bind, which finds the three children by id. bind either returns a binding
 * or throws, naming the first missing child.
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

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketFragmentForeignCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView foreignCurrencyList;

  /**
   * Found by id as a child; the root is a ConstraintLayout, so this is not the same object that
   * getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private MarketFragmentForeignCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView foreignCurrencyList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.foreignCurrencyList = foreignCurrencyList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentForeignCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentForeignCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The parent, if given, only
    // provides layout params, and addView attaches the root when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.market_fragment_foreign_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentForeignCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by return on success or by break at the first null. After a break, id holds
    // that view's id, for example ViewIds.foreign_currency_list when only the list is missing.
    missingId: {
      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.foreign_currency_list;
      RecyclerView foreignCurrencyList = ViewBindings.findChildViewById(rootView, id);
      if (foreignCurrencyList == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast runs after all three lookups, so a missing child is reported before any
      // wrong root type.
      return new MarketFragmentForeignCurrencyBinding((ConstraintLayout) rootView,
          failedLoadingEmptyLayout, foreignCurrencyList, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
