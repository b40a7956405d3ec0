/*
 * Wraps a layout whose root is itself a DividendView, so the binding holds no child fields and
 * getRoot returns that custom view with its own type. inflate adds the root to parent only when
 * attachToParent is true, and that case needs a non-null parent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.stock.widget.DividendView;

import app.res.ResourceIds;

public final class StockLayoutDividendBinding implements ViewBinding {
  @NonNull
  private final DividendView rootView;

  private StockLayoutDividendBinding(@NonNull DividendView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DividendView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutDividendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_layout_dividend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutDividendBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only check; the cast below still throws
    // ClassCastException if the root is not a DividendView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockLayoutDividendBinding((DividendView) rootView);
  }
}
