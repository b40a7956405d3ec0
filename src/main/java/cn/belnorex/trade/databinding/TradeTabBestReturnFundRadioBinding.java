/*
 * Wraps the inflated trade_tab_best_return_fund_radio layout, whose root is itself a RadioButton,
 * so the binding holds no child views and does no id lookups. Both inflate overloads end in bind,
 * which null-checks the view and casts it.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.supery.R;

public final class TradeTabBestReturnFundRadioBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private TradeTabBestReturnFundRadioBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeTabBestReturnFundRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeTabBestReturnFundRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while adding is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.trade_tab_best_return_fund_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeTabBestReturnFundRadioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton fails here with ClassCastException instead of producing a
    // binding.
    return new TradeTabBestReturnFundRadioBinding((RadioButton) rootView);
  }
}
