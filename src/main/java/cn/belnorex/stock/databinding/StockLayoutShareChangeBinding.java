/*
 * Wraps a layout whose root is itself the ShareholderActivityView widget, so the binding exposes
 * that widget through getRoot and holds no child references. Both inflate overloads inflate
 * without attaching, add the root to parent only when asked, and pass it to bind.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.stock.widget.ShareholderActivityView;

import app.res.ResourceIds;

public final class StockLayoutShareChangeBinding implements ViewBinding {
  @NonNull
  private final ShareholderActivityView rootView;

  private StockLayoutShareChangeBinding(@NonNull ShareholderActivityView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShareholderActivityView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutShareChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutShareChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stockLayoutShareChange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutShareChangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; the cast alone checks the view, throwing ClassCastException
    // when the root is not a ShareholderActivityView.
    return new StockLayoutShareChangeBinding((ShareholderActivityView) rootView);
  }
}
