/*
 * Exposes a layout whose only view is its SplitMergeView root, returned typed from getRoot. The
 * inflate overloads and bind follow one path: inflate detached, optionally add to parent, then
 * cast the root in bind.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.stock.widget.SplitMergeView;

import app.res.ResourceIds;

public final class StockLayoutSplitMergeBinding implements ViewBinding {
  @NonNull
  private final SplitMergeView rootView;

  private StockLayoutSplitMergeBinding(@NonNull SplitMergeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SplitMergeView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutSplitMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutSplitMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stockLayoutSplitMerge, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is invoked on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutSplitMergeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any other root type.
    return new StockLayoutSplitMergeBinding((SplitMergeView) rootView);
  }
}
