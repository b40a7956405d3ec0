/*
 * Wraps a layout whose root is itself a BrokerHoldingRatioItemView and has no child fields, so
 * bind only checks the root for null and casts it. The inflate path mirrors the other bindings: it
 * inflates without attaching, attaches if asked, then binds.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.stock.information.analysis.view.BrokerHoldingRatioItemView;

import app.res.ResourceIds;

public final class StockViewBrokerHoldingRatioItemBinding implements ViewBinding {
  @NonNull
  private final BrokerHoldingRatioItemView rootView;

  /**
   * Only bind creates instances, after the cast has succeeded.
   */
  private StockViewBrokerHoldingRatioItemBinding(@NonNull BrokerHoldingRatioItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BrokerHoldingRatioItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockViewBrokerHoldingRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockViewBrokerHoldingRatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stockViewBrokerHoldingRatioItem, parent, false);
    // addView on a null parent throws here if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockViewBrokerHoldingRatioItemBinding bind(@NonNull View rootView) {
    // Explicit check because the @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new StockViewBrokerHoldingRatioItemBinding((BrokerHoldingRatioItemView) rootView);
  }
}
