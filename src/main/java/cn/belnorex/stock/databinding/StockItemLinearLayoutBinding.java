/*
 * Wraps a layout whose root is a plain LinearLayout, with no bound children. Creation flows from
 * inflate to bind, and bind only checks for null and casts the root, so any LinearLayout passed to
 * it is accepted.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockItemLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StockItemLinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params, but the inflater never attaches. The branch below adds the
    // root when asked, and throws if parent is null.
    View root = inflater.inflate(ResourceIds.layoutStockItemLinearLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemLinearLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockItemLinearLayoutBinding((LinearLayout) rootView);
  }
}
