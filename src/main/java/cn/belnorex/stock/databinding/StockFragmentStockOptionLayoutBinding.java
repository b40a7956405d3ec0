/*
 * Binds the stock option layout: a LinearLayout root holding two TextViews. Both inflate overloads
 * feed the inflated root into bind, which resolves the two text views by id and throws with the
 * missing resource's name if either is absent.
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

public final class StockFragmentStockOptionLayoutBinding implements ViewBinding {
  /**
   * Same LinearLayout instance as llOptionLayout; both references point at the layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOptionLayout;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockPrice;

  private StockFragmentStockOptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptionLayout, @NonNull TextView tvStockName,
      @NonNull TextView tvStockPrice) {
    this.rootView = rootView;
    this.llOptionLayout = llOptionLayout;
    this.tvStockName = tvStockName;
    this.tvStockPrice = tvStockPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentStockOptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentStockOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(ResourceIds.stock_fragment_stock_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentStockOptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as llOptionLayout, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llOptionLayout = (LinearLayout) rootView;

      id = ViewIds.tv_stock_name;
      // tv_stock_name is checked before tv_stock_price. If both are missing, only tv_stock_name is
      // reported, because the first null breaks out.
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_price;
      TextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPrice == null) {
        break missingId;
      }

      return new StockFragmentStockOptionLayoutBinding((LinearLayout) rootView, llOptionLayout,
          tvStockName, tvStockPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
