/*
 * Turns one inflated row layout into a binding with typed fields for its four required children.
 * inflate inflates the layout resource, attaches it on request and delegates to bind. bind checks
 * each child in order and throws NullPointerException naming the first missing id. It finishes by
 * casting the root to ConstraintLayout.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Objects are created only in bind, after all four children have been found under the same root.
 */
public final class TradeLayoutFundHoldingDetailOtherInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as AppCompatTextView, so a plain view of another class under this id fails with
   * ClassCastException where bind assigns it.
   */
  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final View vDividerLine;

  private TradeLayoutFundHoldingDetailOtherInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvValue,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundHoldingDetailOtherInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutFundHoldingDetailOtherInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done by the addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.tradeLayoutFundHoldingDetailOtherInfoItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundHoldingDetailOtherInfoItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ViewIds.ivArrow;
      // Only the root's descendants are searched, never the root itself.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after the
      // children were found.
      return new TradeLayoutFundHoldingDetailOtherInfoItemBinding((ConstraintLayout) rootView,
          ivArrow, tvTitle, tvValue, vDividerLine);
    }
    // id holds the failed lookup. If ivArrow and tvValue were both missing, ivArrow is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
