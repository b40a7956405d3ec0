/*
 * Binds a popup hint layout whose only bound view is its FrameLayout root, so bind does no child
 * lookups. Both inflate overloads lead to bind.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockLayoutPopupCompareHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private StockLayoutPopupCompareHintBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutPopupCompareHintBinding bind(@NonNull View rootView) {
    // No child lookup runs that could fail first, so a null root is rejected here, and the
    // exception message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, otherwise this cast throws.
    return new StockLayoutPopupCompareHintBinding((FrameLayout) rootView);
  }

  @NonNull
  public static StockLayoutPopupCompareHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutPopupCompareHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only when requested, and then the parent must be non-null.
    View root = inflater.inflate(ResourceIds.stockLayoutPopupCompareHintId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
