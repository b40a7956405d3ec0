/*
 * Wraps a layout that exposes no child views, so the binding holds only its root View. inflate
 * builds the view from the resource, and bind only checks that the root is non-null before
 * wrapping it.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockLayoutFinanceMinorBlueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StockLayoutFinanceMinorBlueBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutFinanceMinorBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutFinanceMinorBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stockLayoutFinanceMinorBlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutFinanceMinorBlueBinding bind(@NonNull View rootView) {
    // There is no child lookup here that could fail, so this explicit check is the only thing that
    // turns a null root into a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockLayoutFinanceMinorBlueBinding(rootView);
  }
}
