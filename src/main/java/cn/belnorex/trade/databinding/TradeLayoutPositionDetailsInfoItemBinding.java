/*
 * Wraps one inflated position-details info item, whose root must be a ConstraintLayout, and keeps
 * direct references to its top-title and bottom-value text views so callers don't look them up
 * again. Both inflate overloads load the layout and pass the root to bind, which finds the two
 * children and builds the immutable instance. A view inflated elsewhere can also go straight to
 * bind.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutPositionDetailsInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPositionDetailsBottomValue;

  @NonNull
  public final AppCompatTextView tvPositionDetailsTopTitle;

  private TradeLayoutPositionDetailsInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPositionDetailsBottomValue,
      @NonNull AppCompatTextView tvPositionDetailsTopTitle) {
    this.rootView = rootView;
    this.tvPositionDetailsBottomValue = tvPositionDetailsBottomValue;
    this.tvPositionDetailsTopTitle = tvPositionDetailsTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutPositionDetailsInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutPositionDetailsInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent still supplies
    // layout params, the add happens explicitly below, and the returned root stays the item itself
    // rather than the parent.
    View root = inflater.inflate(LayoutIds.trade_layout_position_details_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutPositionDetailsInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing child. For
    // example, if the bottom value is found but the title is not, the exception names
    // tv_position_details_top_title.
    missingId: {
      id = ViewIds.tv_position_details_bottom_value;
      AppCompatTextView tvPositionDetailsBottomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionDetailsBottomValue == null) {
        break missingId;
      }

      id = ViewIds.tv_position_details_top_title;
      AppCompatTextView tvPositionDetailsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionDetailsTopTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new TradeLayoutPositionDetailsInfoItemBinding((ConstraintLayout) rootView,
          tvPositionDetailsBottomValue, tvPositionDetailsTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
