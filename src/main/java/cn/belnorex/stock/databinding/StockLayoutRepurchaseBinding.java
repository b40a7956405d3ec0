/*
 * Binds a layout whose root is a RepurchaseView with no other bound views, so bind only casts the
 * root. Both inflate overloads create the view and pass it to bind, and getRoot returns it typed
 * as RepurchaseView.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.stock.widget.RepurchaseView;

import app.res.ResourceIds;

public final class StockLayoutRepurchaseBinding implements ViewBinding {
  @NonNull
  private final RepurchaseView rootView;

  private StockLayoutRepurchaseBinding(@NonNull RepurchaseView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RepurchaseView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutRepurchaseBinding bind(@NonNull View rootView) {
    // No child lookups exist, so this explicit check is what rejects a null root, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RepurchaseView fails this cast with a ClassCastException.
    return new StockLayoutRepurchaseBinding((RepurchaseView) rootView);
  }

  @NonNull
  public static StockLayoutRepurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutRepurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds.stockLayoutRepurchaseId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
