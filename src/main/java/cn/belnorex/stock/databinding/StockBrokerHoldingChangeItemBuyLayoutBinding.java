/*
 * Binds the views of the buy-side broker holding-change item, which is inflated straight into a
 * caller-supplied parent. inflate adds the layout's views to parent and then binds parent itself,
 * so the binding's root is that parent and not a view of the layout. bind looks up five children
 * by id in order and throws at the first one that is absent. It puts no type requirement on the
 * root.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockBrokerHoldingChangeItemBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actvBrokerName;

  @NonNull
  public final LinearLayout llBrokerHoldingChangeItemContainer;

  @NonNull
  public final LinearLayout llBrokerLayout;

  @NonNull
  public final TextView tvShares;

  @NonNull
  public final View vBrokerProgress;

  private StockBrokerHoldingChangeItemBuyLayoutBinding(@NonNull View rootView,
      @NonNull TextView actvBrokerName,
      @NonNull LinearLayout llBrokerHoldingChangeItemContainer,
      @NonNull LinearLayout llBrokerLayout, @NonNull TextView tvShares,
      @NonNull View vBrokerProgress) {
    this.rootView = rootView;
    this.actvBrokerName = actvBrokerName;
    this.llBrokerHoldingChangeItemContainer = llBrokerHoldingChangeItemContainer;
    this.llBrokerLayout = llBrokerLayout;
    this.tvShares = tvShares;
    this.vBrokerProgress = vBrokerProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call adds another copy of the layout's views to parent. If a parent holds several copies,
   * bind returns the first match for each id in child order.
   */
  @NonNull
  public static StockBrokerHoldingChangeItemBuyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      // Fails fast with the message "parent" even though the parameter is annotated @NonNull,
      // because the annotation alone does not stop a null argument at run time.
      throw new NullPointerException("parent");
    }
    inflater.inflate(ResourceIds.stockBrokerHoldingChangeItemBuyLayout, parent);
    // Binds parent, not the inflated views. The lookups therefore search all of parent's
    // descendants, including any views parent held before this call.
    return bind(parent);
  }

  /**
   * Accepts any View as root and stores it typed only as View. Lookups search only its
   * descendants.
   */
  @NonNull
  public static StockBrokerHoldingChangeItemBuyLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view leaves this block with its id still in "id".
    int id;
    missingId: {
      id = ViewIds.actvBrokerName;
      TextView actvBrokerName = ViewBindings.findChildViewById(rootView, id);
      if (actvBrokerName == null) {
        break missingId;
      }

      id = ViewIds.llBrokerHoldingChangeItemContainer;
      LinearLayout llBrokerHoldingChangeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerHoldingChangeItemContainer == null) {
        break missingId;
      }

      id = ViewIds.llBrokerLayout;
      LinearLayout llBrokerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerLayout == null) {
        break missingId;
      }

      id = ViewIds.tvShares;
      TextView tvShares = ViewBindings.findChildViewById(rootView, id);
      if (tvShares == null) {
        break missingId;
      }

      id = ViewIds.vBrokerProgress;
      View vBrokerProgress = ViewBindings.findChildViewById(rootView, id);
      if (vBrokerProgress == null) {
        break missingId;
      }

      return new StockBrokerHoldingChangeItemBuyLayoutBinding(rootView, actvBrokerName,
          llBrokerHoldingChangeItemContainer, llBrokerLayout, tvShares, vBrokerProgress);
    }
    // Reached only after a break, with id holding the first of the five ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
