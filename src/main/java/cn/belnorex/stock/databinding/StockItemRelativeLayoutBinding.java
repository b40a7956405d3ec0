/*
 * Wraps a layout rooted at a RelativeLayout, exposing just the root. Both inflate overloads go
 * through bind, which casts the root without searching for children, so no missing-view error can
 * arise here.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockItemRelativeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private StockItemRelativeLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemRelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches, leaving the caller to add the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemRelativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.layoutStockItemRelativeLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemRelativeLayoutBinding bind(@NonNull View rootView) {
    // Null and wrong-typed roots fail differently: NullPointerException here, ClassCastException
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockItemRelativeLayoutBinding((RelativeLayout) rootView);
  }
}
