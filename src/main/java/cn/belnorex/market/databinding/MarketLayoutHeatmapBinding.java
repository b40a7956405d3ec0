/*
 * Exposes a heatmap layout's MapLayoutView, title row and title text as typed fields over a
 * LinearLayout root. Every path to an instance goes through bind. bind checks the three children
 * in order and throws with the name of the first one absent.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res2.ViewIds;

import cn.belnorex.market.view.heatmap.MapLayoutView;

public final class MarketLayoutHeatmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapLayoutView mlvView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  private MarketLayoutHeatmapBinding(@NonNull LinearLayout rootView, @NonNull MapLayoutView mlvView,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mlvView = mlvView;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutHeatmapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutHeatmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.market_layout_heatmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutHeatmapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mlv_view is checked first, so when it is missing the error names it even if the title
      // views are also absent.
      id = ViewIds.mlv_view;
      MapLayoutView mlvView = ViewBindings.findChildViewById(rootView, id);
      if (mlvView == null) {
        break missingId;
      }

      id = ViewIds.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here instead of the missing-view
      // exception.
      return new MarketLayoutHeatmapBinding((LinearLayout) rootView, mlvView, titleLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, so code catching that type also catches
    // this layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
