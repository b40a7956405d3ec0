/*
 * Binds a layout whose root is itself the single text view, so no child lookup happens and both
 * stored references point to the same object.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class TradeLayoutFundHoldingTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFundTitle;

  private TradeLayoutFundHoldingTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvFundTitle) {
    this.rootView = rootView;
    this.tvFundTitle = tvFundTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundHoldingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutFundHoldingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. When attachToParent is true it
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.tradeLayoutFundHoldingTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundHoldingTitleBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException named after the parameter before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as tvFundTitle, so a root that is not a TextView throws
    // ClassCastException here.
    TextView tvFundTitle = (TextView) rootView;

    return new TradeLayoutFundHoldingTitleBinding((TextView) rootView, tvFundTitle);
  }
}
