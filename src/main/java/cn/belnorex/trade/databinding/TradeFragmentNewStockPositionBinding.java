/*
 * Connects a scrolling position screen to its views. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds each required child by id, wraps the four
 * included sub-layouts in their own binding objects and stores all of them in final fields. The
 * root view is held twice: as the private rootView returned by getRoot and as the public
 * nstScrollLayout, which is the same NestedScrollView instance. If any required child is absent,
 * bind throws rather than return a partly filled binding.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentNewStockPositionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TradeLayoutAggregateAssetsBinding aggregateAssetLayout;

  @NonNull
  public final TradeLayoutNewStockMarketPositionBinding icTradePositionMarketCn;

  @NonNull
  public final TradeLayoutNewStockMarketPositionBinding icTradePositionMarketHk;

  @NonNull
  public final TradeLayoutNewStockMarketPositionBinding icTradePositionMarketUs;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * looking up an id.
   */
  @NonNull
  public final NestedScrollView nstScrollLayout;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * succeeded.
   */
  private TradeFragmentNewStockPositionBinding(@NonNull NestedScrollView rootView,
      @NonNull TradeLayoutAggregateAssetsBinding aggregateAssetLayout,
      @NonNull TradeLayoutNewStockMarketPositionBinding icTradePositionMarketCn,
      @NonNull TradeLayoutNewStockMarketPositionBinding icTradePositionMarketHk,
      @NonNull TradeLayoutNewStockMarketPositionBinding icTradePositionMarketUs,
      @NonNull NestedScrollView nstScrollLayout) {
    this.rootView = rootView;
    this.aggregateAssetLayout = aggregateAssetLayout;
    this.icTradePositionMarketCn = icTradePositionMarketCn;
    this.icTradePositionMarketHk = icTradePositionMarketHk;
    this.icTradePositionMarketUs = icTradePositionMarketUs;
    this.nstScrollLayout = nstScrollLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentNewStockPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentNewStockPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params, and attachToRoot stays false.
    // Attaching is done by hand below, so bind always receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(LayoutIds.tradeFragmentNewStockPosition, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentNewStockPositionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.aggregateAssetLayout;
      View aggregateAssetLayout = ViewBindings.findChildViewById(rootView, id);
      if (aggregateAssetLayout == null) {
        break missingId;
      }
      // The included layout is bound at once. If that nested bind fails on its own children, it
      // fails before the remaining views here are looked up.
      TradeLayoutAggregateAssetsBinding binding_aggregateAssetLayout = TradeLayoutAggregateAssetsBinding.bind(aggregateAssetLayout);

      id = ViewIds.icTradePositionMarketCn;
      View icTradePositionMarketCn = ViewBindings.findChildViewById(rootView, id);
      if (icTradePositionMarketCn == null) {
        break missingId;
      }
      // The three market sections share one binding type, and each is bound to a different
      // included root.
      TradeLayoutNewStockMarketPositionBinding binding_icTradePositionMarketCn = TradeLayoutNewStockMarketPositionBinding.bind(icTradePositionMarketCn);

      id = ViewIds.icTradePositionMarketHk;
      View icTradePositionMarketHk = ViewBindings.findChildViewById(rootView, id);
      if (icTradePositionMarketHk == null) {
        break missingId;
      }
      TradeLayoutNewStockMarketPositionBinding binding_icTradePositionMarketHk = TradeLayoutNewStockMarketPositionBinding.bind(icTradePositionMarketHk);

      // For example, if only this view is absent, id still holds ViewIds.icTradePositionMarketUs
      // after the break, so the message names that resource even though the first three sections
      // were bound.
      id = ViewIds.icTradePositionMarketUs;
      View icTradePositionMarketUs = ViewBindings.findChildViewById(rootView, id);
      if (icTradePositionMarketUs == null) {
        break missingId;
      }
      TradeLayoutNewStockMarketPositionBinding binding_icTradePositionMarketUs = TradeLayoutNewStockMarketPositionBinding.bind(icTradePositionMarketUs);

      // A cast, not a lookup: a root that is not a NestedScrollView throws a ClassCastException
      // here.
      NestedScrollView nstScrollLayout = (NestedScrollView) rootView;

      return new TradeFragmentNewStockPositionBinding((NestedScrollView) rootView,
          binding_aggregateAssetLayout, binding_icTradePositionMarketCn,
          binding_icTradePositionMarketHk, binding_icTradePositionMarketUs, nstScrollLayout);
    }
    // getResourceName turns the int id into its full resource name, so the exception says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // It throws instead of returning null because every field of the binding is declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
