/*
 * Wraps a layout whose root is a ScrollView and binds no children. inflate creates the tree from
 * ResourceIds.layoutStockItemScrollView, optionally adds it to parent, then calls bind. bind
 * checks only that the root is non-null and a ScrollView.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockItemScrollViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private StockItemScrollViewBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.layoutStockItemScrollView, parent, false);
    // Adding happens before bind, so a failed cast would leave the view already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemScrollViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot later returns this same ScrollView instance.
    return new StockItemScrollViewBinding((ScrollView) rootView);
  }
}
