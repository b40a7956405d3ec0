/*
 * Wraps a layout whose binding exposes only its LinearLayout root, so bind needs no child lookups
 * and fails only on a null or wrongly typed root.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class TradeLayoutFundFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TradeLayoutFundFootViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses false for attaching so the parent only supplies layout params; addView runs on
   * request and needs a non-null parent.
   */
  @NonNull
  public static TradeLayoutFundFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_fund_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundFootViewBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView before the cast, and casting null yields null, so without
    // this check a null argument would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TradeLayoutFundFootViewBinding((LinearLayout) rootView);
  }
}
