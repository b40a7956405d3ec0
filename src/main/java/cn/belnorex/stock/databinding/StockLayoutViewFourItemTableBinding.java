/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so that parent
 * serves as the root and llContainer is the only child held. inflate requires the parent, inflates
 * into it and then binds the parent.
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

public final class StockLayoutViewFourItemTableBinding implements ViewBinding {
  /**
   * Typed as plain View, so any parent type is accepted without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llContainer;

  private StockLayoutViewFourItemTableBinding(@NonNull View rootView,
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
  public static StockLayoutViewFourItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a message naming
    // it, before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, which is
    // why bind receives parent rather than a separate root.
    inflater.inflate(ResourceIds.stock_layout_view_four_item_table, parent);
    return bind(parent);
  }

  @NonNull
  public static StockLayoutViewFourItemTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The only required child; if ll_container is not under the parent, the exception below names
    // it.
    missingId: {
      id = ViewIds.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new StockLayoutViewFourItemTableBinding(rootView, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
