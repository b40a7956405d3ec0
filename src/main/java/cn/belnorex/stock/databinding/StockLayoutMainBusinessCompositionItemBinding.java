/*
 * Binds a composition item whose LinearLayout root holds a RainbowRing and a RecyclerView. inflate
 * creates the view tree and passes its root to bind, which finds the ring and then the list. It
 * stops at the first missing one with a NullPointerException that includes that view's resource
 * name.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.chart.view.RainbowRing;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutMainBusinessCompositionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RainbowRing rbrRainbowRing;

  @NonNull
  public final RecyclerView rvContent;

  private StockLayoutMainBusinessCompositionItemBinding(@NonNull LinearLayout rootView,
      @NonNull RainbowRing rbrRainbowRing, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rbrRainbowRing = rbrRainbowRing;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutMainBusinessCompositionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutMainBusinessCompositionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the item root that bind expects; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds.stock_layout_main_business_composition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutMainBusinessCompositionItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still set
    // to the ID just searched, for example rv_content when only the list is absent.
    missingId: {
      id = ViewIds.rbr_rainbow_ring;
      RainbowRing rbrRainbowRing = ViewBindings.findChildViewById(rootView, id);
      if (rbrRainbowRing == null) {
        break missingId;
      }

      id = ViewIds.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new StockLayoutMainBusinessCompositionItemBinding((LinearLayout) rootView,
          rbrRainbowRing, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
