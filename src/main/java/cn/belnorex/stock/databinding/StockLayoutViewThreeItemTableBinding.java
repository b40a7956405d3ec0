/*
 * Binds a layout inflated directly into a caller's parent, which then serves as the root, and
 * keeps its ll_container child. inflate needs that parent, inflates into it and binds the parent,
 * so getRoot returns the caller's own view group.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutViewThreeItemTableBinding implements ViewBinding {
  /**
   * Held as plain View, so the parent's concrete type does not matter.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llContainer;

  private StockLayoutViewThreeItemTableBinding(@NonNull View rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutViewThreeItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check, because the @NonNull mark alone does not stop a null parent from reaching the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, because the two-argument inflate is given a non-null
    // root.
    inflater.inflate(ResourceIds.stock_layout_view_three_item_table, parent);
    return bind(parent);
  }

  @NonNull
  public static StockLayoutViewThreeItemTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // ll_container is the single required child; without it the exception below names
    // ll_container.
    missingId: {
      id = ViewIds.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new StockLayoutViewThreeItemTableBinding(rootView, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
