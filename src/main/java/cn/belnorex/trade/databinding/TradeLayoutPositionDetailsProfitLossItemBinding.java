/*
 * Binds one profit-and-loss item in position details, a ConstraintLayout root with a top-title and
 * a bottom-value text view. Its field names and view ids are the same as the info item's, but they
 * are resolved inside this layout's own inflated root. bind finds both views, and the inflate
 * overloads just create the root and delegate to it. A missing child stops construction with an
 * exception carrying its resource name.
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

public final class TradeLayoutPositionDetailsProfitLossItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPositionDetailsBottomValue;

  @NonNull
  public final AppCompatTextView tvPositionDetailsTopTitle;

  private TradeLayoutPositionDetailsProfitLossItemBinding(@NonNull ConstraintLayout rootView,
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
  public static TradeLayoutPositionDetailsProfitLossItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutPositionDetailsProfitLossItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this binding, not the parent, is the returned root. Attaching
    // is done manually below when requested.
    View root = inflater.inflate(LayoutIds.trade_layout_position_details_profit_loss_item, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutPositionDetailsProfitLossItemBinding bind(@NonNull View rootView) {
    int id;
    // The bottom value is looked up first. If both views are absent, the exception names
    // tv_position_details_bottom_value, because the break happens before id changes.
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

      // Casting the root throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new TradeLayoutPositionDetailsProfitLossItemBinding((ConstraintLayout) rootView,
          tvPositionDetailsBottomValue, tvPositionDetailsTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
