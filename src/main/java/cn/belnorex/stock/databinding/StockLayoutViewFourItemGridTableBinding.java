/*
 * Binds a table layout rooted at a LinearLayout that holds a container and three divider views,
 * and exposes each as a final field. inflate hands the new root to bind. bind requires the three
 * dividers and the container to be found below the root, then reuses the root itself as
 * llRootView.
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

public final class StockLayoutViewFourItemGridTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three required dividers; a missing one stops bind before the container is searched.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The same object as rootView: bind takes it from the root by cast instead of a child lookup, so
   * getRoot and this field always refer to one view.
   */
  @NonNull
  public final LinearLayout llRootView;

  private StockLayoutViewFourItemGridTableBinding(@NonNull LinearLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.llContainer = llContainer;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutViewFourItemGridTableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, so the root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutViewFourItemGridTableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(ResourceIds.stock_layout_view_four_item_grid_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutViewFourItemGridTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order divider1, divider2, divider3, ll_container decides which id is reported. With
    // divider2 and ll_container both missing, the message names divider2.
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

      id = ViewIds.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before any binding
      // exists.
      LinearLayout llRootView = (LinearLayout) rootView;

      return new StockLayoutViewFourItemGridTableBinding((LinearLayout) rootView, divider1,
          divider2, divider3, llContainer, llRootView);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
