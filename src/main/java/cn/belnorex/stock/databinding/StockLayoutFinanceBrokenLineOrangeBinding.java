/*
 * Wraps a layout made of a single root View with no named children, so bind only checks for null
 * and stores the view without a cast. inflate passes parent to the inflater just for LayoutParams
 * and attaches the root by hand when attachToParent is true.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockLayoutFinanceBrokenLineOrangeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StockLayoutFinanceBrokenLineOrangeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutFinanceBrokenLineOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutFinanceBrokenLineOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_layout_finance_broken_line_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutFinanceBrokenLineOrangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed because getRoot returns plain View, so any root class is accepted.
    return new StockLayoutFinanceBrokenLineOrangeBinding(rootView);
  }
}
