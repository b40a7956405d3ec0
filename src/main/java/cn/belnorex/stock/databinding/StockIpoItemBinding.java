/*
 * Binds an item layout whose LinearLayout root also serves as marketStockInformationItemLayout,
 * plus two required children found by ID. inflate builds the tree, and bind checks the two
 * children in order, throwing for the first one absent.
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

import cn.belnorex.middleware.widget.TimeProgressView;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockIpoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; it comes from casting the root, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout marketStockInformationItemLayout;

  @NonNull
  public final TimeProgressView tpvStockIpo;

  @NonNull
  public final TextView tvFinancingAmountTip;

  private StockIpoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout marketStockInformationItemLayout,
      @NonNull TimeProgressView tpvStockIpo, @NonNull TextView tvFinancingAmountTip) {
    this.rootView = rootView;
    this.marketStockInformationItemLayout = marketStockInformationItemLayout;
    this.tpvStockIpo = tpvStockIpo;
    this.tvFinancingAmountTip = tvFinancingAmountTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockIpoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockIpoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(ResourceIds.stockIpoItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockIpoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child is reported.
      LinearLayout marketStockInformationItemLayout = (LinearLayout) rootView;
      id = ViewIds.tpvStockIpo;
      TimeProgressView tpvStockIpo = ViewBindings.findChildViewById(rootView, id);
      if (tpvStockIpo == null) {
        break missingId;
      }

      id = ViewIds.tvFinancingAmountTip;
      TextView tvFinancingAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancingAmountTip == null) {
        break missingId;
      }

      // The root is passed twice, as the binding's root and as marketStockInformationItemLayout.
      return new StockIpoItemBinding(marketStockInformationItemLayout, marketStockInformationItemLayout,
          tpvStockIpo, tvFinancingAmountTip);
    }
    // When tpvStockIpo is absent, tvFinancingAmountTip is never searched and the message names
    // tpvStockIpo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
