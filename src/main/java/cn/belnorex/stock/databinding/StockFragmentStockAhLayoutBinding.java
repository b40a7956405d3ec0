/*
 * Exposes a small LinearLayout resource through typed fields. inflate builds the tree and calls
 * bind. bind casts the root and finds three TextViews by id, throwing an exception that names the
 * first one missing. After that, every public field holds a non-null view, and getRoot returns the
 * same LinearLayout that llAhLayout refers to.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 *
 * @see app.res.ResourceIds#STOCK_FRAGMENT_STOCK_AH_LAYOUT
 */
public final class StockFragmentStockAhLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * The same instance as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull public final LinearLayout llAhLayout;

  @NonNull public final TextView tvAhPremium;

  @NonNull public final TextView tvAhPrice;

  @NonNull public final TextView tvAhTitle;

  private StockFragmentStockAhLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAhLayout, @NonNull TextView tvAhPremium,
      @NonNull TextView tvAhPrice, @NonNull TextView tvAhTitle) {
    this.rootView = rootView;
    this.llAhLayout = llAhLayout;
    this.tvAhPremium = tvAhPremium;
    this.tvAhPrice = tvAhPrice;
    this.tvAhTitle = tvAhTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentStockAhLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentStockAhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the view to parent afterwards, so parent must then be non-null or
    // a NullPointerException follows.
    View root = inflater.inflate(ResourceIds.STOCK_FRAGMENT_STOCK_AH_LAYOUT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentStockAhLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written just before its lookup, so a break leaves id naming the view that was not
    // found, for example TV_AH_PRICE when only tvAhPremium exists.
    missingId: {
      // Casting first makes a non-LinearLayout root fail with ClassCastException before any child
      // lookup.
      LinearLayout llAhLayout = (LinearLayout) rootView;

      id = ViewIds.TV_AH_PREMIUM;
      TextView tvAhPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvAhPremium == null) {
        break missingId;
      }

      id = ViewIds.TV_AH_PRICE;
      TextView tvAhPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAhPrice == null) {
        break missingId;
      }

      id = ViewIds.TV_AH_TITLE;
      TextView tvAhTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAhTitle == null) {
        break missingId;
      }

      // Both the root parameter and llAhLayout receive the same view.
      return new StockFragmentStockAhLayoutBinding((LinearLayout) rootView, llAhLayout,
          tvAhPremium, tvAhPrice, tvAhTitle);
    }
    // Converts the remaining id into a resource name so the error states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
