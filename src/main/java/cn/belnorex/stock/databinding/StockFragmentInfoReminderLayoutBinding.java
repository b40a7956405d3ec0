/*
 * Binds a layout whose root is a FrameLayout containing one required RecyclerView. inflate builds
 * the tree and hands it to bind, which checks the child and returns an instance whose fields are
 * fixed at construction.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockFragmentInfoReminderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as the private rootView, since bind assigns the cast root view to both.
   */
  @NonNull
  public final FrameLayout flStockInfo;

  @NonNull
  public final RecyclerView rvStockInfo;

  private StockFragmentInfoReminderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flStockInfo, @NonNull RecyclerView rvStockInfo) {
    this.rootView = rootView;
    this.flStockInfo = flStockInfo;
    this.rvStockInfo = rvStockInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentInfoReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentInfoReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A null parent is accepted only while attachToParent
    // is false; otherwise addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds.stockFragmentInfoReminderLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentInfoReminderLayoutBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      // The root is taken directly because the child lookup never matches the root itself. This
      // cast runs before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // even when the RecyclerView is present.
      FrameLayout flStockInfo = (FrameLayout) rootView;

      id = ViewIds.rvStockInfo;
      RecyclerView rvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvStockInfo == null) {
        break missingId;
      }

      return new StockFragmentInfoReminderLayoutBinding((FrameLayout) rootView, flStockInfo, rvStockInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
