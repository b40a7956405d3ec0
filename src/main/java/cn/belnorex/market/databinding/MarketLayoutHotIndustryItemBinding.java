/*
 * Binds a list row laid out in a ConstraintLayout that holds a name, a lead stock, a change ratio
 * and a divider line. The root is also exposed as clHotRankItem, so bind takes it by cast and then
 * looks up the four children in order. The first absent child ends binding with an exception
 * naming it.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res2.ViewIds;

public final class MarketLayoutHotIndustryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so anything set through either field, such as a click
   * listener, affects one view.
   */
  @NonNull
  public final ConstraintLayout clHotRankItem;

  @NonNull
  public final TextView tvChangeRatio;

  @NonNull
  public final AppCompatTextView tvLeadStock;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final View vDividerLine;

  private MarketLayoutHotIndustryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotRankItem, @NonNull TextView tvChangeRatio,
      @NonNull AppCompatTextView tvLeadStock, @NonNull AppCompatTextView tvStockName,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.clHotRankItem = clHotRankItem;
    this.tvChangeRatio = tvChangeRatio;
    this.tvLeadStock = tvLeadStock;
    this.tvStockName = tvStockName;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutHotIndustryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutHotIndustryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root returned here is the row itself; adding it afterwards
    // keeps that true when attachToParent is set.
    View root = inflater.inflate(LayoutIds.market_layout_hot_industry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutHotIndustryItemBinding bind(@NonNull View rootView) {
    int id;
    // The cast precedes the lookups because findChildViewById searches only below rootView and
    // would not return the root itself. A root that is not a ConstraintLayout throws
    // ClassCastException before id is assigned.
    missingId: {
      // The root view itself is the clHotRankItem view.
      ConstraintLayout clHotRankItem = (ConstraintLayout) rootView;

      id = ViewIds.tv_change_ratio;
      TextView tvChangeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRatio == null) {
        break missingId;
      }

      id = ViewIds.tv_lead_stock;
      AppCompatTextView tvLeadStock = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadStock == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The divider is checked last, so its absence is only reported once all three text views
      // have been found.
      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      return new MarketLayoutHotIndustryItemBinding((ConstraintLayout) rootView, clHotRankItem,
          tvChangeRatio, tvLeadStock, tvStockName, vDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
