/*
 * Binds one row of the hot rank stock list, rooted in a LinearLayout, to eight typed child views:
 * seven text views and one plain View. The inflate overloads inflate search_item_hot_rank_stock
 * and hand the root to bind. bind searches for the children in a fixed order. It throws a
 * NullPointerException carrying the resource name of the first id not found, so a binding only
 * exists when every child is present.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchItemHotRankStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvChangeRatio;

  @NonNull
  public final AppCompatTextView tvPeriodChangePct;

  @NonNull
  public final AppCompatTextView tvPeriodPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewKline;

  private SearchItemHotRankStockBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvChangeRatio, @NonNull AppCompatTextView tvPeriodChangePct,
      @NonNull AppCompatTextView tvPeriodPrice, @NonNull AppCompatTextView tvPrice,
      @NonNull TextView tvRank, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName, @NonNull View viewKline) {
    this.rootView = rootView;
    this.tvChangeRatio = tvChangeRatio;
    this.tvPeriodChangePct = tvPeriodChangePct;
    this.tvPeriodPrice = tvPeriodPrice;
    this.tvPrice = tvPrice;
    this.tvRank = tvRank;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.viewKline = viewKline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHotRankStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemHotRankStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with layout params for the parent but left unattached. If attachToParent
    // is true it is added next, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.search_item_hot_rank_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHotRankStockBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. If, say, tv_rank is absent, the four earlier lookups
    // succeed, id equals ViewIds.tv_rank, and the error names that resource.
    int id;
    missingId: {
      id = ViewIds.tv_change_ratio;
      // The generic lookup is assigned to AppCompatTextView. A view with this id that is a plain
      // TextView fails here with ClassCastException rather than taking the break; the same holds
      // for the other four AppCompatTextView fields.
      AppCompatTextView tvChangeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRatio == null) {
        break missingId;
      }

      id = ViewIds.tv_period_change_pct;
      AppCompatTextView tvPeriodChangePct = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodChangePct == null) {
        break missingId;
      }

      id = ViewIds.tv_period_price;
      AppCompatTextView tvPeriodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.view_kline;
      View viewKline = ViewBindings.findChildViewById(rootView, id);
      if (viewKline == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found, and throws
      // ClassCastException if the root is not a LinearLayout.
      return new SearchItemHotRankStockBinding((LinearLayout) rootView, tvChangeRatio,
          tvPeriodChangePct, tvPeriodPrice, tvPrice, tvRank, tvStockCode, tvStockName, viewKline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
