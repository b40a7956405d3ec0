/*
 * Binds a LinearLayout-rooted layout made of five included sub-layouts plus the root itself. bind
 * finds each include by id as a plain View, hands it to that include's own binding class through
 * bind, and stores the resulting sub-binding rather than the view. llContent is not searched for:
 * it is the root, so it and getRoot return the same LinearLayout. The first include not found
 * stops bind with an exception naming its id.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentTransactionNewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a sub-binding for an included layout rather than a View; the other ic fields and
   * tradeLayoutStockOrderType work the same way.
   */
  @NonNull
  public final TradeLayoutTransactionOrderConditionBinding icOrderCondition;

  @NonNull
  public final TradeLayoutShortCutCountBinding icOrderPriceAndCount;

  @NonNull
  public final TradeLayoutTransactionOrderFundBinding icTransactionOrderFund;

  /**
   * Its binding class comes from another package, but it is bound exactly like the local includes.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding icUsMarketTradingSectorLine;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TradeLayoutStockOrderTypeBinding tradeLayoutStockOrderType;

  /**
   * Private, so instances come only from bind after every include has been found and bound.
   */
  private TradeFragmentTransactionNewOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TradeLayoutTransactionOrderConditionBinding icOrderCondition,
      @NonNull TradeLayoutShortCutCountBinding icOrderPriceAndCount,
      @NonNull TradeLayoutTransactionOrderFundBinding icTransactionOrderFund,
      @NonNull MiddlewareSeparator10LineBinding icUsMarketTradingSectorLine,
      @NonNull LinearLayout llContent,
      @NonNull TradeLayoutStockOrderTypeBinding tradeLayoutStockOrderType) {
    this.rootView = rootView;
    this.icOrderCondition = icOrderCondition;
    this.icOrderPriceAndCount = icOrderPriceAndCount;
    this.icTransactionOrderFund = icTransactionOrderFund;
    this.icUsMarketTradingSectorLine = icUsMarketTradingSectorLine;
    this.llContent = llContent;
    this.tradeLayoutStockOrderType = tradeLayoutStockOrderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentTransactionNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentTransactionNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.tradeFragmentTransactionNewOrder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentTransactionNewOrderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Each include is bound before the next one is searched. If icOrderPriceAndCount is missing,
    // id holds ViewIds.icOrderPriceAndCount at the break, and the sub-binding already built for
    // icOrderCondition is discarded.
    missingId: {
      id = ViewIds.icOrderCondition;
      // Found as a plain View so the include's root can be passed whole to its binding's bind; a
      // null result is reported here under this id.
      View icOrderCondition = ViewBindings.findChildViewById(rootView, id);
      if (icOrderCondition == null) {
        break missingId;
      }
      TradeLayoutTransactionOrderConditionBinding binding_icOrderCondition = TradeLayoutTransactionOrderConditionBinding.bind(icOrderCondition);

      id = ViewIds.icOrderPriceAndCount;
      View icOrderPriceAndCount = ViewBindings.findChildViewById(rootView, id);
      if (icOrderPriceAndCount == null) {
        break missingId;
      }
      TradeLayoutShortCutCountBinding binding_icOrderPriceAndCount = TradeLayoutShortCutCountBinding.bind(icOrderPriceAndCount);

      id = ViewIds.icTransactionOrderFund;
      View icTransactionOrderFund = ViewBindings.findChildViewById(rootView, id);
      if (icTransactionOrderFund == null) {
        break missingId;
      }
      TradeLayoutTransactionOrderFundBinding binding_icTransactionOrderFund = TradeLayoutTransactionOrderFundBinding.bind(icTransactionOrderFund);

      id = ViewIds.icUsMarketTradingSectorLine;
      View icUsMarketTradingSectorLine = ViewBindings.findChildViewById(rootView, id);
      if (icUsMarketTradingSectorLine == null) {
        break missingId;
      }
      MiddlewareSeparator10LineBinding binding_icUsMarketTradingSectorLine = MiddlewareSeparator10LineBinding.bind(icUsMarketTradingSectorLine);

      // The root stands in for llContent without a lookup. Because this comes after four includes,
      // a root of another type throws ClassCastException only once those four have been found.
      LinearLayout llContent = (LinearLayout) rootView;

      id = ViewIds.tradeLayoutStockOrderType;
      View tradeLayoutStockOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tradeLayoutStockOrderType == null) {
        break missingId;
      }
      TradeLayoutStockOrderTypeBinding binding_tradeLayoutStockOrderType = TradeLayoutStockOrderTypeBinding.bind(tradeLayoutStockOrderType);

      // Reached only after all five includes were found and bound; the root cast repeats the one
      // used for llContent.
      return new TradeFragmentTransactionNewOrderBinding((LinearLayout) rootView,
          binding_icOrderCondition, binding_icOrderPriceAndCount, binding_icTransactionOrderFund,
          binding_icUsMarketTradingSectorLine, llContent, binding_tradeLayoutStockOrderType);
    }
    // Resolves the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
