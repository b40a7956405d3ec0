/*
 * Binds a list footer whose FrameLayout root holds two LinearLayouts, one for a loading state and
 * one for a no-more-data state. inflate builds the footer as its own view, adds it to a parent
 * only when asked, and binds that view; bind throws if either child id is absent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockCapitalListFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout noMoreData;

  private StockCapitalListFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loading, @NonNull LinearLayout noMoreData) {
    this.rootView = rootView;
    this.loading = loading;
    this.noMoreData = noMoreData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockCapitalListFooterBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order: if loading is missing, no_more_data is never searched and the message
    // names loading.
    missingId: {
      id = ViewIds.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.no_more_data;
      LinearLayout noMoreData = ViewBindings.findChildViewById(rootView, id);
      if (noMoreData == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a FrameLayout.
      return new StockCapitalListFooterBinding((FrameLayout) rootView, loading, noMoreData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockCapitalListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockCapitalListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(ResourceIds.stock_capital_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new footer view, so lookups never reach other views in parent.
    return bind(root);
  }
}
