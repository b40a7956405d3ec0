/*
 * Binds the crypto aggregate fragment layout, whose root is a NestedScrollView, to typed fields.
 * The included aggregate assets section is exposed as its own TradeLayoutAggregateAssetsBinding,
 * built from the child view found by id, while the list is held as a plain RecyclerView. bind
 * checks each required child in order and throws, naming the first one it cannot find.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentCryptoAggregateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TradeLayoutAggregateAssetsBinding layoutAggregateAssets;

  @NonNull
  public final RecyclerView rvTradeFundAggregate;

  /**
   * Holds the same object as rootView, since the root is the scroll view itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private TradeFragmentCryptoAggregateBinding(@NonNull NestedScrollView rootView,
      @NonNull TradeLayoutAggregateAssetsBinding layoutAggregateAssets,
      @NonNull RecyclerView rvTradeFundAggregate, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.layoutAggregateAssets = layoutAggregateAssets;
    this.rvTradeFundAggregate = rvTradeFundAggregate;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentCryptoAggregateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentCryptoAggregateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_fragment_crypto_aggregate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentCryptoAggregateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.layout_aggregate_assets;
      View layoutAggregateAssets = ViewBindings.findChildViewById(rootView, id);
      if (layoutAggregateAssets == null) {
        break missingId;
      }
      // The raw include view is not kept; only the nested binding built from it is stored in the
      // field.
      TradeLayoutAggregateAssetsBinding binding_layoutAggregateAssets = TradeLayoutAggregateAssetsBinding.bind(layoutAggregateAssets);

      id = ViewIds.rv_trade_fund_aggregate;
      RecyclerView rvTradeFundAggregate = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeFundAggregate == null) {
        break missingId;
      }

      // No lookup is needed here because the scroll view is the root, so id is not updated and
      // this step cannot fail.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new TradeFragmentCryptoAggregateBinding((NestedScrollView) rootView,
          binding_layoutAggregateAssets, rvTradeFundAggregate, scrollView);
    }
    // id holds whichever looked-up id was last assigned before the break, so a missing list
    // reports rv_trade_fund_aggregate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
