/*
 * Binds a LinearLayout-rooted table with two dividers and a container, the three-column
 * counterpart of the four-item grid. inflate creates the root and passes it to bind. bind requires
 * divider1, divider2 and ll_container below the root, then exposes the root twice: through getRoot
 * and as llRootView.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutViewThreeItemGridTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Not searched for: bind assigns the cast root, so this field and rootView are the same object.
   */
  @NonNull
  public final LinearLayout llRootView;

  private StockLayoutViewThreeItemGridTableBinding(@NonNull LinearLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llContainer = llContainer;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutViewThreeItemGridTableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutViewThreeItemGridTableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the attach step below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds.stock_layout_view_three_item_grid_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutViewThreeItemGridTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The search order is divider1, divider2, then ll_container. With only ll_container absent,
    // both dividers are found and the message names ll_container.
    missingId: {
      id = ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRootView = (LinearLayout) rootView;

      return new StockLayoutViewThreeItemGridTableBinding((LinearLayout) rootView, divider1,
          divider2, llContainer, llRootView);
    }
    // Reached only after a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
