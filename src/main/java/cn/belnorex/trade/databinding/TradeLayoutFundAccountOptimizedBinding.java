/*
 * Binds the fund-account layout: a LinearLayout root holding two image views, a currency row and
 * five text views, among them a YYAutoScaleTextView. Either inflate overload passes the new view
 * tree to bind, which resolves the eight children in declaration order and builds the binding only
 * if all are present. When a child is absent, its id's resource name goes into a
 * NullPointerException, so a layout that lacks any one of these ids cannot be bound at all.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.YYAutoScaleTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutFundAccountOptimizedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAssetVisibility;

  @NonNull
  public final ImageView ivCurrencyArrow;

  /**
   * A LinearLayout found under the root by ll_currency, separate from rootView.
   */
  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvCurrency;

  /**
   * Typed as YYAutoScaleTextView, so the view with tv_total_asset must be that class or a subclass
   * of it.
   */
  @NonNull
  public final YYAutoScaleTextView tvTotalAsset;

  @NonNull
  public final TextView tvYesterdayIncome;

  private TradeLayoutFundAccountOptimizedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAssetVisibility, @NonNull ImageView ivCurrencyArrow,
      @NonNull LinearLayout llCurrency, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvCurrency,
      @NonNull YYAutoScaleTextView tvTotalAsset, @NonNull TextView tvYesterdayIncome) {
    this.rootView = rootView;
    this.ivAssetVisibility = ivAssetVisibility;
    this.ivCurrencyArrow = ivCurrencyArrow;
    this.llCurrency = llCurrency;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCurrency = tvCurrency;
    this.tvTotalAsset = tvTotalAsset;
    this.tvYesterdayIncome = tvYesterdayIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundAccountOptimizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching so the parent only supplies layout params; addView
   * follows when attachToParent is true, and then a null parent throws.
   */
  @NonNull
  public static TradeLayoutFundAccountOptimizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_fund_account_optimized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run one after another; if tv_account_number and tv_yesterday_income were both
   * absent, the search would stop at tv_account_number and report it.
   */
  @NonNull
  public static TradeLayoutFundAccountOptimizedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.iv_asset_visibility;
      ImageView ivAssetVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetVisibility == null) {
        break missingId;
      }

      id = ViewIds.iv_currency_arrow;
      ImageView ivCurrencyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyArrow == null) {
        break missingId;
      }

      id = ViewIds.ll_currency;
      LinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCurrency == null) {
        break missingId;
      }

      id = ViewIds.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = ViewIds.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = ViewIds.tv_total_asset;
      // findChildViewById returns whatever view has this id, so a plain TextView here fails the
      // assignment with ClassCastException rather than the missing-view error.
      YYAutoScaleTextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      id = ViewIds.tv_yesterday_income;
      TextView tvYesterdayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncome == null) {
        break missingId;
      }

      // Only reached once all eight lookups are non-null; the cast then requires the layout's root
      // to be a LinearLayout.
      return new TradeLayoutFundAccountOptimizedBinding((LinearLayout) rootView, ivAssetVisibility,
          ivCurrencyArrow, llCurrency, tvAccountName, tvAccountNumber, tvCurrency, tvTotalAsset,
          tvYesterdayIncome);
    }
    // Resolving id to its resource name makes the message show the layout id that is absent, not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
