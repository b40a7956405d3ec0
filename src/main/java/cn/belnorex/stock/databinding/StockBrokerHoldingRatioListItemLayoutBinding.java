/*
 * Binds a broker holding-ratio list item whose LinearLayout root holds a horizontal scroll view,
 * two LinearLayouts, a progress bar and title, amount, market-value and ratio texts. Unlike the
 * section and row bindings, inflate here builds the layout as its own view, adds it to a parent
 * only on request, and binds that new view, so getRoot returns the item's own root. bind needs all
 * eight child ids and throws on the first one missing.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockBrokerHoldingRatioListItemLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast; bind casts whatever view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkageHorizontalScrollView itemScrollView;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final ProgressBar pbBrokerProgress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind once all eight views were found.
   */
  private StockBrokerHoldingRatioListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinkageHorizontalScrollView itemScrollView,
      @NonNull LinearLayout llItemContainer, @NonNull LinearLayout llListContainer,
      @NonNull ProgressBar pbBrokerProgress, @NonNull TextView tvAmount,
      @NonNull TextView tvMarketValue, @NonNull TextView tvRatio, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemScrollView = itemScrollView;
    this.llItemContainer = llItemContainer;
    this.llListContainer = llListContainer;
    this.pbBrokerProgress = pbBrokerProgress;
    this.tvAmount = tvAmount;
    this.tvMarketValue = tvMarketValue;
    this.tvRatio = tvRatio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockBrokerHoldingRatioListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null: if tv_amount is missing, the four
    // before it succeed, id is left at tv_amount, and tv_market_value, tv_ratio and tv_title are
    // never searched.
    missingId: {
      id = ViewIds.item_scroll_view;
      LinkageHorizontalScrollView itemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollView == null) {
        break missingId;
      }

      id = ViewIds.ll_item_container;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_list_container;
      LinearLayout llListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llListContainer == null) {
        break missingId;
      }

      id = ViewIds.pb_broker_progress;
      ProgressBar pbBrokerProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbBrokerProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_market_value;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = ViewIds.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even after every
      // child was found.
      return new StockBrokerHoldingRatioListItemLayoutBinding((LinearLayout) rootView,
          itemScrollView, llItemContainer, llListContainer, pbBrokerProgress, tvAmount,
          tvMarketValue, tvRatio, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockBrokerHoldingRatioListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no view group to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockBrokerHoldingRatioListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds.stock_broker_holding_ratio_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the new view rather than parent, so lookups stay inside this item even when other
    // items with the same ids share the parent.
    return bind(root);
  }
}
