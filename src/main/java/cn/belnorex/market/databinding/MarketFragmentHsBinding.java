/*
 * Binds the market_fragment_hs layout by holding its ConstraintLayout root and five required
 * children in final fields: a TextView, a FailedLoadingEmptyLayout, a TitleMarketBankView, a
 * MarketTabIndexView and a TitleMarketMultiRankView. Either inflate overload is followed by bind.
 * bind checks each child in turn and throws at the first one absent, so a returned binding has no
 * null fields.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.market.widget.MarketTabIndexView;
import cn.belnorex.market.widget.TitleMarketBankView;
import cn.belnorex.market.widget.TitleMarketMultiRankView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketFragmentHsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delayTips;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final TitleMarketBankView hsHotBankView;

  @NonNull
  public final MarketTabIndexView hsIndexView;

  @NonNull
  public final TitleMarketMultiRankView hsMarketRankView;

  private MarketFragmentHsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delayTips,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull TitleMarketBankView hsHotBankView, @NonNull MarketTabIndexView hsIndexView,
      @NonNull TitleMarketMultiRankView hsMarketRankView) {
    this.rootView = rootView;
    this.delayTips = delayTips;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.hsHotBankView = hsHotBankView;
    this.hsIndexView = hsIndexView;
    this.hsMarketRankView = hsMarketRankView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than a plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static MarketFragmentHsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With a non-null parent it only lends layout parameters, and
    // attaching is left to addView, so bind always receives the inflated root itself.
    View root = inflater.inflate(LayoutIds2.market_fragment_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentHsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: any failed lookup breaks to the error path with id
    // still set to the view just searched for. For example, a missing hs_index_view, after the
    // three earlier checks passed, leaves id as hs_index_view.
    missingId: {
      id = ViewIds.delay_tips;
      TextView delayTips = ViewBindings.findChildViewById(rootView, id);
      if (delayTips == null) {
        break missingId;
      }

      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.hs_hot_bank_view;
      TitleMarketBankView hsHotBankView = ViewBindings.findChildViewById(rootView, id);
      if (hsHotBankView == null) {
        break missingId;
      }

      id = ViewIds.hs_index_view;
      MarketTabIndexView hsIndexView = ViewBindings.findChildViewById(rootView, id);
      if (hsIndexView == null) {
        break missingId;
      }

      id = ViewIds.hs_market_rank_view;
      TitleMarketMultiRankView hsMarketRankView = ViewBindings.findChildViewById(rootView, id);
      if (hsMarketRankView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new MarketFragmentHsBinding((ConstraintLayout) rootView, delayTips,
          failedLoadingEmptyLayout, hsHotBankView, hsIndexView, hsMarketRankView);
    }
    // The error reports the resource name of the missing id rather than its number, and it is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
