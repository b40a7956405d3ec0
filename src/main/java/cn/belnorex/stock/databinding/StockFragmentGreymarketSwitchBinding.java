/*
 * Binds a layout whose root is a LinearLayout holding one required RecyclerView, and gives typed
 * references to both. The inflate overloads build the view tree and pass it to bind. bind looks up
 * the child by ID and builds the instance through the private constructor, so every instance holds
 * non-null views.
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

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockFragmentGreymarketSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGreyMarket;

  private StockFragmentGreymarketSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGreyMarket) {
    this.rootView = rootView;
    this.rvGreyMarket = rvGreyMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentGreymarketSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, only so the root gets layout params
   * suited to it. Attaching is a separate addView call, so attachToParent true with a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static StockFragmentGreymarketSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stockFragmentGreymarketSwitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentGreymarketSwitchBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.rvGreyMarket;
      RecyclerView rvGreyMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvGreyMarket == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type throws ClassCastException
      // only once the RecyclerView has been found.
      return new StockFragmentGreymarketSwitchBinding((LinearLayout) rootView, rvGreyMarket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
