/*
 * Binds a layout whose root is its only bound view: inflate builds it from the layout resource,
 * and bind casts that root to TextView and stores it as both getRoot() and tvCommonTitleSecond.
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

public final class TradeLayoutCommonListTitleProItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCommonTitleSecond;

  private TradeLayoutCommonListTitleProItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvCommonTitleSecond) {
    this.rootView = rootView;
    this.tvCommonTitleSecond = tvCommonTitleSecond;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutCommonListTitleProItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutCommonListTitleProItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tradeLayoutCommonListTitleProItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutCommonListTitleProItemBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so there are only two failures: a null root, reported by
    // parameter name, and a root that is not a TextView, which throws ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCommonTitleSecond and rootView point to the same object, so setting text through either
    // field changes the one view.
    TextView tvCommonTitleSecond = (TextView) rootView;

    return new TradeLayoutCommonListTitleProItemBinding((TextView) rootView, tvCommonTitleSecond);
  }
}
