/*
 * Binds the header row of an A/H ranking list, with two delay icons, three LinearLayout containers
 * and four text views, to final typed fields. The inflate overloads load the layout without
 * attaching it, add it to the parent only on request, and then call bind. bind can also be used on
 * an already inflated view. It searches beneath the root for all nine children in field order and
 * builds the binding only when every one is found, throwing on the first gap.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutAhRankTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelayIcon;

  @NonNull
  public final ImageView ivHDelayIcon;

  @NonNull
  public final LinearLayout llAStock;

  @NonNull
  public final LinearLayout llHStock;

  @NonNull
  public final LinearLayout llPremiumAh;

  @NonNull
  public final TextView tvAStock;

  @NonNull
  public final TextView tvHStock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPremiumAh;

  private MarketLayoutAhRankTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelayIcon, @NonNull ImageView ivHDelayIcon,
      @NonNull LinearLayout llAStock, @NonNull LinearLayout llHStock,
      @NonNull LinearLayout llPremiumAh, @NonNull TextView tvAStock, @NonNull TextView tvHStock,
      @NonNull TextView tvName, @NonNull TextView tvPremiumAh) {
    this.rootView = rootView;
    this.ivDelayIcon = ivDelayIcon;
    this.ivHDelayIcon = ivHDelayIcon;
    this.llAStock = llAStock;
    this.llHStock = llHStock;
    this.llPremiumAh = llPremiumAh;
    this.tvAStock = tvAStock;
    this.tvHStock = tvHStock;
    this.tvName = tvName;
    this.tvPremiumAh = tvPremiumAh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutAhRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutAhRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent here only provides layout params for the new root;
    // attaching is the separate step that follows.
    View root = inflater.inflate(LayoutIds2.market_layout_ah_rank_title, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutAhRankTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed check breaks out of this labeled block, which skips the constructor and leads to
    // the throw below while id still holds the ID of the failed lookup.
    missingId: {
      id = ViewIds.iv_delay_icon;
      ImageView ivDelayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_h_delay_icon;
      ImageView ivHDelayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHDelayIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_a_stock;
      LinearLayout llAStock = ViewBindings.findChildViewById(rootView, id);
      if (llAStock == null) {
        break missingId;
      }

      id = ViewIds.ll_h_stock;
      LinearLayout llHStock = ViewBindings.findChildViewById(rootView, id);
      if (llHStock == null) {
        break missingId;
      }

      id = ViewIds.ll_premium_ah;
      LinearLayout llPremiumAh = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumAh == null) {
        break missingId;
      }

      id = ViewIds.tv_a_stock;
      TextView tvAStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAStock == null) {
        break missingId;
      }

      id = ViewIds.tv_h_stock;
      TextView tvHStock = ViewBindings.findChildViewById(rootView, id);
      if (tvHStock == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_premium_ah;
      TextView tvPremiumAh = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumAh == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of another type that has
      // every child fails here with ClassCastException rather than the missing-view error.
      return new MarketLayoutAhRankTitleBinding((ConstraintLayout) rootView, ivDelayIcon,
          ivHDelayIcon, llAStock, llHStock, llPremiumAh, tvAStock, tvHStock, tvName, tvPremiumAh);
    }
    // For example, a layout missing ll_h_stock passes the first three lookups, breaks on the
    // fourth, and reports that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
