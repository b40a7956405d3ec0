/*
 * Binds the quote header layout: inflate builds the tree and passes its root to bind, which looks
 * up five TextViews under a LinearLayout root and returns them as fields. Lookups run in a fixed
 * order and stop at the first one missing, so only that id is reported.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.supery.R;

/**
 * Binds the quote header of the order page: the stock name and code, the price, and the change with its ratio. All are required.
 */
public final class TradeLayoutTransactionStockInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangeRatio;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  private TradeLayoutTransactionStockInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChange, @NonNull TextView tvChangeRatio, @NonNull TextView tvPrice, @NonNull TextView tvStockCode, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvChangeRatio = tvChangeRatio;
    this.tvPrice = tvPrice;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutTransactionStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutTransactionStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here. The view is added by hand below when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.trade_layout_transaction_stock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutTransactionStockInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. For example,
    // if tv_change and tv_change_ratio are found but tv_price is not, the exception names tv_price
    // and tv_stock_code is never looked up.
    missingId: {
      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change_ratio;
      TextView tvChangeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRatio == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root would throw
      // ClassCastException here instead of the missing-view error.
      return new TradeLayoutTransactionStockInfoBinding((LinearLayout) rootView, tvChange, tvChangeRatio, tvPrice, tvStockCode, tvStockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
