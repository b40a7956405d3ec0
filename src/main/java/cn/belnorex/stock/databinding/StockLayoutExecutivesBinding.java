/*
 * Wraps a layout whose root is an ExecutivesView with no named children, so getRoot is the
 * binding's only accessor. inflate lets parent supply LayoutParams, attaches the root by hand when
 * attachToParent is true, then binds.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.stock.widget.ExecutivesView;

import app.res.ResourceIds;

public final class StockLayoutExecutivesBinding implements ViewBinding {
  @NonNull
  private final ExecutivesView rootView;

  private StockLayoutExecutivesBinding(@NonNull ExecutivesView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExecutivesView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutExecutivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutExecutivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_layout_executives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutExecutivesBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here; a non-null root of any class other than ExecutivesView
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockLayoutExecutivesBinding((ExecutivesView) rootView);
  }
}
