/*
 * Binds the market_fragment_heatmap layout by holding its ConstraintLayout root, a
 * FailedLoadingEmptyLayout and a MapLayoutView in final fields. Both inflate methods end in bind.
 * bind either returns an instance with every field set or throws, so callers never see a partly
 * filled binding.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.market.view.heatmap.MapLayoutView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketFragmentHeatmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final MapLayoutView mlvView;

  private MarketFragmentHeatmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull MapLayoutView mlvView) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.mlvView = mlvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentHeatmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentHeatmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and the inflater
    // returns this layout's root rather than the parent. The view is added below instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.market_fragment_heatmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentHeatmapBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break lands at the error with the first missing view. For
    // example, if failed_loading_empty_layout is found but mlv_view is not, the message names
    // mlv_view.
    missingId: {
      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.mlv_view;
      MapLayoutView mlvView = ViewBindings.findChildViewById(rootView, id);
      if (mlvView == null) {
        break missingId;
      }

      return new MarketFragmentHeatmapBinding((ConstraintLayout) rootView,
          failedLoadingEmptyLayout, mlvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
