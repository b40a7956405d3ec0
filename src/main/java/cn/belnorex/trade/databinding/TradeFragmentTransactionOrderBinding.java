/*
 * Holds typed references to the views of the order-entry layout, so callers reach them without
 * repeated id lookups. The two inflate methods inflate LayoutIds.tradeFragmentTransactionOrder and
 * pass the root to bind; bind can also be called directly on a view that is already inflated. bind
 * resolves eight ids in a fixed order and wraps each included sub-layout in that layout's own
 * binding. It either returns an instance with every field set or throws an exception that names
 * the first id it could not find.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentTransactionOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentHostContainer;

  @NonNull
  public final TradeLayoutTransactionOrderConditionBinding icOrderCondition;

  @NonNull
  public final TradeLayoutShortCutCountBinding icOrderPriceAndCount;

  @NonNull
  public final TradeLayoutTransactionBuySellBinding icTransactionBuySell;

  @NonNull
  public final TradeLayoutTransactionOrderFundBinding icTransactionOrderFund;

  @NonNull
  public final MiddlewareSeparator10LineBinding icUsMarketTradingSectorLine;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TradeLayoutStockOrderTypeBinding tradeLayoutStockOrderType;

  /**
   * Private, so instances come only from bind, which has already checked every view; the arguments
   * are stored as given.
   */
  private TradeFragmentTransactionOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentHostContainer,
      @NonNull TradeLayoutTransactionOrderConditionBinding icOrderCondition,
      @NonNull TradeLayoutShortCutCountBinding icOrderPriceAndCount,
      @NonNull TradeLayoutTransactionBuySellBinding icTransactionBuySell,
      @NonNull TradeLayoutTransactionOrderFundBinding icTransactionOrderFund,
      @NonNull MiddlewareSeparator10LineBinding icUsMarketTradingSectorLine,
      @NonNull LinearLayout llContent,
      @NonNull TradeLayoutStockOrderTypeBinding tradeLayoutStockOrderType) {
    this.rootView = rootView;
    this.fragmentHostContainer = fragmentHostContainer;
    this.icOrderCondition = icOrderCondition;
    this.icOrderPriceAndCount = icOrderPriceAndCount;
    this.icTransactionBuySell = icTransactionBuySell;
    this.icTransactionOrderFund = icTransactionOrderFund;
    this.icUsMarketTradingSectorLine = icUsMarketTradingSectorLine;
    this.llContent = llContent;
    this.tradeLayoutStockOrderType = tradeLayoutStockOrderType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentTransactionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentTransactionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent while leaving it detached; attaching is done separately below. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.tradeFragmentTransactionOrder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if an id is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static TradeFragmentTransactionOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it still
    // holds the id that failed, and the message below can name it.
    int id;
    // A null lookup breaks out of this block to the throw, and only reaching its end returns.
    // Lookups run from top to bottom: if icOrderCondition is found but icOrderPriceAndCount is
    // not, the block exits with id equal to ViewIds.icOrderPriceAndCount, and the later ids are
    // never checked.
    missingId: {
      id = ViewIds.fragmentHostContainer;
      // findChildViewById searches the descendants of rootView. The result is cast to FrameLayout
      // on assignment, so a view of another type with this id throws ClassCastException instead of
      // breaking.
      FrameLayout fragmentHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHostContainer == null) {
        break missingId;
      }

      id = ViewIds.icOrderCondition;
      View icOrderCondition = ViewBindings.findChildViewById(rootView, id);
      if (icOrderCondition == null) {
        break missingId;
      }
      // The included view is wrapped by its layout's own bind; any exception that call throws
      // passes out of this bind unchanged.
      TradeLayoutTransactionOrderConditionBinding binding_icOrderCondition = TradeLayoutTransactionOrderConditionBinding.bind(icOrderCondition);

      id = ViewIds.icOrderPriceAndCount;
      View icOrderPriceAndCount = ViewBindings.findChildViewById(rootView, id);
      if (icOrderPriceAndCount == null) {
        break missingId;
      }
      TradeLayoutShortCutCountBinding binding_icOrderPriceAndCount = TradeLayoutShortCutCountBinding.bind(icOrderPriceAndCount);

      id = ViewIds.icTransactionBuySell;
      View icTransactionBuySell = ViewBindings.findChildViewById(rootView, id);
      if (icTransactionBuySell == null) {
        break missingId;
      }
      TradeLayoutTransactionBuySellBinding binding_icTransactionBuySell = TradeLayoutTransactionBuySellBinding.bind(icTransactionBuySell);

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

      id = ViewIds.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.tradeLayoutStockOrderType;
      View tradeLayoutStockOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tradeLayoutStockOrderType == null) {
        break missingId;
      }
      TradeLayoutStockOrderTypeBinding binding_tradeLayoutStockOrderType = TradeLayoutStockOrderTypeBinding.bind(tradeLayoutStockOrderType);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new TradeFragmentTransactionOrderBinding((ConstraintLayout) rootView,
          fragmentHostContainer, binding_icOrderCondition, binding_icOrderPriceAndCount,
          binding_icTransactionBuySell, binding_icTransactionOrderFund,
          binding_icUsMarketTradingSectorLine, llContent, binding_tradeLayoutStockOrderType);
    }
    // getResourceName turns the int id into its package-qualified "package:type/entry" name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
