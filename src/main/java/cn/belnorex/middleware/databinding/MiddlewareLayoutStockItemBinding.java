/*
 * Wraps a layout whose root is a StockItemView and which exposes no child views. bind only checks
 * rootView for null and casts it, so passing a view of any other type throws ClassCastException.
 * Both inflate variants end in bind, and the one-argument form passes no parent and leaves the
 * root detached.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

import cn.belnorex.middleware.widget.stock.StockItemView;

public final class MiddlewareLayoutStockItemBinding implements ViewBinding {
  @NonNull
  private final StockItemView rootView;

  private MiddlewareLayoutStockItemBinding(@NonNull StockItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so parent can still
    // supply layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.middleware_layout_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutStockItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MiddlewareLayoutStockItemBinding((StockItemView) rootView);
  }
}
