/*
 * Wraps a fund order header layout and exposes three final fields: a title text view, a Space, and
 * a TwoTextAutoRowView from the middleware widget package. Callers either inflate or bind an
 * existing view, then read the fields; the binding keeps no other state. bind checks the three ids
 * in the order they are declared, and the first one it cannot find decides the exception message.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.TwoTextAutoRowView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutFundOrderHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TwoTextAutoRowView amountAndQuantityTwoTextAutoRowView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvFundTitle;

  private TradeLayoutFundOrderHeaderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwoTextAutoRowView amountAndQuantityTwoTextAutoRowView, @NonNull Space space,
      @NonNull TextView tvFundTitle) {
    this.rootView = rootView;
    this.amountAndQuantityTwoTextAutoRowView = amountAndQuantityTwoTextAutoRowView;
    this.space = space;
    this.tvFundTitle = tvFundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundOrderHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutFundOrderHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it. The
    // view is added to the parent afterwards only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(LayoutIds.trade_layout_fund_order_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundOrderHeaderInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before the search, so a break leaves the id of the failing view in
      // the variable for the message below.
      id = ViewIds.amountAndQuantityTwoTextAutoRowView;
      TwoTextAutoRowView amountAndQuantityTwoTextAutoRowView = ViewBindings.findChildViewById(rootView, id);
      if (amountAndQuantityTwoTextAutoRowView == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tvFundTitle;
      TextView tvFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundTitle == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed. The root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new TradeLayoutFundOrderHeaderInfoBinding((ConstraintLayout) rootView,
          amountAndQuantityTwoTextAutoRowView, space, tvFundTitle);
    }
    // Example: if amountAndQuantityTwoTextAutoRowView and space are found but tvFundTitle is not,
    // id still holds ViewIds.tvFundTitle here. The message then ends with that resource's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
