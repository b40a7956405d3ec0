/*
 * Wraps a layout whose root is a StockIpoInfoLayout and exposes nothing but that root. Both
 * inflate overloads build from ResourceIds.layoutStockItemIpoReminderLayout and end in bind, which
 * performs no child lookups. A binding therefore succeeds whenever the root has the right type.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.middleware.widget.StockIpoInfoLayout;

import app.res.ResourceIds;

public final class StockItemIpoReminderLayoutBinding implements ViewBinding {
  @NonNull
  private final StockIpoInfoLayout rootView;

  private StockItemIpoReminderLayoutBinding(@NonNull StockIpoInfoLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockIpoInfoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemIpoReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemIpoReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(ResourceIds.layoutStockItemIpoReminderLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemIpoReminderLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would only fail at a later use, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockItemIpoReminderLayoutBinding((StockIpoInfoLayout) rootView);
  }
}
