/*
 * Wraps a layout whose root is itself a radio button, with no child views to look up. The inflate
 * overloads create the view and pass it to bind, which only checks for null and casts it.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res2.LayoutIds2;

public final class MarketViewTabRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private MarketViewTabRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewTabRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the button gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewTabRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds2.viewTabRadioButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewTabRadioButtonBinding bind(@NonNull View rootView) {
    // This explicit check turns a null root into a NullPointerException named "rootView" instead
    // of letting a null binding be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RadioButton, or this cast throws ClassCastException.
    return new MarketViewTabRadioButtonBinding((RadioButton) rootView);
  }
}
