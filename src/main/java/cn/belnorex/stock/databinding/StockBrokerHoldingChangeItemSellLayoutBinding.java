/*
 * Binds the views of the sell-side broker holding-change item, inflated directly into a parent
 * that the caller provides. inflate attaches the layout's views to parent and passes parent itself
 * to bind, so getRoot returns that parent. bind resolves five children by id in a fixed order and
 * throws at the first one that is absent. The root may be any View type.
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

public final class StockBrokerHoldingChangeItemSellLayoutBinding implements ViewBinding {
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

  private StockBrokerHoldingChangeItemSellLayoutBinding(@NonNull View rootView,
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
   * Every call attaches a further copy of the views to parent. Where copies repeat an id, bind
   * picks the first match in child order.
   */
  @NonNull
  public static StockBrokerHoldingChangeItemSellLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      // An explicit check, because the @NonNull annotation does not prevent a null argument at run
      // time. The message names the parameter.
      throw new NullPointerException("parent");
    }
    inflater.inflate(ResourceIds.stockBrokerHoldingChangeItemSellLayout, parent);
    // parent, not the inflated views, becomes the root. The lookups therefore also cover views
    // parent already contained before this call.
    return bind(parent);
  }

  /**
   * No cast is made, so any View can serve as root. Only its descendants are searched for the five
   * ids.
   */
  @NonNull
  public static StockBrokerHoldingChangeItemSellLayoutBinding bind(@NonNull View rootView) {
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

      return new StockBrokerHoldingChangeItemSellLayoutBinding(rootView, actvBrokerName,
          llBrokerHoldingChangeItemContainer, llBrokerLayout, tvShares, vBrokerProgress);
    }
    // Only a break reaches this point, and id then holds the first of the five ids whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
