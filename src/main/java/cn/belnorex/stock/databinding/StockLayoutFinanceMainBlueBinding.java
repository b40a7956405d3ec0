/*
 * Holds the bare root View of a layout that has no named children, so getRoot is the only way to
 * reach it. inflate relies on parent only for LayoutParams and adds the root to parent itself when
 * attachToParent is true, which needs a non-null parent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockLayoutFinanceMainBlueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StockLayoutFinanceMainBlueBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutFinanceMainBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutFinanceMainBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_layout_finance_main_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutFinanceMainBlueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Stored as plain View, so bind never fails on the root's class, only on a null root.
    return new StockLayoutFinanceMainBlueBinding(rootView);
  }
}
