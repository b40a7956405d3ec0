/*
 * Wraps the coupon item layout so callers reach its checkbox, image, labels, two inner containers
 * and divider through typed final fields instead of repeated lookups. inflate builds the view tree
 * and hands its root to bind. bind looks up ten child views by ID in a fixed order and calls the
 * private constructor only when every lookup succeeds, so no binding ever holds a null field. The
 * first missing ID aborts binding with a NullPointerException naming that resource, and a root
 * that is not a RoundConstraintLayout fails the cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FineLine;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutCouponItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the RoundConstraintLayout type
   * rather than plain View.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCoupon;

  @NonNull
  public final ConstraintLayout ctlCouponContent;

  @NonNull
  public final ConstraintLayout ctlCouponDesc;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final AppCompatTextView tvCouponValue;

  @NonNull
  public final TextView tvNotAvailable;

  @NonNull
  public final AppCompatTextView tvNotAvailableDesc;

  @NonNull
  public final TextView tvPeriodOfValidity;

  @NonNull
  public final FineLine viewDivider;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private StockLayoutCouponItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CheckBox cbCoupon, @NonNull ConstraintLayout ctlCouponContent,
      @NonNull ConstraintLayout ctlCouponDesc, @NonNull ImageView ivCoupon,
      @NonNull TextView tvCouponName, @NonNull AppCompatTextView tvCouponValue,
      @NonNull TextView tvNotAvailable, @NonNull AppCompatTextView tvNotAvailableDesc,
      @NonNull TextView tvPeriodOfValidity, @NonNull FineLine viewDivider) {
    this.rootView = rootView;
    this.cbCoupon = cbCoupon;
    this.ctlCouponContent = ctlCouponContent;
    this.ctlCouponDesc = ctlCouponDesc;
    this.ivCoupon = ivCoupon;
    this.tvCouponName = tvCouponName;
    this.tvCouponValue = tvCouponValue;
    this.tvNotAvailable = tvNotAvailable;
    this.tvNotAvailableDesc = tvNotAvailableDesc;
    this.tvPeriodOfValidity = tvPeriodOfValidity;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies LayoutParams for the root;
   * attaching is then done by hand. Passing attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static StockLayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_layout_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static StockLayoutCouponItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup returned null; for example, if cb_coupon and ctl_coupon_content resolve but
    // ctl_coupon_desc does not, the message names ctl_coupon_desc.
    int id;
    missingId: {
      id = ViewIds.cb_coupon;
      CheckBox cbCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cbCoupon == null) {
        break missingId;
      }

      id = ViewIds.ctl_coupon_content;
      ConstraintLayout ctlCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlCouponContent == null) {
        break missingId;
      }

      id = ViewIds.ctl_coupon_desc;
      ConstraintLayout ctlCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (ctlCouponDesc == null) {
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

      id = ViewIds.tv_coupon_value;
      AppCompatTextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = ViewIds.tv_not_available;
      TextView tvNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailable == null) {
        break missingId;
      }

      id = ViewIds.tv_not_available_desc;
      AppCompatTextView tvNotAvailableDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailableDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_period_of_validity;
      TextView tvPeriodOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodOfValidity == null) {
        break missingId;
      }

      id = ViewIds.view_divider;
      FineLine viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a RoundConstraintLayout; any other root
      // type throws ClassCastException here.
      return new StockLayoutCouponItemBinding((RoundConstraintLayout) rootView, cbCoupon,
          ctlCouponContent, ctlCouponDesc, ivCoupon, tvCouponName, tvCouponValue, tvNotAvailable,
          tvNotAvailableDesc, tvPeriodOfValidity, viewDivider);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
