/*
 * Binds the hot stock screen, whose root is a SwipeRefreshLayout, to typed fields. The inflate
 * overloads inflate search_fragment_hot_stock and pass the root to bind. bind finds the header,
 * the rank list and the state view by id, in that order. The header view is wrapped in its own
 * SearchLayoutHotStockHeaderBinding. The first id that cannot be found is reported through a
 * NullPointerException carrying its resource name.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchFragmentHotStockBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SearchLayoutHotStockHeaderBinding layoutHeader;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SearchFragmentHotStockBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SearchLayoutHotStockHeaderBinding layoutHeader, @NonNull RecyclerView rvRank,
      @NonNull FailedLoadingEmptyLayout stateView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.rvRank = rvRank;
    this.stateView = stateView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create matching layout params. The view is added by
    // hand below, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.search_fragment_hot_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentHotStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header's own children are bound by SearchLayoutHotStockHeaderBinding.bind. That call
      // runs only after the header view is found, and before the rv_rank and state_view lookups.
      SearchLayoutHotStockHeaderBinding binding_layoutHeader = SearchLayoutHotStockHeaderBinding.bind(layoutHeader);

      id = ViewIds.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = ViewIds.state_view;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself is the refresh layout. swipeRefreshLayout and
      // rootView therefore end up as the same object, and a root of any other type fails this cast
      // with ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new SearchFragmentHotStockBinding((SwipeRefreshLayout) rootView, binding_layoutHeader,
          rvRank, stateView, swipeRefreshLayout);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
