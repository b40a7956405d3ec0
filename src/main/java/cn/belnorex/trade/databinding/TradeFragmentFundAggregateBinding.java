/*
 * Binds the fund aggregate fragment layout, rooted at a NestedScrollView, to typed fields. These
 * cover a crypto cash use section, an aggregate assets section, a list, and a valuation tips
 * banner with its close icon and footer text. The two included sections are wrapped in their own
 * binding classes by passing the found child to their bind methods. bind walks the required ids in
 * a fixed order, stops at the first one not found and throws with that id's resource name;
 * otherwise it returns one instance holding every view. Callers reach it through inflate or by
 * calling bind on a view that is already inflated.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentFundAggregateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TradeLayoutUserCryptoCashUseBinding cryptoCashUseView;

  @NonNull
  public final ImageView ivCloseTips;

  @NonNull
  public final TradeLayoutAggregateAssetsBinding layoutAggregateAssets;

  @NonNull
  public final RecyclerView rvTradeFundAggregate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvValuationFooterTips;

  @NonNull
  public final RoundLinearLayout viewValuationTips;

  private TradeFragmentFundAggregateBinding(@NonNull NestedScrollView rootView,
      @NonNull TradeLayoutUserCryptoCashUseBinding cryptoCashUseView,
      @NonNull ImageView ivCloseTips,
      @NonNull TradeLayoutAggregateAssetsBinding layoutAggregateAssets,
      @NonNull RecyclerView rvTradeFundAggregate, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvValuationFooterTips, @NonNull RoundLinearLayout viewValuationTips) {
    this.rootView = rootView;
    this.cryptoCashUseView = cryptoCashUseView;
    this.ivCloseTips = ivCloseTips;
    this.layoutAggregateAssets = layoutAggregateAssets;
    this.rvTradeFundAggregate = rvTradeFundAggregate;
    this.scrollView = scrollView;
    this.tvValuationFooterTips = tvValuationFooterTips;
    this.viewValuationTips = viewValuationTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentFundAggregateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentFundAggregateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView below attaches the root when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(LayoutIds.trade_fragment_fund_aggregate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentFundAggregateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.crypto_cash_use_view;
      View cryptoCashUseView = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCashUseView == null) {
        break missingId;
      }
      // The nested bind is called before the remaining lookups, so it runs even if a later
      // required view turns out to be missing and bind throws.
      TradeLayoutUserCryptoCashUseBinding binding_cryptoCashUseView = TradeLayoutUserCryptoCashUseBinding.bind(cryptoCashUseView);

      id = ViewIds.iv_close_tips;
      ImageView ivCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTips == null) {
        break missingId;
      }

      id = ViewIds.layout_aggregate_assets;
      View layoutAggregateAssets = ViewBindings.findChildViewById(rootView, id);
      if (layoutAggregateAssets == null) {
        break missingId;
      }
      TradeLayoutAggregateAssetsBinding binding_layoutAggregateAssets = TradeLayoutAggregateAssetsBinding.bind(layoutAggregateAssets);

      id = ViewIds.rv_trade_fund_aggregate;
      RecyclerView rvTradeFundAggregate = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeFundAggregate == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id keeps rv_trade_fund_aggregate until the
      // next assignment.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.tv_valuation_footer_tips;
      TextView tvValuationFooterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationFooterTips == null) {
        break missingId;
      }

      id = ViewIds.view_valuation_tips;
      RoundLinearLayout viewValuationTips = ViewBindings.findChildViewById(rootView, id);
      if (viewValuationTips == null) {
        break missingId;
      }

      return new TradeFragmentFundAggregateBinding((NestedScrollView) rootView,
          binding_cryptoCashUseView, ivCloseTips, binding_layoutAggregateAssets,
          rvTradeFundAggregate, scrollView, tvValuationFooterTips, viewValuationTips);
    }
    // For example, a layout lacking only the valuation tips banner gets past the first five steps
    // and breaks at view_valuation_tips, so the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
