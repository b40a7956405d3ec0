/*
 * Binds a layout whose root is itself a TextView, so bind makes no child lookup and cannot report
 * a missing view; the binding's only field is that same root.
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

public final class TradeLayoutTodayOrderFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView.
   */
  @NonNull
  public final TextView tvFooterName;

  private TradeLayoutTodayOrderFooterBinding(@NonNull TextView rootView,
      @NonNull TextView tvFooterName) {
    this.rootView = rootView;
    this.tvFooterName = tvFooterName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutTodayOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static TradeLayoutTodayOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_today_order_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutTodayOrderFooterBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit check is the only null guard, and a null
    // argument gives NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvFooterName = (TextView) rootView;

    return new TradeLayoutTodayOrderFooterBinding((TextView) rootView, tvFooterName);
  }
}
