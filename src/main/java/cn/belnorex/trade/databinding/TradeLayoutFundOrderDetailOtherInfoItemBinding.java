/*
 * Holds typed references to the title and value text views of one row layout, so callers can set
 * text without repeated id lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it builds the holder around the root, cast to ConstraintLayout.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutFundOrderDetailOtherInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private TradeLayoutFundOrderDetailOtherInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundOrderDetailOtherInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutFundOrderDetailOtherInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it without adding the view yet. Adding happens on the next line. If attachToParent is true
    // while parent is null, that step fails with a NullPointerException.
    View root = inflater.inflate(LayoutIds.trade_layout_fund_order_detail_other_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundOrderDetailOtherInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.tvTitle;
      // findChildViewById searches the views below rootView, not rootView itself, so an id carried
      // by the root would not satisfy this check.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // when both children were found.
      return new TradeLayoutFundOrderDetailOtherInfoItemBinding((ConstraintLayout) rootView, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
