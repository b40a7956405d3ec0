/*
 * Wraps the trade_layout_market_mood_radio layout, whose root is itself a RadioButton, so the
 * binding exposes only that button through getRoot. inflate creates the view, and bind just checks
 * and casts it.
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

public final class TradeLayoutMarketMoodRadioBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private TradeLayoutMarketMoodRadioBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutMarketMoodRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutMarketMoodRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_layout_market_mood_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutMarketMoodRadioBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
    // NullPointerException naming rootView. A view that is not a RadioButton fails instead with
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TradeLayoutMarketMoodRadioBinding((RadioButton) rootView);
  }
}
