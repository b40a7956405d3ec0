/*
 * Wraps the trade_common_disclaimer_risk_disclosure layout, whose root is a LinearLayout with no
 * child views exposed, so the binding holds only that root. Both inflate overloads end in bind,
 * which only null-checks and casts the view.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.supery.R;

public final class TradeCommonDisclaimerRiskDisclosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TradeCommonDisclaimerRiskDisclosureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeCommonDisclaimerRiskDisclosureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeCommonDisclaimerRiskDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply the layout params. Attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.trade_common_disclaimer_risk_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeCommonDisclaimerRiskDisclosureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TradeCommonDisclaimerRiskDisclosureBinding((LinearLayout) rootView);
  }
}
