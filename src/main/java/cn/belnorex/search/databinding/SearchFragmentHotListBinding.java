/*
 * Holds typed references to the views of the layout_hot_list layout, whose root is a LinearLayout.
 * Callers either use an inflate overload, which hands the new root to bind, or call bind directly
 * on an existing view tree. bind looks up five child views by id in a fixed order. If any of them
 * is missing, it throws a NullPointerException that names the first missing id, so a binding that
 * is returned has every field set.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchFragmentHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final RecyclerView rvHotList;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final LinearLayout viewMarketTitle;

  private SearchFragmentHotListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMarket,
      @NonNull RecyclerView rvHotList, @NonNull FailedLoadingEmptyLayout stateView,
      @NonNull TextView tvMarket, @NonNull LinearLayout viewMarketTitle) {
    this.rootView = rootView;
    this.ivMarket = ivMarket;
    this.rvHotList = rvHotList;
    this.stateView = stateView;
    this.tvMarket = tvMarket;
    this.viewMarketTitle = viewMarketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // left to the next step. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(LayoutIds.layout_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentHotListBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing, not one
    // found earlier.
    int id;
    missingId: {
      id = ViewIds.iv_market;
      ImageView ivMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivMarket == null) {
        break missingId;
      }

      id = ViewIds.rv_hot_list;
      RecyclerView rvHotList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotList == null) {
        break missingId;
      }

      id = ViewIds.state_view;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = ViewIds.view_market_title;
      LinearLayout viewMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewMarketTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. The found views are
      // only used once all five lookups have succeeded.
      return new SearchFragmentHotListBinding((LinearLayout) rootView, ivMarket, rvHotList,
          stateView, tvMarket, viewMarketTitle);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
