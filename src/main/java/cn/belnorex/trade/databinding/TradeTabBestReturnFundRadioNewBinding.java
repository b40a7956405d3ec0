/*
 * Wraps the trade_tab_best_return_fund_radio_new layout, whose root is itself a RadioButton with
 * no bound children, so the binding holds only that root.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class TradeTabBestReturnFundRadioNewBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private TradeTabBestReturnFundRadioNewBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeTabBestReturnFundRadioNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeTabBestReturnFundRadioNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; when requested, the view is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.trade_tab_best_return_fund_radio_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeTabBestReturnFundRadioNewBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation, so a null root
    // fails here with a plain message instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed to bind is not a RadioButton.
    return new TradeTabBestReturnFundRadioNewBinding((RadioButton) rootView);
  }
}
