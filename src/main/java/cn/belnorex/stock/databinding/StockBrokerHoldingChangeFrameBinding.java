/*
 * Wraps a frame whose root is a FailedLoadingEmptyLayout and whose children include two
 * LinearLayout containers, llBrokerBuyItemContainer and llBrokerSaleItemContainer. The inflate
 * overloads build the layout and call bind. bind first casts the root, then looks up the two
 * containers by id and throws if either is absent. The rootView field and failedLoadingEmptyLayout
 * refer to the same object.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

public final class StockBrokerHoldingChangeFrameBinding implements ViewBinding {
  @NonNull
  private final FailedLoadingEmptyLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final LinearLayout llBrokerBuyItemContainer;

  @NonNull
  public final LinearLayout llBrokerSaleItemContainer;

  private StockBrokerHoldingChangeFrameBinding(@NonNull FailedLoadingEmptyLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull LinearLayout llBrokerBuyItemContainer,
      @NonNull LinearLayout llBrokerSaleItemContainer) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.llBrokerBuyItemContainer = llBrokerBuyItemContainer;
    this.llBrokerSaleItemContainer = llBrokerSaleItemContainer;
  }

  @Override
  @NonNull
  public FailedLoadingEmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockBrokerHoldingChangeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. With
   * false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static StockBrokerHoldingChangeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stockBrokerHoldingChangeFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockBrokerHoldingChangeFrameBinding bind(@NonNull View rootView) {
    // Any missing required view leaves this block with its id still in "id".
    int id;
    missingId: {
      // The cast runs before id is ever assigned. A root of the wrong type therefore throws
      // ClassCastException, not the missing-view exception. The root is cast because the child
      // search never matches the root itself.
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = (FailedLoadingEmptyLayout) rootView;

      id = ViewIds.llBrokerBuyItemContainer;
      LinearLayout llBrokerBuyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerBuyItemContainer == null) {
        break missingId;
      }

      id = ViewIds.llBrokerSaleItemContainer;
      LinearLayout llBrokerSaleItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerSaleItemContainer == null) {
        break missingId;
      }

      return new StockBrokerHoldingChangeFrameBinding((FailedLoadingEmptyLayout) rootView,
          failedLoadingEmptyLayout, llBrokerBuyItemContainer, llBrokerSaleItemContainer);
    }
    // id here is the buy or sell container id, whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
