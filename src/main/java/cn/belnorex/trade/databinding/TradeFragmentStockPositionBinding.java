/*
 * Binds a layout whose top element is itself a FailedLoadingEmptyLayout, exposing it together with
 * three included sub-layouts and a TextView. bind finds each include by id as a plain View, then
 * hands it to TradeLayoutStockMarketPositionBinding.bind so that sub-binding resolves the
 * include's own children. The three includes share one binding type but get separate instances.
 * Every inflation path ends in bind, so fields are set once and never reassigned.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentStockPositionBinding implements ViewBinding {
  @NonNull
  private final FailedLoadingEmptyLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout flelTradeStockPosition;

  /**
   * Holds a sub-binding for an included layout rather than a View; the Hk and Us fields below work
   * the same way.
   */
  @NonNull
  public final TradeLayoutStockMarketPositionBinding icTradePositionMarketCn;

  @NonNull
  public final TradeLayoutStockMarketPositionBinding icTradePositionMarketHk;

  @NonNull
  public final TradeLayoutStockMarketPositionBinding icTradePositionMarketUs;

  @NonNull
  public final TextView tvPositionHint;

  private TradeFragmentStockPositionBinding(@NonNull FailedLoadingEmptyLayout rootView,
      @NonNull FailedLoadingEmptyLayout flelTradeStockPosition,
      @NonNull TradeLayoutStockMarketPositionBinding icTradePositionMarketCn,
      @NonNull TradeLayoutStockMarketPositionBinding icTradePositionMarketHk,
      @NonNull TradeLayoutStockMarketPositionBinding icTradePositionMarketUs,
      @NonNull TextView tvPositionHint) {
    this.rootView = rootView;
    this.flelTradeStockPosition = flelTradeStockPosition;
    this.icTradePositionMarketCn = icTradePositionMarketCn;
    this.icTradePositionMarketHk = icTradePositionMarketHk;
    this.icTradePositionMarketUs = icTradePositionMarketUs;
    this.tvPositionHint = tvPositionHint;
  }

  @Override
  @NonNull
  public FailedLoadingEmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentStockPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentStockPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is left to the addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.tradeFragmentStockPosition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentStockPositionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Filled from the root by a cast, with no lookup, so no id is checked for it. A root of
      // another type throws ClassCastException before any search runs.
      FailedLoadingEmptyLayout flelTradeStockPosition = (FailedLoadingEmptyLayout) rootView;
      id = ViewIds.icTradePositionMarketCn;
      // Found as a plain View first, and only a non-null result goes to the sub-binding's bind, so
      // a missing include is reported here under its own id.
      View icTradePositionMarketCn = ViewBindings.findChildViewById(rootView, id);
      if (icTradePositionMarketCn == null) {
        break missingId;
      }
      // Built before the next include is searched, so if Hk or Us turns out to be missing, this
      // sub-binding is discarded along with the thrown exception.
      TradeLayoutStockMarketPositionBinding binding_icTradePositionMarketCn = TradeLayoutStockMarketPositionBinding.bind(icTradePositionMarketCn);

      id = ViewIds.icTradePositionMarketHk;
      View icTradePositionMarketHk = ViewBindings.findChildViewById(rootView, id);
      if (icTradePositionMarketHk == null) {
        break missingId;
      }
      TradeLayoutStockMarketPositionBinding binding_icTradePositionMarketHk = TradeLayoutStockMarketPositionBinding.bind(icTradePositionMarketHk);

      id = ViewIds.icTradePositionMarketUs;
      View icTradePositionMarketUs = ViewBindings.findChildViewById(rootView, id);
      if (icTradePositionMarketUs == null) {
        break missingId;
      }
      TradeLayoutStockMarketPositionBinding binding_icTradePositionMarketUs = TradeLayoutStockMarketPositionBinding.bind(icTradePositionMarketUs);

      id = ViewIds.tvPositionHint;
      TextView tvPositionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionHint == null) {
        break missingId;
      }

      // Reached only after all three includes and the TextView were found; the root cast repeats
      // the one that was already done for flelTradeStockPosition.
      return new TradeFragmentStockPositionBinding((FailedLoadingEmptyLayout) rootView,
          flelTradeStockPosition, binding_icTradePositionMarketCn, binding_icTradePositionMarketHk,
          binding_icTradePositionMarketUs, tvPositionHint);
    }
    // id holds whichever lookup broke out of the block, for example
    // ViewIds.icTradePositionMarketUs if only that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
