/*
 * Binds a layout whose only required child is a text view. It follows the same inflate-then-bind
 * path as the other bindings here, with no labeled block, because there is a single lookup.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutFundHoldingDetailTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTip;

  private TradeLayoutFundHoldingDetailTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundHoldingDetailTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutFundHoldingDetailTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(LayoutIds.tradeLayoutFundHoldingDetailTip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing tvTip throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundHoldingDetailTipBinding bind(@NonNull View rootView) {
    int id = ViewIds.tvTip;
    // Only descendants of the root are searched, so tvTip cannot be the root view itself.
    TextView tvTip = ViewBindings.findChildViewById(rootView, id);
    if (tvTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to ConstraintLayout only after tvTip is found. A root of another class
    // throws ClassCastException here.
    return new TradeLayoutFundHoldingDetailTipBinding((ConstraintLayout) rootView, tvTip);
  }
}
