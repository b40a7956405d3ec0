/*
 * Wraps a layout whose whole tree is a single RadioButton; getRoot returns it typed as
 * RadioButton. inflate builds from ResourceIds.layoutStockItemRadioBtn and defers to bind, which
 * needs no id lookups.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockItemRadioBtnBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private StockItemRadioBtnBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemRadioBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control. With attachToParent true, the
    // button is added to parent before bind casts it.
    View root = inflater.inflate(ResourceIds.layoutStockItemRadioBtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemRadioBtnBinding bind(@NonNull View rootView) {
    // A null root is rejected up front, and a root that is not a RadioButton fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockItemRadioBtnBinding((RadioButton) rootView);
  }
}
