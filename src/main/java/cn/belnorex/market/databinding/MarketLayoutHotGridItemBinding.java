/*
 * Holds typed references to the four text views of a grid cell whose root is a RoundLinearLayout.
 * bind resolves tv_company, tv_number_rate, tv_rate and tv_title in that order. Both inflate
 * overloads end in bind, so every instance has all four fields non-null.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res2.ViewIds;

import cn.belnorex.ui.core.roundview.RoundLinearLayout;

public final class MarketLayoutHotGridItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * tvCompany and tvTitle are AppCompatTextView while the two rate fields are plain TextView. A
   * view of another class found under one of these ids fails with ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final TextView tvNumberRate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MarketLayoutHotGridItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatTextView tvCompany, @NonNull TextView tvNumberRate, @NonNull TextView tvRate,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvCompany = tvCompany;
    this.tvNumberRate = tvNumberRate;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutHotGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutHotGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately, so the root
    // handed to bind is always the cell itself.
    View root = inflater.inflate(LayoutIds.market_layout_hot_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutHotGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_company;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = ViewIds.tv_number_rate;
      TextView tvNumberRate = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRate == null) {
        break missingId;
      }

      id = ViewIds.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Lookups are scoped to this root, so the tv_title id reused by the heatmap binding resolves
      // to this cell's own view.
      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketLayoutHotGridItemBinding((RoundLinearLayout) rootView, tvCompany,
          tvNumberRate, tvRate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
