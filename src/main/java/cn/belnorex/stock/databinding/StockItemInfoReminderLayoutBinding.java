/*
 * Wraps a layout whose root is a StockInfoLayout, exposing only that root and no child views.
 * inflate builds the tree from ResourceIds.layoutStockItemInfoReminderLayout and passes it to
 * bind, which does no id lookups.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.middleware.widget.StockInfoLayout;

import app.res.ResourceIds;

public final class StockItemInfoReminderLayoutBinding implements ViewBinding {
  @NonNull
  private final StockInfoLayout rootView;

  private StockItemInfoReminderLayoutBinding(@NonNull StockInfoLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockInfoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemInfoReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemInfoReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.layoutStockItemInfoReminderLayout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemInfoReminderLayoutBinding bind(@NonNull View rootView) {
    // The null check gives a named NullPointerException. The cast below then throws
    // ClassCastException if the root is any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockItemInfoReminderLayoutBinding((StockInfoLayout) rootView);
  }
}
