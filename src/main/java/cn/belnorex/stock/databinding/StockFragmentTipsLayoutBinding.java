/*
 * Binds the tips layout: a RelativeLayout root around a single RecyclerView. bind resolves that
 * one child and throws with its resource name if it is absent; both inflate overloads end in bind.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockFragmentTipsLayoutBinding implements ViewBinding {
  /**
   * Same RelativeLayout instance as llStockTips.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llStockTips;

  @NonNull
  public final RecyclerView rvStockTips;

  private StockFragmentTipsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llStockTips, @NonNull RecyclerView rvStockTips) {
    this.rootView = rootView;
    this.llStockTips = llStockTips;
    this.rvStockTips = rvStockTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.stock_fragment_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast up front and reused as llStockTips, so a wrong root type fails before the
      // RecyclerView lookup.
      RelativeLayout llStockTips = (RelativeLayout) rootView;

      id = ViewIds.rv_stock_tips;
      // rv_stock_tips is the only required child. When it is absent, id still holds its value, and
      // the message below names it.
      RecyclerView rvStockTips = ViewBindings.findChildViewById(rootView, id);
      if (rvStockTips == null) {
        break missingId;
      }

      return new StockFragmentTipsLayoutBinding((RelativeLayout) rootView, llStockTips,
          rvStockTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
