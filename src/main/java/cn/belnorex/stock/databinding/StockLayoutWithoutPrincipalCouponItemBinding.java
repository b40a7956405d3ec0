/*
 * Binds a coupon list item rooted at a RoundConstraintLayout: a check box, an image and three text
 * views, each exposed as a final field. Both inflate overloads reach bind. bind finds each child
 * below the root in a fixed order, fails on the first one missing, and otherwise builds the
 * binding through the private constructor.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutWithoutPrincipalCouponItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to this type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Typed as CheckBox, so the view under cb_coupon must be a CheckBox or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbCoupon;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvPeriodOfValidity;

  /**
   * Typed as AppCompatTextView, so the view under tv_stock_zero_principal must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvStockZeroPrincipal;

  /**
   * Called only from bind, after every lookup has passed its null test.
   */
  private StockLayoutWithoutPrincipalCouponItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CheckBox cbCoupon, @NonNull ImageView ivCoupon, @NonNull TextView tvCouponName,
      @NonNull TextView tvPeriodOfValidity, @NonNull AppCompatTextView tvStockZeroPrincipal) {
    this.rootView = rootView;
    this.cbCoupon = cbCoupon;
    this.ivCoupon = ivCoupon;
    this.tvCouponName = tvCouponName;
    this.tvPeriodOfValidity = tvPeriodOfValidity;
    this.tvStockZeroPrincipal = tvStockZeroPrincipal;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutWithoutPrincipalCouponItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutWithoutPrincipalCouponItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params even when not attaching; attaching is a separate step.
    View root = inflater.inflate(ResourceIds.stock_layout_without_principal_coupon_item, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutWithoutPrincipalCouponItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run cb_coupon, iv_coupon, tv_coupon_name, tv_period_of_validity,
    // tv_stock_zero_principal. If iv_coupon and tv_coupon_name are both absent, the message names
    // iv_coupon only.
    missingId: {
      id = ViewIds.cb_coupon;
      CheckBox cbCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cbCoupon == null) {
        break missingId;
      }

      id = ViewIds.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = ViewIds.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = ViewIds.tv_period_of_validity;
      TextView tvPeriodOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodOfValidity == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_zero_principal;
      AppCompatTextView tvStockZeroPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (tvStockZeroPrincipal == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a RoundConstraintLayout
      // throws ClassCastException here.
      return new StockLayoutWithoutPrincipalCouponItemBinding((RoundConstraintLayout) rootView,
          cbCoupon, ivCoupon, tvCouponName, tvPeriodOfValidity, tvStockZeroPrincipal);
    }
    // Converts the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
