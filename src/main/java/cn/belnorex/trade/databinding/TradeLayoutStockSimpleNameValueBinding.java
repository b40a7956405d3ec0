/*
 * Binds a layout whose LinearLayout root holds one required TextView, tv_name_value. inflate
 * inflates LayoutIds.trade_layout_stock_simple_name_value and hands the view to bind, which either
 * returns the binding or throws NullPointerException naming the missing view.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutStockSimpleNameValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNameValue;

  private TradeLayoutStockSimpleNameValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNameValue) {
    this.rootView = rootView;
    this.tvNameValue = tvNameValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutStockSimpleNameValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; otherwise
   * parent only supplies layout params.
   */
  @NonNull
  public static TradeLayoutStockSimpleNameValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_stock_simple_name_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutStockSimpleNameValueBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the error path below can resolve its name; with a single
    // child, tv_name_value is the only id that can be reported.
    int id;
    missingId: {
      id = ViewIds.tv_name_value;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new TradeLayoutStockSimpleNameValueBinding((LinearLayout) rootView, tvNameValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
