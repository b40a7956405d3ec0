/*
 * Binds the quotes layout. The inflate methods inflate LayoutIds.tradeFragmentTransactionQuotes
 * and pass its root to bind, which resolves three included sub-layouts and wraps each in its own
 * binding class. All three public fields are nested bindings rather than plain views, so callers
 * reach the inner widgets through them. A missing id makes bind throw rather than return a partly
 * filled object.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentTransactionQuotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TradeLayoutStockSearchInfoBinding clFirstLayout;

  @NonNull
  public final TradeLayoutTransactionStockInfoBinding includeStockInfo;

  @NonNull
  public final TradeLayoutQuotePermissionChangeBinding stockPermissionLayout;

  private TradeFragmentTransactionQuotesBinding(@NonNull LinearLayout rootView,
      @NonNull TradeLayoutStockSearchInfoBinding clFirstLayout,
      @NonNull TradeLayoutTransactionStockInfoBinding includeStockInfo,
      @NonNull TradeLayoutQuotePermissionChangeBinding stockPermissionLayout) {
    this.rootView = rootView;
    this.clFirstLayout = clFirstLayout;
    this.includeStockInfo = includeStockInfo;
    this.stockPermissionLayout = stockPermissionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentTransactionQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and has no parent from which to derive layout
    // params; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentTransactionQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tradeFragmentTransactionQuotes, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentTransactionQuotesBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in the order clFirstLayout, includeStockInfo,
    // stockPermissionLayout. For example, if only stockPermissionLayout is absent, the first two
    // are already wrapped when the break leaves id at ViewIds.stockPermissionLayout, and the
    // message names that id.
    missingId: {
      id = ViewIds.clFirstLayout;
      View clFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (clFirstLayout == null) {
        break missingId;
      }
      TradeLayoutStockSearchInfoBinding binding_clFirstLayout = TradeLayoutStockSearchInfoBinding.bind(clFirstLayout);

      id = ViewIds.includeStockInfo;
      View includeStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeStockInfo == null) {
        break missingId;
      }
      TradeLayoutTransactionStockInfoBinding binding_includeStockInfo = TradeLayoutTransactionStockInfoBinding.bind(includeStockInfo);

      id = ViewIds.stockPermissionLayout;
      View stockPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockPermissionLayout == null) {
        break missingId;
      }
      TradeLayoutQuotePermissionChangeBinding binding_stockPermissionLayout = TradeLayoutQuotePermissionChangeBinding.bind(stockPermissionLayout);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TradeFragmentTransactionQuotesBinding((LinearLayout) rootView,
          binding_clFirstLayout, binding_includeStockInfo, binding_stockPermissionLayout);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
