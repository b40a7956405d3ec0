/*
 * Binds a layout whose root is a single RadioButton: inflate builds it from the layout resource,
 * and bind casts that root and stores it as both getRoot() and rbFilterType.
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

public final class TradeLayoutConditionStatusItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbFilterType;

  private TradeLayoutConditionStatusItemBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton rbFilterType) {
    this.rootView = rootView;
    this.rbFilterType = rbFilterType;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutConditionStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the button is not attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutConditionStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tradeLayoutConditionStatusItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutConditionStatusItemBinding bind(@NonNull View rootView) {
    // There is no child lookup, so the failures are a null root and a root that is not a
    // RadioButton, which throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rbFilterType and rootView are the same object, so a checked state set through one shows in
    // the other.
    RadioButton rbFilterType = (RadioButton) rootView;

    return new TradeLayoutConditionStatusItemBinding((RadioButton) rootView, rbFilterType);
  }
}
